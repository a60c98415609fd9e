package app.camera.control

import uc.c_2

/**
 * Posts the export end event; postSecondaryEvent posts the start event.
 */
fun postPrimaryEvent() {
    c_2.c().l(ExportEndEvent())
}

fun postSecondaryEvent() {
    c_2.c().l(ExportStartEvent())
}
