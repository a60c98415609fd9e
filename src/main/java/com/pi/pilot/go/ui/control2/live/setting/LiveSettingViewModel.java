/*
 * Serves the live settings layout: it opens the orientation screen, toggles steady shooting for
 * the current live mode, and reads the mode's steady flag and orientation from the panorama
 * options. The static helpers look up option fields for whatever mode CaptureDataModel reports at
 * the time of the call. SetLiveOrientationViewModel shares these helpers.
 */
package com.pi.pilot.go.ui.control2.live.setting;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.pi.pilot.go.ui.control2.BaseControlViewModel2;
import app.ui.base.DialogCallback;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel;

import app.camera.control.OptionDataModel;
import app.live.panorama.PanoramaOptionHelper;

import java.util.List;

public class LiveSettingViewModel extends BaseControlViewModel2<DialogCallback> {

    public LiveSettingViewModel(FragmentActivity activity) {
        super(activity);
    }

    public void openOrientationSettings() {
        Intent intent = new Intent(activity, SetLiveOrientationActivity.class);
        activity.startActivity(intent);
    }

    public void openPlatformSettings() {
        String mode = CaptureDataModel.getInstance().getCaptureModeLiveData().getValue();
        // With no current mode there is nothing to toggle, so the call does nothing.
        if (mode == null) {
            return;
        }
        PanoramaOptionHelper.toggleSteadyAble(activity, mode);
    }

    /**
     * Whether steady shooting is on for the current live mode.
     */
    public boolean isFirstOptionSelected() {
        return Boolean.TRUE.equals(panoramaField("steadyAble"));
    }

    /**
     * The position of the mode's steady orientation among the supported ones (0 fixed, 1 auto),
     * or -1 before the options are known.
     */
    public int getOrientation() {
        return orientationIndex();
    }

    /**
     * Returns null when no live option model exists for the current mode; otherwise returns the
     * named field's value from that model.
     */
    public static Object panoramaField(String type) {
        String mode = CaptureDataModel.getInstance().getCaptureModeLiveData().getValue();
        OptionDataModel<?> model = PanoramaOptionHelper.INSTANCE.getLiveViewModel(mode);
        return model == null ? null : PanoramaOptionHelper.INSTANCE.getPanoramaField(model, mode, type);
    }

    public static int orientationIndex() {
        Object supports = panoramaField("steadyOrientationSupport");
        // Anything other than a List, including null, gives -1. indexOf also gives -1 when the
        // current orientation is not among the supported values.
        return supports instanceof List ? ((List<?>) supports).indexOf(panoramaField("steadyOrientation")) : -1;
    }
}
