package app.capture.ui

import com.pi.pilot.open.annotation.LiveCaptureMode
import uc.c_2

/**
 * liveTime and pushUrl come from ExecuteProgress while pushState is "pushing".
 */
internal fun postPushing(liveTime: String, pushUrl: String?) {
    c_2.c().l(PushingEvent(liveTime, pushUrl))
}

internal fun postRetrying(reason: String?) {
    c_2.c().l(RetryEvent(reason))
}

internal fun postCaptureMode(@LiveCaptureMode captureMode: String) {
    c_2.c().l(ModeEvent(captureMode))
}
