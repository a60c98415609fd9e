package app.event

import uc.c_2

object VisibilityEvents {
    @JvmStatic
    fun postVisibility(isShow: Boolean) {
        c_2.c().l(VisibilityEvent(isShow))
    }

    @JvmStatic
    fun postPanelVisibility(isShow: Boolean) {
        // Posts a PanelVisibilityEvent, a different type from the one posted by postVisibility.
        c_2.c().l(PanelVisibilityEvent(isShow))
    }
}
