/*
 * Wraps AccountService calls for login, logout and token refresh. login and refreshToken enqueue
 * their request asynchronously and turn ResponseCallback results into AccountCallback calls. Each
 * of them persists token data before forwarding success, and refreshToken may also clear stored
 * state on failure. logout hands the caller's callback straight to the request.
 */
package com.pi.pilot.go.ui.setting.account;

import com.pi.pilot.go.event.PitourTokenBean;
import com.pi.pilot.go.utils.ResponseCallback;
import com.pi.pilot.core.media.util.LogHelper;
import app.upload.RetrofitFactory;
import org.jetbrains.annotations.NotNull;
import prefs.FeatureSwitch;
import user.AccountService;
import app.status.TokenManager;

public class AccountServiceHelper {

    public interface AccountCallback {
        void onSuccess(PitourTokenBean tokenBean);

        void onFailed(int errorCode, String errorMsg);
    }

    /**
     * The base URL comes from a system property with a fallback default, and every call builds a
     * new Retrofit instance and service.
     */
    public static AccountService getAccountService() {
        return
                RetrofitFactory.createRetrofit(System.getProperty("pilot.account.url", "https://accounts.vendor.example/"))
                        .create(AccountService.class);
    }

    public static void login(String code, AccountCallback callback) {
        getAccountService().getUserInfo(code)
                .enqueue(new ResponseCallback<PitourTokenBean>() {
                    @Override
                    public void onError(int code, String message) {
                        LogHelper.d("PiAccountServiceHelper", "getUserInfo onFailed code  =" + code + " , message=" + message);
                        callback.onFailed(code, message);
                    }

                    @Override
                    public void onSuccess(@NotNull PitourTokenBean tokenBean) {
                        // The email and the token bean are both stored before the caller is
                        // notified, so onSuccess handlers already see the persisted state.
                        FeatureSwitch.putString("EMAIL", tokenBean.getEmail());
                        TokenManager.saveUserInfo(tokenBean);
                        callback.onSuccess(tokenBean);
                    }
                });
    }

    public static void logout(String idToken, ResponseCallback<Object> callback) {
        getAccountService().logout(idToken).enqueue(callback);
    }

    public static void refreshToken(String idToken, AccountCallback callback) {
        getAccountService().refreshToken(idToken)
                .enqueue(new ResponseCallback<PitourTokenBean>() {
                    @Override
                    public void onError(int code, String message) {
                        LogHelper.d("PiAccountServiceHelper", "refreshToken onFailed code  =" + code + " , message=" + message);
                        // A code of -1 leaves stored data untouched, and any other code clears
                        // TokenManager. Code 1 also stores an empty token after the clear. For
                        // example, 401 only clears, 1 clears and then saves "", and -1 does
                        // neither.
                        if (code != -1) {
                            TokenManager.clear();
                        }
                        if (code == 1) {
                            TokenManager.saveToken("");
                        }
                        callback.onFailed(code, message);
                    }

                    @Override
                    public void onSuccess(@NotNull PitourTokenBean tokenBean) {
                        // Only the token is stored here; unlike login, neither the email nor the
                        // full user info is saved again.
                        TokenManager.saveToken(tokenBean.getToken());
                        callback.onSuccess(tokenBean);
                    }
                });
    }
}
