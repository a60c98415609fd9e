package app.event

import uc.c_2

object CaptureEvents {
    /**
     * Deprecated together with CaptureStateEvent, the event type it posts.
     */
    @Deprecated("")
    @JvmStatic
    fun postCaptureState(isInCapture: Boolean) {
        c_2.c().l(CaptureStateEvent(isInCapture))
    }
}
