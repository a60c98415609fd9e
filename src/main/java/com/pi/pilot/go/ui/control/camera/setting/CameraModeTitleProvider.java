/*
 * Maps a camera mode to the string resources used as a settings screen title and as a size-setting
 * title. It applies the first of these to a dialog activity's title bar through the inherited
 * helper. Both lookups are static switches that return 0 when a mode has no entry.
 */
package com.pi.pilot.go.ui.control.camera.setting;

import com.pi.pi8895.R;
import com.pi.pilot.open.core.annotation.PiCameraMode;

import app.ui.base.BaseDialogActivity;
import app.ui.base.TitleBarHelper;

public class CameraModeTitleProvider extends TitleBarHelper {

    /**
     * Looks up the title for the mode and passes it to the inherited title-bar initialiser; a mode
     * with no entry passes 0 as the resource id.
     */
    public void setTitleForMode(@PiCameraMode int cameraMode, BaseDialogActivity activity) {
        int titleId = getTitleResId(cameraMode);

        initWithTitleRes(activity, titleId);
    }


    public static int getTitleResId(@PiCameraMode int cameraMode) {
        int titleId = 0;
        switch (cameraMode){
            case PiCameraMode.photo:
                titleId = R.string.capture_functions_photo_settings;
                break;

            // Fish-eye video falls through, so it shares the plain video title.
            case PiCameraMode.video_fish_eye:
            case PiCameraMode.video:
                titleId = R.string.capture_functions_video_settings;
                break;

            case PiCameraMode.video_time_lapse:
                titleId = R.string.capture_mode_timelapse_settings;
                break;
            case PiCameraMode.photo_tours:
                titleId = R.string.capture_functions_tour_settings;
                break;
            case PiCameraMode.video_street:
                titleId = R.string.capture_functions_gsvps_settings;
                break;
        }
        return titleId;
    }

    /**
     * Photo and tour modes share one size title and the four video modes share the other; any
     * other mode returns 0.
     */
    public static int getSizeTitleResId(@PiCameraMode int cameraMode){
        switch (cameraMode){

            case PiCameraMode.photo:
            case PiCameraMode.photo_tours:
                return R.string.camera_title_photo_size;
            case PiCameraMode.video_fish_eye:
            case PiCameraMode.video:
            case PiCameraMode.video_time_lapse:
            case PiCameraMode.video_street:
                return R.string.camera_title_vhoto_size;
        }

        return 0;
    }
}
