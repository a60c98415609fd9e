/*
 * Keeps the gallery list's shown, selected and loading state and drives downloads and deletions
 * from it. Selection comes in through toggleSelection. The delete and download buttons compare
 * that selection with GalleryLocalDataModel's entries and report the counts to the attached
 * GalleryActionListener. Downloads go through DownloadScheduler, and every scheduler callback
 * becomes a DownloadProgressEvent on EventBus. A completed file is moved into gallery storage and
 * given a display config. attach registers for storage-change events and release unregisters.
 */
package com.pi.pilot.go.ui.control2.gallery

import androidx.fragment.app.FragmentActivity
import app.download3.DownloadCallback
import app.download3.DownloadScheduler
import app.download3.FilePaths
import com.pi.basic.utils.SingleClick
import com.pi.pilot.core.media.util.MediaFileUtils
import com.pi.pilot.core.media.util.deleteFileConfig
import com.pi.pilot.core.media.util.getConfigFile
import com.pi.pilot.core.media.util.updateFileFittings
import com.pi.pilot.go.ui.control2.BaseControlViewModel2
import com.pi.pilot.go.ui.control2.ValueLiveData
import com.pi.pilot.go.utils.EventPoster
import com.pi.pilot.go.utils.FileUtils
import com.pi.pilot.open.annotation.PiDownloadState
import com.pi.pilot.open.entity.PiFileEntity
import org.greenrobot.eventbus.Subscribe
import com.pi.pilot.core.media.util.LogHelper as Logger
import java.io.File
import java.io.FilenameFilter
import java.io.IOException
import java.util.concurrent.Executors
import org.greenrobot.eventbus.ThreadMode

class GalleryListViewModel(context: FragmentActivity, private val isOnline: Boolean) :
    BaseControlViewModel2<GalleryActionListener>(context) {

    /**
     * The public getters below return these same instances, and selection changes mutate the
     * selected list in place before reposting it.
     */
    private val itemsLive = ValueLiveData<MutableList<PiFileEntity.Entity>>(mutableListOf())
    private val selectedLive = ValueLiveData<MutableList<PiFileEntity.Entity>>(mutableListOf())
    private val loadingLive = ValueLiveData<Boolean>(false)

    val items: ValueLiveData<MutableList<PiFileEntity.Entity>> get() = itemsLive
    val selectedItems: ValueLiveData<MutableList<PiFileEntity.Entity>> get() = selectedLive
    val loading: ValueLiveData<Boolean> get() = loadingLive

    /**
     * Registering on EventBus after attaching the view lets onStorageChanged receive
     * StringListHolder events until release.
     */
    override fun attach(view: GalleryActionListener?) {
        super.attachView(view)
        EventPoster.registerIfNotRegistered(this)
    }

    /**
     * Moves a downloaded file or folder into gallery storage by copying and then deleting. First,
     * siblings whose names start with the source name minus its extension are moved, each to
     * galleryPath of its own name; with clip.mp4, a sibling clip.srt goes to
     * galleryPath("clip.srt"). A failed copy of the source throws an IOException, which is caught
     * here, so the source stays on disk.
     */
    fun copyAndDeleteFile(filePath: String) {
        try {
            val srcFile = File(filePath)
            if (!srcFile.exists()) return
            val prefixName = FileUtils.removeExtension(srcFile.name)
            Logger.log(TAG, "copyAndDeleteFile prefixName=$prefixName filepath=$filePath")
            // 同一前缀的其他关联文件
            srcFile.parentFile?.listFiles(FilenameFilter { dir, name ->
                (name != srcFile.name && name != null && name.startsWith(prefixName))
            })?.takeIf { it.isNotEmpty() }?.let { files ->
                for (source in files) {
                    Logger.log(TAG, "copyAndDeleteFile otherFile=${source.absolutePath}")
                    if (source.exists()) {
                        // A related directory is flattened: its children go into a folder named
                        // after the directory, and the directory is then deleted.
                        if (source.isDirectory) {
                            source.listFiles()?.forEach { file ->
                                FileUtils.copyFile(
                                    file,
                                    File(FilePaths.galleryPath(source.name), file.name)
                                )
                            }
                        } else {
                            FileUtils.copyFile(source, File(FilePaths.galleryPath(source.name)))
                        }
                        FileUtils.deleteRecursive(source)
                    }
                }
            }
            if (srcFile.isDirectory) {
                srcFile.listFiles()?.let {
                    for (index in it.indices) {
                        val file = it[index]
                        val copied = FileUtils.copyFile(
                            file, File(
                                FilePaths.galleryPath(srcFile.name),
                                file.name
                            )
                        )
                        if (!copied) throw IOException("copy failed: ${file.absolutePath}")
                    }
                }
            } else {
                val type = FileTypeUtils.getFileType(srcFile)
                val absolutePath = File(FilePaths.galleryPath(prefixName), srcFile.name)
                Logger.log(
                    TAG, "copyAndDeleteFile type=$type srcFile=${srcFile.absolutePath} " +
                            "absolutePath=${absolutePath.absolutePath}"
                )
                // A plv file goes into a folder named after its name without extension and keeps
                // its own name. Any other file is copied to galleryPath of its full name.
                val copied = if (type == "plv") {
                    FileUtils.copyFile(srcFile, absolutePath)
                } else {
                    FileUtils.copyFile(
                        srcFile, File(FilePaths.galleryPath(srcFile.name))
                    )
                }
                if (!copied) throw IOException("copy failed: ${srcFile.absolutePath}")
            }

            FileUtils.deleteRecursive(srcFile)
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * Hands the callback the live selection list and GalleryRemoteDataModel's current type. A null
     * callback does nothing.
     */
    fun sendItemsTo(callback: ItemsCallback?) {
        val list = selectedItems.value
        callback?.onResult(list, GalleryRemoteDataModel.getInstance().currentType.value)
    }

    fun deleteLocalFiles(list: List<PiFileEntity.Entity>) {
        for (entity in list) {
            val localPath = entity._filePath
            localPath?.let {
                val file = File(it)
                if (FileTypeUtils.getFileType(file) == "plv") {
                    // 删除整个剪辑合成的文件夹
                    MediaFileUtils.safeDeleteFile(file.parentFile)
                } else {
                    // A directory is its own config path and a file uses its folder. The config is
                    // deleted before the media itself.
                    val configPath = if (file.isDirectory) {
                        file.absolutePath
                    } else {
                        file.parent
                    }
                    deleteFileConfig(file, configPath)
                    MediaFileUtils.safeDeleteFile(file)
                }

            }
        }
    }

    /**
     * Selected entities absent from the local entries, compared by equals, count as missing. Those
     * also shown in items get downloadState 1 and a view notification. Only missing entities whose
     * downloadProgress is still 0 are enqueued.
     */
    fun downloadMissing() {
        val list = selectedItems.value
        val localList = GalleryLocalDataModel.getInstance().allEntries.value ?: mutableListOf()

        val missing = list.filter { !localList.contains(it) }.toMutableList()
        val x = items.value intersect missing.toSet()
        for (entity in x.toMutableList()) {
            entity.downloadState = 1
            notifyEntitiesChanged(entity)
        }
        val toMutableList = missing.filter { it.downloadProgress == 0 }.toMutableList()
        if (toMutableList.isNotEmpty()) {
            downloadEntities(toMutableList)
        }
    }

    /**
     * One callback serves the whole list and matches each event back to its entity by fileUrl.
     */
    fun downloadEntities(list: MutableList<PiFileEntity.Entity>) {
        DownloadScheduler.getInstance().enqueue(*list.toTypedArray())
            .setCallback(object : DownloadCallback {
                override fun onComplete(fileUrl: String, filePath: String) {
                    Logger.log(TAG, "onDownloadSuccess   fileUrl = $fileUrl filePath = $filePath")
                    // File moving and config writing run on a new cached thread pool, off the
                    // callback thread. Exceptions there are printed, not rethrown.
                    Executors.newCachedThreadPool().submit {
                        try {
                            // Only the first entity with a matching fileUrl is used. With no
                            // match, files are still moved but no config is built.
                            val filterList = list.filter { it.fileUrl == fileUrl }
                            val entity = filterList.getOrNull(0)
                            copyAndDeleteFile(filePath)
                            entity?.let {
                                if ("plv" == it.fileType) {
                                    return@let
                                }
                                // A source still present means the move into the gallery failed.
                                if (File(filePath).exists()) {
                                    return@let
                                }
                                val folderPath = FilePaths.galleryPath(it.name)
                                val file = File(folderPath)
                                val configPath = if (file.isDirectory) {
                                    file.absolutePath
                                } else {
                                    file.parent as String
                                }
                                // 获取显示配置文件
                                val displayFile = getConfigFile(folderPath, configPath, false)
                                // Config and fittings are generated only when no display config
                                // exists yet, so an existing config is left as it is.
                                if (displayFile == null || !displayFile.exists()) {
                                    // 生成文件配置
                                    getConfigFile(folderPath, configPath, true)
                                    // 更新镜头画面配置
                                    updateFileFittings(folderPath, configPath, it._fittingsType)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(fileUrl: String?, error: Throwable?) {
                    Logger.log(TAG, "onDownloadError   fileUrl = $fileUrl ")
                    // Errors post progress 0 with state 4 and starts post progress 0 with state 1.
                    // Progress posts the truncated value, so 42.9 becomes 42.
                    updateDownloadStates(fileUrl, 0, 4)
                }

                override fun onStart(fileUrl: String?) {
                    Logger.log(TAG, "onDownloadStart   fileUrl = $fileUrl ")
                    updateDownloadStates(fileUrl, 0, 1)
                }

                override fun onProgress(fileUrl: String?, progress: Double) {
                    Logger.log(
                        TAG, "onDownloadProgress   fileUrl = $fileUrl " +
                                " progress = $progress"
                    )
                    updateDownloadStates(fileUrl, progress.toInt(), 1)
                }
            }).startQueue()

    }

    fun notifyEntitiesChanged(vararg entities: PiFileEntity.Entity) {
        view?.onEntitiesChanged(*entities)
    }

    /**
     * The caller must set item.isSelected before calling, since it decides between add and remove
     * (by equals). The same list instance is then posted.
     */
    fun toggleSelection(item: PiFileEntity.Entity) {
        val list = selectedItems.value
        if (item.isSelected)
            list.add(item)
        else
            list.remove(item)
        selectedLive.postValue(list)

    }

    fun notifyDownloadProgress(unDownloadSize: Int, downloadedSize: Int) {
        view?.onDownloadProgress(unDownloadSize, downloadedSize)
    }

    fun notifyDownloadUpdate(unDownloadSize: Int, downloadedSize: Int) {
        view?.onDownloadUpdate(unDownloadSize, downloadedSize)
    }

    fun notifyDownloadFinished() {
        view?.onDownloadFinished()
    }

    /**
     * Touches neither the view nor any entity; the update reaches whichever EventBus subscribers
     * handle DownloadProgressEvent.
     */
    fun updateDownloadStates(fileUrl: String?, progress: Int, @PiDownloadState state: Int) {
        Logger.log(TAG, "updateDownloadStates called")
        postDownloadProgress(fileUrl, progress, state)
    }

    interface ItemsCallback {
        fun onResult(list: List<PiFileEntity.Entity>, type: String?)
    }

    /**
     * Marks the given entities in place with the same progress 100 and state 3 that syncRemoteList
     * uses for local matches.
     */
    fun markLocalDownloaded(localList: List<PiFileEntity.Entity>) {
        for (entity in localList) {
            entity.downloadProgress = 100
            entity.downloadState = 3
        }
    }

    /**
     * Merges local state into remote entities matched by equals. A remote entity also found
     * locally takes the local path, group, name, id, size and model and gets progress 100 with
     * state 3. One also in the download queue then gets state 1, so an entry that is both local
     * and queued ends at progress 100 with state 1. A null list changes nothing.
     */
    fun syncRemoteList(remoteList: List<PiFileEntity.Entity>?) {
        val localList = GalleryLocalDataModel.getInstance().allEntries.value
        val localEntries = localList ?: mutableListOf()
        val localSize = localEntries.size
        val queue = DownloadScheduler.getInstance().queue
        remoteList?.let { remoteEntries ->
            for (entity in (remoteEntries intersect localEntries.toSet()).toMutableList()) {
                val index = localEntries.indexOf(entity)
                if (index <= -1 || index >= localSize) continue
                val tempLocal = localEntries[index]
                entity.downloadProgress = 100
                entity.downloadState = 3
                entity._filePath = tempLocal._filePath
                entity.groupId = tempLocal.groupId
                entity.groupCount = tempLocal.groupCount
                entity.name = tempLocal.name
                entity.id = tempLocal.id
                entity.size = tempLocal.size
                entity.model = tempLocal.model
            }
            for (entity in (remoteEntries intersect queue.toSet()).toMutableList()) {
                entity.downloadState = 1
            }
        }
    }


    override fun release() {
        super.release()
        EventPoster.unregisterIfRegistered(this)
    }

    /**
     * With nothing selected the view is told the action finished. Otherwise it gets the count of
     * selected entities missing locally and the count present; 5 selected with 2 local gives (3,
     * 2).
     */
    @SingleClick
    fun onDeleteClicked() {
        val list = selectedItems.value
        if (list.isEmpty()) {
            notifyDownloadFinished()
            return
        }
        val localList = GalleryLocalDataModel.getInstance().allEntries.value ?: mutableListOf()
        val noNeedList = list.filter { !localList.contains(it) }
        val realDeleteList = noNeedList.size
        notifyDownloadProgress(realDeleteList, list.size - realDeleteList)
    }

    /**
     * Counts the same way as onDeleteClicked but reports through onDownloadUpdate; 4 selected, all
     * local, gives (0, 4).
     */
    @SingleClick
    fun onDownloadClicked() {
        val list = selectedItems.value
        if (list.isEmpty()) {
            notifyDownloadFinished()
            return
        }
        val localList = GalleryLocalDataModel.getInstance().allEntries.value ?: mutableListOf()
        val noNeedList = list.filter { !localList.contains(it) }.toMutableList()
        val realDownloadList = noNeedList.size
        notifyDownloadUpdate(realDownloadList, list.size - realDownloadList)
    }

    /**
     * Prunes the download queue on the main thread after a storage change. A null list drops the
     * whole queue. Otherwise a queued entity stays only if its remotePath starts with a given
     * prefix; with prefix "/a", queued /a/1 stays and /b/2 is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStorageChanged(event: StringListHolder) {
        val queue = DownloadScheduler.getInstance().queue
        if (queue.isEmpty()) {
            return
        }
        val ids = event.items
        if (ids == null) {
            DownloadScheduler.getInstance().removeEntities(queue)
        } else {
            val idList = mutableListOf<PiFileEntity.Entity>()

            for (entity in queue) {
                val filter = ids.filter { entity.remotePath.startsWith(it) }

                if (filter.isEmpty()) {
                    idList.add(entity)
                }
            }

            if (idList.isNotEmpty()) {
                DownloadScheduler.getInstance().removeEntities(idList)
            }
        }
    }

    /**
     * Offline, the view model is never cancelled; online, it defers to the base check.
     */
    override fun isCanceled(): Boolean {
        return isOnline && super.isCanceled()
    }

    companion object {
        private val TAG = GalleryListViewModel::class.java.simpleName
    }

}
