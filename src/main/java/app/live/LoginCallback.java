package app.live;

/**
 * Receives the outcome of a login, with an error code and message on failure.
 */
public interface LoginCallback {
    void onFailure(int errorCode, String errorMessage);

    void onSuccess();
}
