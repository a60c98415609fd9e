/*
 * Wraps both duration strings in one DurationEvent and posts it on the default EventBus.
 */
package app.event

import org.greenrobot.eventbus.EventBus

object DurationEvents {
    @JvmStatic
    fun postDuration(duration: String, mediaDuration: String) {
        EventBus.getDefault().post(DurationEvent(duration, mediaDuration))
    }
}
