/*
 * Backs the open API screen. isDeveloper starts false and is seeded from the cached token bean,
 * then replaced by the result of a login call with the stored token. authorize and openDocs hand
 * web pages to an ACTION_VIEW Intent.
 */
package com.pi.pilot.go.ui.setting.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.databinding.ObservableField;

import com.pi.basic.utils.AppUtils;
import com.pi.pilot.go.base.BaseViewModel;
import com.pi.pilot.go.event.PitourTokenBean;
import com.pi.pilot.go.utils.ToastUtils;

import com.pi.pilot.core.media.util.LogHelper;

import app.status.TokenManager;

public class OpenApiViewModel extends BaseViewModel<Object> {

    public static final String TAG = "OpenApiViewModel";

    public Context context;
    /**
     * Stays false when no token bean is cached and no fetch has succeeded yet.
     */
    public ObservableField<Boolean> isDeveloper = new ObservableField<>(false);

    public OpenApiViewModel(Context context) {
        this.context = context;
        PitourTokenBean tokenBean = TokenManager.getTokenBean();
        if(tokenBean != null){
            isDeveloper.set(tokenBean.isDeveloper());
        }
    }

    public void authorize() {
        LogHelper.log(TAG, "authorize");
        String url = "https://accounts.company.example/openapi/?from=android";
        // The stored token and a from value are appended as query parameters to the parsed page
        // address.
        Uri uri = Uri.parse(url).buildUpon()
                .appendQueryParameter("token", TokenManager.getToken())
                .appendQueryParameter("from", "android")
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    public void fetchDeveloperStatus(){
        // Re-runs login with the stored token to learn the current developer flag. Only the flag
        // changes here.
        AccountServiceHelper.login(TokenManager.getToken(), new AccountServiceHelper.AccountCallback() {
            @Override
            public void onSuccess(PitourTokenBean tokenBean) {
                isDeveloper.set(tokenBean.isDeveloper());
            }

            @Override
            public void onFailed(int code, String message) {
                // Failures leave the flag as it was and show the message through the application
                // context.
                ToastUtils.showToast(AppUtils.getContext(),message);
            }
        });
    }

    public void openDocs(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://accounts.company.example/openapi/doc"));
        context.startActivity(intent);
    }

}
