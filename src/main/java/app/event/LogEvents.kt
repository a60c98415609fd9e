package app.event

import uc.c_2

object LogEvents {
    @JvmStatic
    fun postErrorLog(message: String, tag: String) {
        c_2.c().l(ErrorLogEvent(message, tag))
    }

    @JvmStatic
    fun postDebugLog(message: String, tag: String) {
        c_2.c().l(DebugLogEvent(message, tag))
    }

    @JvmStatic
    fun postReset() {
        // postReset posts a DisconnectEvent, not an event named after reset.
        c_2.c().l(DisconnectEvent())
    }

    @JvmStatic
    fun postMessageBack(msg: String, isBack: Boolean) {
        c_2.c().l(MessageBackEvent(msg, isBack))
    }
}
