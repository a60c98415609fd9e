package app.files

import app.ui.base.DialogCallback
import com.pi.pilot.open.core.entity.PiFileEntries

interface DownloadPageView: DialogCallback {

    /**
     * Because it is vararg, callers may pass no entities at all.
     */
    fun showSelectedFiles(vararg fileEntities: PiFileEntries.PiFileEntity)

    fun showContent(content: String)

    fun showTip(content: String)

    fun updateCounts(unDownloadCount: Int, downloadCount: Int, _4kCount: Int)

    fun updateLocalCounts(deleteCount: Int, localCount: Int)

    fun hideAll()

}
