/*
 * Gives int codes 0 to 5 for camera modes, checked by @IntDef.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.IntDef;

@IntDef(value = {PiCameraMode.photo,
                 PiCameraMode.photo_tours,
                 PiCameraMode.video,
                 PiCameraMode.video_fish_eye,
                 PiCameraMode.video_street,
                 PiCameraMode.video_time_lapse})
public @interface PiCameraMode {

    int photo = 0;
    int video_fish_eye = 1;
    int video = 2;
    int video_street = 3;
    int video_time_lapse = 4;
    int photo_tours = 5;

    // Indexed by the int constants: photo 0 gives "photo" and photo_tours 5 gives "photo_tours".
    // Reordering either side breaks the mapping.
    String[] modeStr = {"photo", "video_feye", "video", "video_street_view", "video_time_lapse", "photo_tours"};



}
