package app.capture.ui

import uc.c_2

object ShowEventSender {


    /**
     * Wraps the flag in ShowChangedEvent and hands it to c_2.c().
     */
    fun postShowEvent(isShow: Boolean) {
        c_2.c().l(ShowChangedEvent(isShow))
    }
}
