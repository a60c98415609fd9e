/*
 * Maps a capture mode to the matching resolution getters and setters of a PiCameraOptions.Option,
 * so callers can read the current resolution, list the supported ones or store a new choice
 * without switching on the mode themselves. The three switches list the same six modes. A mode
 * added to one switch must be added to all three, or its reads and writes fall to the default
 * branch.
 */
package com.pi.pilot.go.ui.control.camera.setting;

import com.pi.pilot.open.core.annotation.PiCameraMode;
import com.pi.pilot.open.core.entity.PiCameraOptions;
import com.pi.pilot.open.core.entity.PiResolutionBean;

import java.util.List;

/**
 * Picks the resolution members of the camera options that belong to a capture mode:
 * 0 photo, 1 fisheye video, 2 video, 3 street video, 4 time-lapse, 5 tour.
 */
public class ResolutionBeanProvider {

    /**
     * 当前模式的分辨率
     */
    public static PiResolutionBean getResolutionBean(@PiCameraMode int mode, PiCameraOptions.Option option) {
        // Tour mode reads the roam members. Any mode outside the six returns null, so callers must
        // be ready for a null bean.
        switch (mode) {
            case PiCameraMode.photo:
                return option.getPhotoResolution();
            case PiCameraMode.video_fish_eye:
                return option.getVideoFishEyeResolution();
            case PiCameraMode.video:
                return option.getVideoResolution();
            case PiCameraMode.video_street:
                return option.getVideoStreetResolution();
            case PiCameraMode.video_time_lapse:
                return option.getVideoTimeLapseResolution();
            case PiCameraMode.photo_tours:
                return option.getRoamResolution();
            default:
                return null;
        }
    }

    public static PiResolutionBean getCurrentBean(@PiCameraMode int mode, PiCameraOptions.Option option) {
        // Gives the same result as getResolutionBean: the mode's current resolution.
        return getResolutionBean(mode, option);
    }

    /**
     * 当前模式支持的分辨率
     */
    public static List<PiResolutionBean> getBeanList(@PiCameraMode int mode, PiCameraOptions.Option option) {
        // Any mode outside the six returns null rather than an empty list.
        switch (mode) {
            case PiCameraMode.photo:
                return option.getPhotoResolutionSupport();
            case PiCameraMode.video_fish_eye:
                return option.getVideoFishEyeResolutionSupport();
            case PiCameraMode.video:
                return option.getVideoResolutionSupport();
            case PiCameraMode.video_street:
                return option.getVideoStreetResolutionSupport();
            case PiCameraMode.video_time_lapse:
                return option.getVideoTimeLapseResolutionSupport();
            case PiCameraMode.photo_tours:
                return option.getRoamResolutionSupport();
            default:
                return null;
        }
    }

    /**
     * Stores the chosen resolution as the mode's current one.
     */
    public static void updateCurrentBean(@PiCameraMode int mode, PiCameraOptions.Option option, PiResolutionBean bean) {
        // An unknown mode falls to the default branch and changes nothing, so the write is dropped
        // without notice. A null bean is handed to the setter as it is.
        switch (mode) {
            case PiCameraMode.photo:
                option.setPhotoResolution(bean);
                break;
            case PiCameraMode.video_fish_eye:
                option.setVideoFishEyeResolution(bean);
                break;
            case PiCameraMode.video:
                option.setVideoResolution(bean);
                break;
            case PiCameraMode.video_street:
                option.setVideoStreetResolution(bean);
                break;
            case PiCameraMode.video_time_lapse:
                option.setVideoTimeLapseResolution(bean);
                break;
            case PiCameraMode.photo_tours:
                option.setRoamResolution(bean);
                break;
            default:
                break;
        }
    }
}
