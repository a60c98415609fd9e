/*
 * Posts show flags on the default EventBus as two separate event classes, so subscribers to one
 * class do not receive the other.
 */
package app.event

import org.greenrobot.eventbus.EventBus

object VisibilityEvents {
    @JvmStatic
    fun postVisibility(isShow: Boolean) {
        EventBus.getDefault().post(VisibilityEvent(isShow))
    }

    @JvmStatic
    fun postPanelVisibility(isShow: Boolean) {
        EventBus.getDefault().post(PanelVisibilityEvent(isShow))
    }
}
