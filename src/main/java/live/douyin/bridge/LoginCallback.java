/*
 * Receives the outcome of DouyinSdkWrapper.login: either success, or the SDK's error code and
 * message.
 */
package live.douyin.bridge;

public interface LoginCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
