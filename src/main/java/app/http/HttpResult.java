/*
 * Holds the outcome of one OkHttp call: either data or an error, a success flag, and the Call and
 * Response. The static factories fill the fields, while getCode and getMessage read the response.
 */
package app.http;

import okhttp3.Call;
import okhttp3.Response;

public final class HttpResult<T> {
    public T data;
    public Throwable error;
    public boolean successful;
    public Call call;
    public Response response;

    public int getCode() {
        // Returns -1 when there is no response, for example when the call failed before any reply
        // arrived.
        return response == null ? -1 : response.code();
    }

    public Call getCall() {
        return call;
    }

    public Response getResponse() {
        return response;
    }

    public String getMessage() {
        return response == null ? null : response.message();
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    /**
     * The successful flag is whatever the caller passes. failure leaves data null, and success
     * leaves error null.
     */
    public static <T> HttpResult<T> failure(boolean successful, Call call, Response response, Throwable e) {
        HttpResult<T> result = new HttpResult<>();
        result.setSuccessful(successful);
        result.setCall(call);
        result.setResponse(response);
        result.setError(e);
        return result;
    }

    public static <T> HttpResult<T> success(boolean successful, T data, Call call, Response response) {
        HttpResult<T> result = new HttpResult<>();
        result.setSuccessful(successful);
        result.setData(data);
        result.setCall(call);
        result.setResponse(response);
        return result;
    }
}
