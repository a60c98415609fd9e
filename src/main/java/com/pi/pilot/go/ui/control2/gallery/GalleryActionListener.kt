/*
 * Callback contract, on top of DialogCallback, for reporting changed entities and download counts,
 * progress and completion to its implementer.
 */
package com.pi.pilot.go.ui.control2.gallery

import app.ui.base.DialogCallback
import com.pi.pilot.open.entity.PiFileEntity

interface GalleryActionListener : DialogCallback {
    fun onEntitiesChanged(vararg deleteEntities: PiFileEntity.Entity?)
    fun onDownloadUpdate(unDownloadSize: Int, downloadedSize: Int)
    fun onDownloadFinished()
    fun onDownloadProgress(unDownloadSize: Int, downloadedSize: Int)
}
