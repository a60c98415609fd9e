package app.event

import uc.c_2

object DurationEvents {
    @JvmStatic
    fun postDuration(duration: String, mediaDuration: String) {
        // Both values stay strings; nothing here parses or checks them.
        c_2.c().l(DurationEvent(duration, mediaDuration))
    }
}
