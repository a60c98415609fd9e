package com.pi.pilot.go.ui.control2.gallery

import com.pi.pilot.open.annotation.PiDownloadState
import com.pi.pilot.open.entity.PiFileEntity
import uc.c_2

fun postDeleteItem(entity: PiFileEntity.Entity) {
    c_2.c().l(DeleteItemEvent(entity))
}

fun postDeleteItemInGroup(name: String, item: PiFileEntity.Entity) {
    c_2.c().l(DeleteItemInGroupEvent(name, item))
}

fun postDeleteOldData(entity: PiFileEntity.Entity) {
    c_2.c().l(DeleteOldDataEvent(entity))
}

/**
 * fileUrl may be null, because the download callbacks pass it through unchecked.
 */
fun postDownloadProgress(fileUrl: String?, progress: Int, @PiDownloadState state: Int) {
    c_2.c().l(
        DownloadProgressEvent(
            fileUrl,
            progress,
            state
        )
    )
}

fun postRefreshItem(entity: PiFileEntity.Entity) {
    c_2.c().l(RefreshItemEvent(entity))
}
