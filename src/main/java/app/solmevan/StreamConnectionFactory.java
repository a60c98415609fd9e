/*
 * Factory contract that opens a StreamConnection for a URL and headers, also taking an integer id.
 */
package app.solmevan;

import com.ss.android.socialbase.downloader.l.HttpHeader;

import java.io.IOException;
import java.util.List;

public interface StreamConnectionFactory {
    StreamConnection createConnection(int id, String url, List<HttpHeader> headers) throws IOException;
}
