/*
 * Adds fixed JSON, XSRF and client headers to every outgoing OkHttp request, plus a token header
 * when a session id was given, logs the method and the URL-decoded address, then passes the
 * request on down the chain.
 */
package com.pi.pilot.osc2.utils;

import android.text.TextUtils;

import java.io.IOException;
import java.net.URLDecoder;

import com.pi.pilot.core.media.util.LogHelper;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class HttpRequestInterceptor implements Interceptor {

    private static final String TAG = HttpRequestInterceptor.class.getSimpleName();

    private final String sessionId;

    public HttpRequestInterceptor(String sessionId) {
        this.sessionId = sessionId;
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder()
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("X-XSRF-Protected", "1")
                .addHeader("_pi-osc", "piOSC");
        // A null or empty session id leaves the token header off rather than sending an empty
        // value.
        if (!TextUtils.isEmpty(sessionId)) {
            requestBuilder.addHeader("_pi-token", sessionId);
        }
        Request request = requestBuilder.build();
        // Only the log line uses the decoded URL; the request itself still goes out with its
        // encoded address.
        LogHelper.d(TAG, request.method() + " : " + URLDecoder.decode(String.valueOf(request.url())));
        return chain.proceed(request);
    }
}
