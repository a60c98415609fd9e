/*
 * Declares no values of its own. It reuses CameraCaptureMode's constants as its allowed set, which
 * matches that list except that planeVideo is left out.
 */
package com.pi.pilot.open.annotation;

import androidx.annotation.StringDef;

@StringDef({
        CameraCaptureMode.image,
        CameraCaptureMode.streetPhoto,
        CameraCaptureMode.roam_photo,
        CameraCaptureMode.burstImage,
        CameraCaptureMode.intervalImage,
        CameraCaptureMode.stitchVideo,
        CameraCaptureMode.unStitchVideo,
        CameraCaptureMode.slowMotionVideo,
        CameraCaptureMode.timeLapseVideo,
        CameraCaptureMode.streetVideo
})
public @interface CaptureMode {
}
