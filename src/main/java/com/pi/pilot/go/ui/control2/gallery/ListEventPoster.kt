@file:JvmName("ListEventPoster")

package com.pi.pilot.go.ui.control2.gallery

import uc.c_2

/**
 * Posts the given list to the event bus.
 */
fun post(list: List<String>?) {
    // The list, even when null, is wrapped unchanged in a StorageChangedEvent.
    c_2.c().l(StorageChangedEvent(list))
}
