/*
 * Model for the deprecated Facebook share screen. It is built with platform type 1 and no file, so
 * filePath stays empty and isVideo stays false. It records whether the Facebook app is installed
 * and sets state 1 or 3 from showTips. onShare is empty, so a share started through the base class
 * ends without any upload.
 */
package com.pi.pilot.go.ui.control.gallery.share.facebook;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.pi.pilot.go.ui.control.gallery.share.BaseShareModel;
import com.pi.pilot.go.utils.PackageUtil;

import app.share.facebook.FacebookAppChecker;
import legacy.LegacyCallback;

@Deprecated
public class FacebookModel extends BaseShareModel<LegacyCallback> {

    public ObservableField<Boolean> isInstalled = new ObservableField<>(false);

    public FacebookModel(Context context, boolean showTips) {
        super(context, 1, null);
        isInstalled.set(FacebookAppChecker.isFacebookInstalled(context));
        updateState(showTips ? 1 : 3);
    }


    public void openFacebook() {
        PackageUtil.launchApp(context, "com.facebook.katana");
    }

    public void finishView() {
        if (getView() != null) {
            getView().handleBackPress();
        }
    }

    @Override
    public void onShare() {
    }


}
