package app.capture.ui

import org.greenrobot.eventbus.EventBus

object ShowEventSender {


    /**
     * Wraps the flag in ShowChangedEvent and hands it to EventBus.getDefault().
     */
    fun postShowEvent(isShow: Boolean) {
        EventBus.getDefault().post(ShowChangedEvent(isShow))
    }
}
