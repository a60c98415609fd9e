/*
 * Posts a VisibilityEvent with the given flag on the default EventBus, and can be called as a
 * static method from Java.
 */
package com.pi.pilot.go.ui.control2.live2

import org.greenrobot.eventbus.EventBus

object VisibilityPoster {
    @JvmStatic
    fun postVisibility(isShow: Boolean) {
        EventBus.getDefault().post(VisibilityEvent(isShow))
    }
}
