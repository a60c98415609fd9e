/*
 * Two-outcome callback: a typed result, or an error code and message.
 */
package app.login;

public interface ResultCallback<T> {

    void onSuccess(T data);

    void onError(int code, String msg);

}
