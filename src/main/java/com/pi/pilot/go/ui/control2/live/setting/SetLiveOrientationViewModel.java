/*
 * Reads and writes the current live mode's steady orientation as a position in that mode's
 * supported list, using the lookups shared with LiveSettingViewModel.
 */
package com.pi.pilot.go.ui.control2.live.setting;

import androidx.fragment.app.FragmentActivity;

import com.pi.pilot.go.ui.control2.BaseControlViewModel2;
import app.ui.base.DialogCallback;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel;

import app.live.panorama.PanoramaOptionHelper;

import java.util.List;

/**
 * The steady orientation of the current live mode, by its position among the supported ones.
 */
public class SetLiveOrientationViewModel extends BaseControlViewModel2<DialogCallback> {
    public SetLiveOrientationViewModel(FragmentActivity activity) {
        super(activity);
    }

    public int getOrientation() {
        return LiveSettingViewModel.orientationIndex();
    }

    public void setOrientation(int orientation) {
        String mode = CaptureDataModel.getInstance().getCaptureModeLiveData().getValue();
        Object supports = LiveSettingViewModel.panoramaField("steadyOrientationSupport");
        // Nothing is written without a mode or a supported list, or when orientation is past the
        // end. With two supported values, 1 writes the second value as a string and 2 is ignored.
        if (mode != null && supports instanceof List && orientation < ((List<?>) supports).size()) {
            PanoramaOptionHelper.setSteadyOrientation(activity, mode, String.valueOf(((List<?>) supports).get(orientation)));
        }
    }
}
