/*
 * Adapts the auth SDK's callback to a LoginCallback and logs each login outcome through
 * DouyinLiveApi.
 */
package app.live;

import com.bytedance.android.dy.saas.auth.AuthCallback;
import com.bytedance.android.dy.saas.auth.Token;
import com.bytedance.android.openlive.broadcast.DouyinLiveApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuthCallbackAdapter implements AuthCallback {
    public final LoginCallback callback;

    public AuthCallbackAdapter(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAuth(@NotNull Token token, @Nullable String ttUid) {
        // The callback may be null. The success log runs either way, and the token and ttUid are
        // not used.
        LoginCallback loginCallback = this.callback;
        if (loginCallback != null) {
            loginCallback.onSuccess();
        }
        DouyinLiveApi.loginSuccessLog();
    }

    @Override
    public void onCancel(@NotNull String error) {
        LoginCallback loginCallback = this.callback;
        if (loginCallback != null) {
            // A cancellation is reported as failure code 1, with the SDK's error text as the
            // message.
            loginCallback.onFailure(1, error);
        }
        DouyinLiveApi.loginFailLog(error);
    }

    @Override
    public void onRefreshTokenExpired() {
    }
}
