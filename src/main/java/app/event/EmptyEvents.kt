package app.event

import uc.c_2

object EmptyEvents {
    @JvmStatic
    fun postEmpty() {
        // Despite the method name, the event posted is a LastFileEvent.
        c_2.c().l(LastFileEvent())
    }
}
