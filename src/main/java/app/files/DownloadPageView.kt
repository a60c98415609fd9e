/*
 * Callbacks that a download page presenter drives: it refreshes file entities, shows toasts and
 * tips, and opens download, delete or no-selection dialogs with their counts.
 */
package app.files

import app.ui.base.DialogCallback
import com.pi.pilot.open.core.entity.PiFileEntries

interface DownloadPageView: DialogCallback {

    fun updateEntities(vararg fileEntities: PiFileEntries.PiFileEntity)

    fun showToast(content: String)

    fun showTip(content: String)

    fun showDownloadDialog(unDownloadCount: Int, downloadCount: Int, _4kCount: Int)

    fun showDeleteDialog(deleteCount: Int, localCount: Int)

    fun showNoSelectionDialog()

}
