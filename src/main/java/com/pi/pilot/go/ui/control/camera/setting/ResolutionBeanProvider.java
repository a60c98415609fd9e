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
        switch (mode) {
            case 0:
                return option.getPhotoResolution();
            case 1:
                return option.getVideoFishEyeResolution();
            case 2:
                return option.getVideoResolution();
            case 3:
                return option.getVideoStreetResolution();
            case 4:
                return option.getVideoTimeLapseResolution();
            case 5:
                return option.getRoamResolution();
            default:
                return null;
        }
    }

    public static PiResolutionBean getCurrentBean(@PiCameraMode int mode, PiCameraOptions.Option option) {
        return getResolutionBean(mode, option);
    }

    /**
     * 当前模式支持的分辨率
     */
    public static List<PiResolutionBean> getBeanList(@PiCameraMode int mode, PiCameraOptions.Option option) {
        switch (mode) {
            case 0:
                return option.getPhotoResolutionSupport();
            case 1:
                return option.getVideoFishEyeResolutionSupport();
            case 2:
                return option.getVideoResolutionSupport();
            case 3:
                return option.getVideoStreetResolutionSupport();
            case 4:
                return option.getVideoTimeLapseResolutionSupport();
            case 5:
                return option.getRoamResolutionSupport();
            default:
                return null;
        }
    }

    /**
     * Stores the chosen resolution as the mode's current one.
     */
    public static void updateCurrentBean(@PiCameraMode int mode, PiCameraOptions.Option option, PiResolutionBean bean) {
        switch (mode) {
            case 0:
                option.setPhotoResolution(bean);
                break;
            case 1:
                option.setVideoFishEyeResolution(bean);
                break;
            case 2:
                option.setVideoResolution(bean);
                break;
            case 3:
                option.setVideoStreetResolution(bean);
                break;
            case 4:
                option.setVideoTimeLapseResolution(bean);
                break;
            case 5:
                option.setRoamResolution(bean);
                break;
            default:
                break;
        }
    }
}
