/*
 * Wraps each gallery change in a holder object and posts it on the default EventBus, where any
 * subscriber registered for that holder type receives it. Download updates go out as a
 * DownloadProgressEvent carrying URL, progress and state.
 */
@file:JvmName("GalleryEventPoster")

package com.pi.pilot.go.ui.control2.gallery

import com.pi.pilot.open.annotation.PiDownloadState
import image.DownloadProgressEvent
import com.pi.pilot.open.entity.PiFileEntity
import org.greenrobot.eventbus.EventBus

fun postDeleteItem(entity: PiFileEntity.Entity) {
    EventBus.getDefault().post(EntityItem(entity))
}

fun postDeleteItemInGroup(name: String, item: PiFileEntity.Entity) {
    EventBus.getDefault().post(NamedEntity(name, item))
}

fun postDeleteOldData(entity: PiFileEntity.Entity) {
    EventBus.getDefault().post(EntityHolder2(entity))
}

fun postDownloadProgress(fileUrl: String?, progress: Int, @PiDownloadState state: Int) {
    EventBus.getDefault().post(
        DownloadProgressEvent(
            fileUrl,
            progress,
            state
        )
    )
}

fun postRefreshItem(entity: PiFileEntity.Entity) {
    EventBus.getDefault().post(EntityHolder(entity))
}
