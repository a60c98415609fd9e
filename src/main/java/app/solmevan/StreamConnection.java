/*
 * HttpConnection extended with access to the response body stream and close.
 */
package app.solmevan;

import java.io.InputStream;

public interface StreamConnection extends HttpConnection {
    InputStream getInputStream();
    void close();
}
