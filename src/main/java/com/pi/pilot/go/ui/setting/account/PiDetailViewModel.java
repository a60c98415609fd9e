/*
 * Holds the scene count, photo count and total space text for the detail screen. It fills them
 * from TokenManager's cached bean at construction, then again from a login call on each refresh.
 */
package com.pi.pilot.go.ui.setting.account;

import androidx.databinding.ObservableField;

import com.pi.basic.utils.AppUtils;
import com.pi.basic.utils.MemoryConverterUtil;
import com.pi.pilot.go.base.BaseViewModel;
import com.pi.pilot.go.event.PitourTokenBean;
import com.pi.pilot.go.utils.ToastUtils;

import app.status.TokenManager;

public class PiDetailViewModel extends BaseViewModel<Object> {
    /**
     * The three fields stay null until a cached bean exists or a refresh succeeds.
     */
    public ObservableField<String> sceneCount = new ObservableField<>();
    public ObservableField<String> photoCount = new ObservableField<>();
    public ObservableField<String> spaceTotal = new ObservableField<>();

    public PiDetailViewModel() {
        PitourTokenBean tokenBean = TokenManager.getTokenBean();
        if (tokenBean != null) {
            applyToken(tokenBean);
        }
    }

    public void refresh() {
        // Calls login with the stored token and applies the returned bean; failures leave the old
        // values and toast the message.
        AccountServiceHelper.login(TokenManager.getToken(), new AccountServiceHelper.AccountCallback() {
            @Override
            public void onSuccess(PitourTokenBean tokenBean) {
                updateFromToken(PiDetailViewModel.this, tokenBean);
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtils.showToast(AppUtils.getContext(), message);
            }
        });
    }

    /**
     * Counts are shown as plain decimal strings; the space total is formatted by
     * MemoryConverterUtil.B.convert.
     */
    public final void applyToken(PitourTokenBean tokenBean) {
        sceneCount.set(String.valueOf(tokenBean.getSceneCount()));
        photoCount.set(String.valueOf(tokenBean.getPhotoCount()));
        spaceTotal.set(MemoryConverterUtil.B.convert(tokenBean.getSpaceTotal()));
    }

    public static void updateFromToken(PiDetailViewModel viewModel, PitourTokenBean token) {
        viewModel.applyToken(token);
    }
}
