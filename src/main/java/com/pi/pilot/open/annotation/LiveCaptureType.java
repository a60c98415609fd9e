/*
 * Allows two live capture sources: the panoramic camera stream or screen recording.
 */
package com.pi.pilot.open.annotation;

import androidx.annotation.StringDef;

@StringDef({
        LiveCaptureType.panorama,
        LiveCaptureType.screen
})
public @interface LiveCaptureType {
    String panorama = "panorama"; //全景直播
    String screen = "screen"; //录屏直播
}
