/*
 * Groups the setting key names of each camera mode and returns the group for a mode. Every key
 * starts with "_camera$" followed by the mode name. The photo and roam groups hold two resolution
 * keys, while the four video groups hold six keys covering resolution, encode and storage part.
 * getKeys returns the shared static array itself, not a copy, so a caller that writes into it
 * changes it for every later caller.
 */
package com.pi.pilot.go.ui.control.camera;

import com.pi.pilot.open.core.annotation.PiCameraMode;

public class CameraSettingKeys {
    public static final String[] photoKeys = new String[]{"_camera$photo$resolutionSupport", "_camera$photo$resolution"};
    public static final String[] roamKeys = new String[]{"_camera$roam$resolutionSuppor", "_camera$roam$resolution"};
    /**
     * All four video groups list their keys in the same order, each setting key next to its
     * Support key, six entries per group.
     */
    public static final String[] videoKeys = new String[]{"_camera$video$resolutionSupport", "_camera$video$resolution",
            "_camera$video$encode", "_camera$video$encodeSupport",
            "_camera$video$storagePart", "_camera$video$storagePartSupport"
    };
    public static final String[] videoFishEyeKeys = new String[]{"_camera$videoFishEye$resolutionSupport", "_camera$videoFishEye$resolution",
            "_camera$videoFishEye$encode", "_camera$videoFishEye$encodeSupport",
            "_camera$videoFishEye$storagePart", "_camera$videoFishEye$storagePartSupport"
    };
    public static final String[] videoTimeLapseKeys = new String[]{"_camera$videoTimeLapse$resolutionSupport", "_camera$videoTimeLapse$resolution",
            "_camera$videoTimeLapse$encode", "_camera$videoTimeLapse$encodeSupport",
            "_camera$videoTimeLapse$storagePart", "_camera$videoTimeLapse$storagePartSupport"
    };
    public static final String[] videoStreetViewKeys = new String[]{"_camera$videoStreetView$resolutionSupport", "_camera$videoStreetView$resolution",
            "_camera$videoStreetView$encode", "_camera$videoStreetView$encodeSupport",
            "_camera$videoStreetView$storagePart", "_camera$videoStreetView$storagePartSupport"
    };

    // Setting keys that belong to the given camera mode; empty for an unknown mode.
    public static String[] getKeys(@PiCameraMode int cameraMode) {
        // Each known mode has its own array; PiCameraMode.photo_tours maps to the roam group.
        switch (cameraMode) {
            case PiCameraMode.video:
                return videoKeys;
            case PiCameraMode.photo:
                return photoKeys;
            case PiCameraMode.photo_tours:
                return roamKeys;
            case PiCameraMode.video_fish_eye:
                return videoFishEyeKeys;
            case PiCameraMode.video_time_lapse:
                return videoTimeLapseKeys;
            case PiCameraMode.video_street:
                return videoStreetViewKeys;
            default:
                // An unknown mode gets a fresh empty array rather than null, so callers can loop
                // over the result without a check.
                return new String[]{};
        }
    }
}
