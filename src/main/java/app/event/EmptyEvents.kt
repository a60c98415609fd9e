/*
 * postEmpty posts a LastFileEvent, built with no arguments, on the default EventBus.
 */
package app.event

import org.greenrobot.eventbus.EventBus

object EmptyEvents {
    @JvmStatic
    fun postEmpty() {
        EventBus.getDefault().post(LastFileEvent())
    }
}
