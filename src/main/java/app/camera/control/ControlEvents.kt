/*
 * Posts ExportEndEvent or ExportStartEvent on the default EventBus.
 */
package app.camera.control

import org.greenrobot.eventbus.EventBus

fun postPrimaryEvent() {
    EventBus.getDefault().post(ExportEndEvent())
}

fun postSecondaryEvent() {
    EventBus.getDefault().post(ExportStartEvent())
}
