/*
 * Posts a CaptureStateEvent with the given flag on the default EventBus; the method is marked
 * deprecated.
 */
package app.event

import org.greenrobot.eventbus.EventBus

object CaptureEvents {
    @Deprecated("")
    @JvmStatic
    fun postCaptureState(isInCapture: Boolean) {
        EventBus.getDefault().post(CaptureStateEvent(isInCapture))
    }
}
