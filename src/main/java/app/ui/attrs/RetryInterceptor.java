/*
 * Repeats a request down the chain while its response is not 2xx, for at most maxRetries + 1
 * attempts. It then returns the last response, successful or not.
 */
package app.ui.attrs;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a request that got an unsuccessful response again, up to maxRetries more times.
 */
public class RetryInterceptor implements Interceptor {
    public final int maxRetries;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        int retries = 0;
        while (!response.isSuccessful() && retries < maxRetries) {
            retries++;
            // Each discarded response is closed to free its connection.
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }
}
