/*
 * Logs each outgoing OkHttp request as its method and URL-decoded address under the "OkHttp" tag,
 * then passes it on unchanged; the response is returned without being read or logged.
 */
package com.pi.pilot.osc.utils;

import java.io.IOException;
import java.net.URLDecoder;

import com.pi.pilot.core.media.util.LogHelper;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class HttpLoggingInterceptor2 implements Interceptor {
    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder sb = new StringBuilder();
        // Decoding turns percent escapes into readable text, for example "a%20b" logs as "a b".
        sb.append(request.method()).append(" : ").append(URLDecoder.decode(String.valueOf(request.url())));
        LogHelper.d("OkHttp", sb.toString());
        return chain.proceed(request);
    }
}
