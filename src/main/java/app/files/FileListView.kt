package app.files

import app.ui.base.DialogCallback
import com.pi.pilot.open.core.entity.PiFileEntries

/**
 * View contract for the file list screen. Dialog events arrive through the inherited
 * DialogCallback.
 */
interface FileListView : DialogCallback {

    fun showToast(resId: Int)

    fun showMessage(content: String)

    fun showCachePath(cachePath: String)

    fun setDownloadState(isDownloaded: Boolean, isLocal: Boolean)

    fun showEmpty()

    fun showDownloadList()

    fun hideLoading2()

    fun showLoading3()

    fun hideDialog()

    fun setContinueEnabled(isContinue: Boolean)

    fun removeFile(fileEntity: PiFileEntries.PiFileEntity)

    fun showFileInfo(fileEntity: PiFileEntries.PiFileEntity)
}
