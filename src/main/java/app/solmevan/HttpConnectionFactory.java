package app.solmevan;

import com.ss.android.socialbase.downloader.l.c_2;

import java.io.IOException;
import java.util.List;

/**
 * HTTP连接工厂接口
 */
public interface HttpConnectionFactory {
    HttpConnection createHttpConnection(String url, List<c_2> headers) throws IOException;
}
