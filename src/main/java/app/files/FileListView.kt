/*
 * Callbacks that a file list presenter drives: toasts and messages, panorama loading from a cache
 * path, delete, download, redownload, share and not-found dialogs, file info, and video play,
 * pause and stop state.
 */
package app.files

import app.ui.base.DialogCallback
import com.pi.pilot.open.core.entity.PiFileEntries

interface FileListView : DialogCallback {

    fun showToast(resId: Int)

    fun showMessage(content: String)

    fun loadPanoImage(cachePath: String)

    fun showDeleteDialog(isDownloaded: Boolean, isLocal: Boolean)

    fun showDownloadDialog()

    fun showRedownloadDialog()

    fun onVideoStop()

    fun onVideoPause()

    fun showFileNotFoundDialog()

    fun onVideoPlay(isContinue: Boolean)

    fun showShareDialog(fileEntity: PiFileEntries.PiFileEntity)

    fun showFileInfo(fileEntity: PiFileEntries.PiFileEntity)
}
