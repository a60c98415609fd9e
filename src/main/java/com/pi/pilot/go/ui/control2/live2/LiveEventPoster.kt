/*
 * Wraps posting ProgressEvent, RetryEvent and CaptureModeEvent on the default EventBus, so callers
 * such as LiveCaptureManager pass only the field values.
 */
package com.pi.pilot.go.ui.control2.live2

import com.pi.pilot.open.annotation.LiveCaptureMode
import org.greenrobot.eventbus.EventBus

object LiveEventPoster {

    /**
     * LiveCaptureManager passes the progress duration as liveTime.
     */
    fun postProgress(liveTime: String, pushUrl: String?, networkSpeed: String?, definition: String?) {
        EventBus.getDefault().post(ProgressEvent(liveTime, pushUrl, networkSpeed, definition))
    }

    fun postRetry(reason: String?) {
        EventBus.getDefault().post(RetryEvent(reason))
    }

    fun postCaptureMode(@LiveCaptureMode captureMode: String) {
        EventBus.getDefault().post(CaptureModeEvent(captureMode))
    }
}
