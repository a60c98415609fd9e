/*
 * Holds the account screen state: login flag, account name and email, seeded from TokenManager's
 * cached bean. attachView must run first; it binds the StatusCallback, registers for events and,
 * if a session exists, re-checks it through loginWithToken. A PitourTokenBean event either opens
 * PitourActivity and closes the view (tour mode) or logs in with the event's token. logout clears
 * local state at once and tells the server afterward.
 */
package com.pi.pilot.go.ui.setting.account;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.ObservableField;

import com.pi.basic.utils.AppUtils;
import com.pi.pi8895.R;
import com.pi.pilot.go.base.BaseLoadingWrapperViewModel;
import com.pi.pilot.go.event.PitourTokenBean;
import com.pi.pilot.go.ui.setting.pitour.PitourActivity;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.go.utils.ResponseCallback;
import com.pi.pilot.go.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import com.pi.pilot.core.media.util.LogHelper;

import app.status.StatusCallback;
import app.status.TokenManager;

public class PiAccountViewModel extends BaseLoadingWrapperViewModel<StatusCallback> {
    public final Context context;
    /**
     * The observables start empty or false and are only filled from the cached bean when a session
     * exists.
     */
    public ObservableField<Boolean> isLoggedIn = new ObservableField<>(false);
    public ObservableField<String> account = new ObservableField<>("");
    public ObservableField<String> email = new ObservableField<>("");
    public final boolean isTour;


    public PiAccountViewModel(Context context, boolean isTour) {

        this.context = context;
        this.isTour = isTour;
        final boolean isSign = TokenManager.isLoggedIn();
        isLoggedIn.set(isSign);
        if(isSign){
            PitourTokenBean tokenBean = TokenManager.getTokenBean();
            if (tokenBean != null) {
                account.set(tokenBean.getAccount());
                email.set(tokenBean.getEmail());
            }
        }
    }

    /**
     * Both refresh helpers only hide the loading state; the observable fields are already set by
     * the caller.
     */
    public static void refreshOnLogin(PiAccountViewModel viewModel) {
        viewModel.hideLoading();
    }

    public static void refreshOnLogout(PiAccountViewModel viewModel) {
        viewModel.hideLoading();
    }

    public void openApiPage() {
        context.startActivity(new Intent(context, OpenApiActivity.class));
    }

    public void onSignOutClicked() {
        // getView may be null after detach, so the call is skipped then.
        StatusCallback view = getView();
        if (view != null) {
            view.onDismissed();
        }
    }

    public void openDetailPage() {
        context.startActivity(new Intent(context, PiDetailActivity.class));
    }

    public void openLoginWeb() {
        // Opens the login web page titled with the account string resource.
        if (context != null) {
            String title = context.getString(R.string.setting_app_pilot_id);
            context.startActivity(PiLoginWebActivity.newIntent(context
                    , title
                    , "https://accounts.company.example/login?from=android"));
        }
    }

    public void logout() {
        // The token is read before clear so the server call still gets it after the local session
        // is gone.
        String token = TokenManager.getToken();
        TokenManager.clear();
        isLoggedIn.set(false);
        account.set("");
        email.set("");
        // The server result does not change local state; failures are only logged.
        AccountServiceHelper.logout(token, new ResponseCallback<Object>() {
            @Override
            public void onError(int ret, String msg) {
                LogHelper.log("AccountViewModel", "logout onFailed code  =" + ret + " message=" + msg);
            }

            @Override
            public void onSuccess(@NotNull Object o) {
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        // Unregisters after super.detach, matching the registration made in attachView.
        EventPoster.unregisterIfRegistered(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPitourToken(PitourTokenBean token) {
        // In tour mode the token is not checked here; the tour screen opens and this screen
        // finishes through onRetry.
        if (isTour) {
            context.startActivity(new Intent(context, PitourActivity.class));
            closeView();
        } else {
            loginWithToken(token.getToken());
        }
    }

    public void attachView(StatusCallback view) {
        super.bindView(view);
        EventPoster.registerIfNotRegistered(this);
        // isLoggedIn was set from TokenManager in the constructor, so this re-validates a stored
        // session on open.
        if(isLoggedIn.get()) {
            loginWithToken(TokenManager.getToken());
        }
    }

    public void closeView() {
        StatusCallback view = getView();
        if (view != null) {
            view.onRetry();
        }
    }

    public final void loginWithToken(String token) {
        // The spinner shows only when nothing is cached, so a screen that already has data
        // refreshes without it.
        if(TokenManager.getTokenBean() == null) {
            showLoading();
        }
        AccountServiceHelper.login(token, new AccountServiceHelper.AccountCallback() {
            @Override
            public void onSuccess(PitourTokenBean tokenBean) {
                isLoggedIn.set(true);
                account.set(tokenBean.getAccount());
                email.set(tokenBean.getEmail());
                refreshOnLogin(PiAccountViewModel.this);
            }

            @Override
            public void onFailed(int code, String message) {
                // Only code 1 drops the session; other failures keep the token and just show the
                // message.
                if(code == 1){
                    isLoggedIn.set(false);
                    TokenManager.setToken("");
                    TokenManager.clear();
                }
                ToastUtils.showToast(AppUtils.getContext(), message);
                // Loading is hidden on every failure, including when showLoading was never called.
                refreshOnLogout(PiAccountViewModel.this);
            }
        });
    }
}
