/*
 * Builds the string keys used to look up frame-rate options, plus the display suffix for a frame
 * rate.
 */
package app.ui.select

import android.content.Context
import com.pi.pilot.go.ui.control2.isClientVersionThreeOrNewer
import com.pi.pilot.open.annotation.CameraCaptureMode

/**
 * @param captureMode {@link CameraCaptureMode}
 * @param resolution 用于针对各个分辨率下的帧率支持
 */
fun buildCaptureKey(context: Context, @CameraCaptureMode captureMode: String, resolution: String): String {
    // Newer clients put the resolution last: mode m and resolution r give m$fpsSupport$r, while
    // older clients give m$r$fpsSupport.
    return if (isClientVersionThreeOrNewer(context)) {
        "$captureMode\$fpsSupport\$$resolution"
    } else {
        "$captureMode\$$resolution\$fpsSupport"
    }
}

fun buildFpsSupportKey(@CameraCaptureMode captureMode: String): String {
    return "${captureMode}\$fpsSupport"
}

fun withFpsSuffix(fps: String): String = "${fps}FPS"
