@file:JvmName("ListEventPoster")

package com.pi.pilot.go.ui.control2.gallery

import org.greenrobot.eventbus.EventBus

/**
 * Posts the given list to the event bus.
 */
fun post(list: List<String>?) {
    // The list, even when null, is wrapped unchanged in a StringListHolder.
    EventBus.getDefault().post(StringListHolder(list))
}
