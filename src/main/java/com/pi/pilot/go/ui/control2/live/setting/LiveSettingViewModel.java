package com.pi.pilot.go.ui.control2.live.setting;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.pi.pilot.go.ui.control2.BaseControlViewModel2;
import app.ui.base.DialogCallback;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel;

import app.live.panorama.PanoramaOptionHelper;

public class LiveSettingViewModel extends BaseControlViewModel2<DialogCallback> {

    public LiveSettingViewModel(FragmentActivity activity) {
        super(activity);
    }

    public void openOrientationSettings() {
        Intent intent = new Intent(activity, SetLiveOrientationActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Does nothing until a capture mode is known. Otherwise it toggles the steady setting for that
     * mode.
     */
    public void openPlatformSettings() {
        String mode = CaptureDataModel.getInstance().getCaptureModeLiveData().getValue();
        if (mode == null) {
            return;
        }
        PanoramaOptionHelper.toggleSteadyAble(activity, mode);
    }
}
