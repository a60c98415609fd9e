/*
 * Each method builds one event from its arguments and posts it on the default EventBus: an
 * ErrorLogEvent, a DebugLogEvent, a no-argument DisconnectEvent from postReset, or a
 * MessageBackEvent.
 */
package app.event

import org.greenrobot.eventbus.EventBus

object LogEvents {
    @JvmStatic
    fun postErrorLog(message: String, tag: String) {
        EventBus.getDefault().post(ErrorLogEvent(message, tag))
    }

    @JvmStatic
    fun postDebugLog(message: String, tag: String) {
        EventBus.getDefault().post(DebugLogEvent(message, tag))
    }

    @JvmStatic
    fun postReset() {
        EventBus.getDefault().post(DisconnectEvent())
    }

    @JvmStatic
    fun postMessageBack(msg: String, isBack: Boolean) {
        EventBus.getDefault().post(MessageBackEvent(msg, isBack))
    }
}
