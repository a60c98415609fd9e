/*
 * StreamConnection placeholder that reports status 0, no header values and no input stream, while
 * holding a header list that callers assign.
 */
package app.download.preconnect;

import java.io.InputStream;
import java.util.List;

import app.solmevan.StreamConnection;
import com.ss.android.socialbase.downloader.l.HttpHeader;

public final class EmptyStreamResponse implements StreamConnection {

    /**
     * The constructor does not set this public field, so getHeaders returns null until a caller
     * assigns a list.
     */
    public List<HttpHeader> headers;

    public final List<HttpHeader> getHeaders() {
        return this.headers;
    }

    public EmptyStreamResponse() {
    }

    @Override
    public final int getStatusCode() {
        return 0;
    }

    @Override
    public final String getHeader(String name) {
        return null;
    }

    @Override
    public final void disconnect() {
    }

    @Override
    public final InputStream getInputStream() {
        return null;
    }

    @Override
    public final void close() {
    }

}
