/*
 * Wraps the default greenrobot EventBus instance to broadcast pushing, retrying and capture-mode
 * events to subscribers elsewhere in the UI.
 */
package app.capture.ui

import com.pi.pilot.open.annotation.LiveCaptureMode
import org.greenrobot.eventbus.EventBus

internal fun postPushing(liveTime: String, pushUrl: String?) {
    EventBus.getDefault().post(PushingEvent(liveTime, pushUrl))
}

internal fun postRetrying(reason: String?) {
    EventBus.getDefault().post(RetryEvent(reason))
}

internal fun postCaptureMode(@LiveCaptureMode captureMode: String) {
    EventBus.getDefault().post(ModeEvent(captureMode))
}
