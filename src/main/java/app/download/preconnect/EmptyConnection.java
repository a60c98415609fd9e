/*
 * HttpConnection with no live connection behind it: it reports status 0, returns no header values
 * and disconnects as a no-op. It also holds a static list of six response header names.
 */
package app.download.preconnect;

import java.util.ArrayList;

import app.solmevan.HttpConnection;

public final class EmptyConnection implements HttpConnection {

    /**
     * Mutable static list filled once when the class loads; its initial capacity of 6 matches the
     * six names added.
     */
    public static final ArrayList<String> HEADER_NAMES;

    static {
        //定义 响应头 内容
        HEADER_NAMES = new ArrayList<String>(6);

        HEADER_NAMES.add("Content-Length");
        HEADER_NAMES.add("Content-Range");
        HEADER_NAMES.add("Transfer-Encoding");
        HEADER_NAMES.add("Accept-Ranges");
        HEADER_NAMES.add("Etag");
        HEADER_NAMES.add("Content-Disposition");
    }

    public EmptyConnection() {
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
}
