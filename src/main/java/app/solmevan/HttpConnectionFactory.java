/*
 * Factory contract that opens an HttpConnection for a URL with the given request headers, possibly
 * throwing IOException.
 */
package app.solmevan;

import com.ss.android.socialbase.downloader.l.HttpHeader;

import java.io.IOException;
import java.util.List;

/**
 * HTTP连接工厂接口
 */
public interface HttpConnectionFactory {
    HttpConnection createHttpConnection(String url, List<HttpHeader> headers) throws IOException;
}
