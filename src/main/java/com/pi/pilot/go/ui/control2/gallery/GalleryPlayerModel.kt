/*
 * Runs playback, trimming, speed segments and deletion for one gallery entry. Loading branches on
 * isOnline and the file type: remote entries are downloaded through a FileLoader whose
 * CachePanoListener calls loadCachePano, and local entries go straight to loadLocalPano; both hand
 * paths to the view. Each decoded frame reaches dispatchVideoUpdate, which turns its timestamp
 * into a fraction of duration inside the startPos..endPos window, detects the end, pauses, and
 * fills thumbnail slots through updateThumb. Speed segments live in the inherited variableMsg
 * JSON, are read with parseVariableMsg and are written back with setVariableMsg2. EventBus
 * registration in onResume is undone in onPause, which also drops any pending delayed resume.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.event.LogEvents
import app.event.VisibilityEvents
import com.google.gson.Gson
import com.pi.pano.EditorState
import com.pi.pi8895.R
import com.pi.pilot.core.media.util.MediaFileUtils
import com.pi.pilot.core.media.util.deleteFileConfig
import com.pi.pilot.core.media.util.parseFileConfig
import com.pi.pilot.go.ui.control2.ValueLiveData
import com.pi.pilot.go.ui.control2.camera.PreviewModel
import com.pi.pilot.go.utils.AsyncWork
import com.pi.pilot.go.utils.EventPoster
import com.pi.pilot.go.utils.FileUtils
import com.pi.pilot.open.entity.PiFileEntity
import com.pi.pilot.receiver.StreamReceiver
import app.download3.FileLoader
import app.download3.FilePaths
import app.camera.control.ExportEndEvent
import app.camera.control.ExportStartEvent
import com.pi.pilot.core.media.util.LogHelper as Logger
import app.media.file.MediaPathUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionConfig
import permission.PermissionHelper
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap

/**
 * isOnline selects the remote branches for loading, deletion and connection checks; entity is the
 * entry this player opened and stays fixed, while selectedLiveData tracks the shown member of a
 * group.
 */
class GalleryPlayerModel(
    context: FragmentActivity,
    lifecycle: Lifecycle,
    val isOnline: Boolean,
    val entity: PiFileEntity.Entity
) : PreviewModel<EditorCallbacks>(context, lifecycle) {
    /**
     * Keeps the constructor activity typed as FragmentActivity for the local group loads and the
     * permission calls.
     */
    val hostContext: FragmentActivity = context

    /**
     * EditorState value set through setState. startTime treats 5 as having no trim start, the end
     * handling cuts segments in 2, and the export end event reacts to 2, 3 and 4.
     */
    val stateLiveData = ValueLiveData(0)
    /**
     * When true at playback end, the view zooms to endPos once and the flag is reset to false.
     */
    val zoomOnEndLiveData = MutableLiveData(false)
    /**
     * Starts false and is read with !! in the frame callbacks, so it must never be set to null.
     */
    val playingLiveData = MutableLiveData(false)

    /**
     * Members of the shown group. A size of exactly 1 makes deleteFilesInGroup delete the whole
     * entity, and judgeDeleteOrNot acts only above 1.
     */
    val entriesLiveData = MutableLiveData<List<PiFileEntity.Entity>>()

    /**
     * The group member on screen; the list loaders keep it when it is still present after a
     * reload.
     */
    val selectedLiveData = MutableLiveData<PiFileEntity.Entity>()

    //预览是否需要支持编辑功能
    val exportLiveData = MutableLiveData(false)

    /**
     * Starts from a decode check in init and is set to false by onStreamError for its second group
     * of codes.
     */
    val hwSupportLiveData = MutableLiveData(false)

    /**
     * Trim window start as a fraction of duration; startTime multiplies it by duration, so
     * duration 10000000 and 0.25 give 2500000.
     */
    private var startPos = 0f
    /**
     * Trim window end as a fraction; it drives endTime, cutLastPts and the progress forced when
     * playback ends.
     */
    private var endPos = 1f

    /**
     * Checked in onResume together with startedLiveData to fire onEditStart.
     */
    val startPendingLiveData = ValueLiveData(false)

    /**
     * Receives the pts passed to onLastPts.
     */
    val lastPtsLiveData = ValueLiveData(0L)
    /**
     * endPos times duration, stored once duration is known. Starts at 0, which the end check
     * ignores because it needs a value of at least 1.
     */
    val cutLastPtsLiveData = ValueLiveData(0L)

    /**
     * Only the newest loader is kept; downloadCachePano pauses the previous one before creating
     * another, and onDestroy pauses the current one.
     */
    private var fileLoader: FileLoader? = null

    /**
     * Carries the delayed resume; pause, resume, onPause and onDestroy all clear its pending
     * callbacks.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Cleared by resume; otherwise only logged here.
     */
    var isSeeking: Boolean = false
    /**
     * Set by dispatchVideoUpdate and the export end event; setProgress and the export start event
     * clear it.
     */
    var isEnd = false
        private set
    /**
     * Last playback fraction. updateSegments, addSegment and removeOutOfRangeSegments use it as
     * the split point for speed ranges.
     */
    private var progress = 0f
    /**
     * Preview stream opened by setLiveCacheUri and released by closeStream.
     */
    private var previewReceiver: StreamReceiver? = null

    /**
     * Becomes true after the first main-stream frame; from then on the preview receiver's frames
     * are no longer forwarded to the view.
     */
    var isVideoUpdated = false

    /**
     * Flips on each processed frame so that, above 80 fps, every other frame is dropped after its
     * progress is posted.
     */
    private var skipHighFpsFrame = false

    /**
     * Thumbnail slot index to the timestamp that filled it, so each slot is sent to the view once;
     * onPause clears it.
     */
    private val thumbCache = ConcurrentHashMap<Int, Any>()

    init {
        // Invalid entities skip both the decode check and the config sync.
        if (!isInvalidEntity(entity)) {
            // Video types check hardware decoding for the entry's width, height and encode type;
            // every other type counts as supported.
            val hwSupport = if (MediaPathUtils.isVideoType(entity.fileType)) {
                MediaCodecUtil.isDecodeSupported(
                    entity.width,
                    entity.height,
                    entity.encodeType
                )
            } else {
                true
            }
            hwSupportLiveData.setValue(hwSupport)

            val filePath = FilePaths.entityPath(entity)
            val file = File(filePath)
            // A folder entry is its own config directory; a file entry uses its parent folder.
            val galleryDir = if (file.isDirectory) file.absolutePath else file.parent as String
            val config = parseFileConfig(filePath, galleryDir)

            // Copies the fittings value from the parsed config onto the entity when the two
            // differ.
            if (config != null && config.fittings != entity._fittingsType) {
                entity._fittingsType = config.fittings
            }
        }
    }

    /**
     * Reloads the local store to see whether the selected group member is still on disk after a
     * change. When the reloaded group no longer holds it, updateFileInGroup drops it and picks a
     * neighbour; every other outcome, including an exception, only hides the loading view.
     */
    fun judgeDeleteOrNot() {
        val entries = entriesLiveData.value
        // Single-member groups are left alone here, matching deleteFilesInGroup, which deletes the
        // whole entity in that case.
        if (entries != null && entries.size > 1) {
            try {
                if (activity != null) {
                    val localModel = GalleryLocalDataModel.getInstance()
                    // The entity is matched by equality against the full local list, and then its
                    // group is reloaded in ascending order with no count limit.
                    localModel.loadAllAsync(activity) { list ->
                        val matched = list.filter { it == entity }
                        if (matched.isNotEmpty()) {
                            val newEntity = matched[0]
                            GalleryLocalDataModel.getInstance().loadEntityAsync(
                                hostContext,
                                newEntity.groupId,
                                newEntity._filePath,
                                "asc",
                                Int.MAX_VALUE
                            ) { result ->
                                Logger.log(TAG, "it = $result")
                                result?.let { fileEntity ->
                                    selectedLiveData.value?.let { selectItem ->
                                        val files = fileEntity.entries
                                        // A null entry list falls to the else branch and only
                                        // hides the loading view.
                                        if (files != null && !files.contains(selectItem)) {
                                            updateFileInGroup(selectItem)
                                        } else {
                                            VisibilityEvents.postVisibility(false)
                                        }
                                    }
                                } ?: VisibilityEvents.postVisibility(false)
                            }
                        } else {
                            VisibilityEvents.postVisibility(false)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception still takes the loading view away so the screen is not left
                // blocked.
                VisibilityEvents.postVisibility(false)
            }
        }
    }

    /**
     * Also releases the preview receiver after the base stream stops.
     */
    override fun stopStream() {
        super.stopStream()
        closeStream()
    }

    /**
     * An entry is unusable when it is null, has an empty fileType, or is a video whose encodeType
     * is empty.
     */
    fun isInvalidEntity(entity: PiFileEntity.Entity?): Boolean {

        if (entity == null) {
            return true
        }

        if (TextUtils.isEmpty(entity.fileType)) {
            return true
        }

        var isVideo = MediaPathUtils.isVideoType(entity.fileType)
        if (isVideo && TextUtils.isEmpty(entity.encodeType)) {
            return true
        }

        return false
    }

    /**
     * Loads the group for local browsing. Every member is marked as fully downloaded (progress
     * 100, downloadState 3) before being published. A null result changes nothing, and an empty
     * one sends an empty name to the view.
     */
    fun listLocalFilesGroup(entity: PiFileEntity.Entity) {
        Logger.log(TAG, "groupId = ${entity.groupId}  filePath = ${entity._filePath}")
        val localModel = GalleryLocalDataModel.getInstance()
        localModel.loadEntityAsync(
            hostContext,
            entity.groupId,
            entity._filePath,
            "asc",
            Int.MAX_VALUE
        ) {
            if (it != null) {
                Logger.log(TAG, "it = $it")
                val files = it.entries
                // The old selection is read before the new list takes effect, so it survives a
                // reload when an equal entry is still present.
                if (files != null && !files.isEmpty()) {
                    for (file in files) {
                        file.downloadProgress = 100
                        file.downloadState = 3
                    }

                    entriesLiveData.postValue(files)
                    var selected: PiFileEntity.Entity? = files.get(0)
                    if (selectedLiveData.value != null) {
                        var index = files.indexOf(selectedLiveData.value)
                        // indexOf returns -1 for a missing entry, which fails this range test and
                        // keeps the first file.
                        if (index in 0..(files.size - 1)) {
                            selected = files.get(index)
                        }
                    }
                    selectedLiveData.postValue(selected)
                    view?.onNameChanged(selected?._filePath)
                } else {
                    // An empty group clears the shown name.
                    view?.onNameChanged("")
                }
            }
        }
    }

    /**
     * Remote counterpart of listLocalFilesGroup. The chosen member's fileUrl is downloaded under
     * the group's name, and loadCachePano runs when that download finishes or fails.
     */
    fun loadGroupEntries(group: PiFileEntity.Entity) {
        MediaDataModel.listGroupFilesAsync(
            activity,
            group.groupId,
            group.fileType,
            null,
            group.groupCount,
            object : AsyncWork.ToastWorkCallback<PiFileEntity>() {
                override fun onComplete(piFileEntity: PiFileEntity?) {
                    super.onComplete(piFileEntity)
                    var files = piFileEntity?.entries
                    entriesLiveData.postValue(files)
                    // Same keep-selection rule as the local loader: the first file, unless the
                    // current selection is still in the list.
                    if (files != null && files.isNotEmpty()) {
                        var selected = files.get(0)
                        if (selectedLiveData.value != null) {
                            val index = files.indexOf(selectedLiveData.value)
                            if (index in 0..(files.size - 1)) {
                                selected = files.get(index)
                            }
                        }
                        selectedLiveData.postValue(selected)
                        val urls = linkedMapOf<String, String>()
                        urls.put(
                            selected.fileUrl,
                            group.name
                        )
                        downloadCachePano(group.fileType, urls)
                    } else {
                        // An empty or failed listing falls back to the local path with an empty
                        // file path; for btp and itp this reloads the group from local storage.
                        loadLocalPano(group.fileType, "")
                    }
                }
            })
    }

    /**
     * Called by CachePanoListener after every queued URL has finished, with the root path plus the
     * name of the last one to finish. It builds local and remote paths per type from the member
     * entity, not from the selection.
     */
    fun loadCachePano(fileType: String?, panofile: String, fileUrl: String) {
        Logger.log(TAG, "loadCachePano fileType=$fileType localPath=$panofile url=$fileUrl")
        when (fileType) {
            "np" -> {
                view?.onNameChanged(panofile)
            }

            "plv" -> {
                // plv expects the file under the cache root named after the entity.
                val localFilePath = "$panofile${File.separator}${entity.name}"
                val remoteFilePath = entity.fileUrl
                val isChild = false
                val fps = entity.fps
                view?.onFilterApplied(localFilePath, remoteFilePath, isChild, fps)
            }

            "btp", "itp" -> {
                // btp and itp keep only the last URL segment; for a.com/x/7.jpg the view gets
                // panofile plus /7.jpg. A URL with no slash after index 0 shows nothing.
                val i = fileUrl.lastIndexOf("/")
                if (i > 0) {
                    val subUrl = fileUrl.substring(i + 1)
                    view?.onNameChanged("${panofile}${File.separator}${subUrl}")
                }
            }

            "nv", "tlv", "smv" -> {
                // These video types play the child file 0.mp4 inside the entry's folder, locally
                // and remotely, flagged as a child.
                val localFilePath = "${panofile}${File.separator}0.mp4"
                val remoteFilePath = entity.fileUrl + "${File.separator}0.mp4"
                val isChild = true
                val fps = entity.fps
                view?.onFilterApplied(localFilePath, remoteFilePath, isChild, fps)
            }
        }
    }

    /**
     * Same per-type dispatch as loadCachePano for files already on disk, giving the view a track
     * or name instead of a filter.
     */
    fun loadLocalPano(fileType: String?, filepath: String) {
        when (fileType) {
            "np" -> {
                view?.onNameChanged(filepath)
            }

            "btp", "itp" -> {
                // Group types ignore filepath and reload the entity's group from the local store.
                listLocalFilesGroup(entity)
            }

            "plv" -> {
                val url = filepath
                val isChild = false
                val fps = entity.fps
                view?.onTrackChanged(url, isChild, fps)
            }

            "nv", "tlv", "smv" -> {
                // For a folder /g/v1 the view plays /g/v1/0.mp4 as a child track.
                val url = "$filepath${File.separator}0.mp4"
                val isChild = true
                val fps = entity.fps
                view?.onTrackChanged(url, isChild, fps)
            }

        }
    }

    /**
     * Only the listed codes get extra handling; any other code does nothing beyond the base class.
     */
    override fun onStreamError(type: Int, code: Int) {
        super.onStreamError(type, code)
        when (code) {
            -16,
            -2,
            -11 -> {
                // These codes post the tip_net_error_try_later text as an error log.
                val msg = activity.getString(R.string.tip_net_error_try_later)
                LogEvents.postErrorLog(
                    msg,
                    "TAG_LOCAL"
                )
            }

            -6,
            -7,
            -8,
            -14,
            -15 -> {
                // These codes mark hardware decoding as unsupported before showing the player's
                // error.
                hwSupportLiveData.postValue(false)
                Logger.log(TAG, "onErrorCallBack isSupport isHardwareSupport")
                MediaCodecUtil.showPlayError(activity)
            }
        }
    }

    /**
     * Chooses what to download for an entry that is not on the device. Video entries queue the
     * stabilization file when listed, and then preview.mp4 or, failing that, editPreviewUrl.
     */
    fun loadRemotePano(entity: PiFileEntity.Entity) {
        Logger.log(TAG, "loadRemotePano entity=$entity")
        when (entity.fileType) {
            "np" -> {
                // np downloads the whole URL map the entity gives.
                val url = entity.obtainUrlMap()
                downloadCachePano(entity.fileType, url)
            }

            "btp", "itp" -> {
                loadGroupEntries(entity)
            }

            "nv", "plv", "smv", "tlv" -> {
                // Every queued URL is stored under the entry name without its extension, so all
                // files land under one name.
                val fileName = FileUtils.removeExtension(entity.name)
                val urls = linkedMapOf<String, String>()
                val names = entity.childFilesNames
                if (names != null) {
                    // Insertion order is kept by the LinkedHashMap, so stabilization is queued
                    // before the preview.
                    if (names.contains("stabilization")) {
                        val remoteStabiPath = entity.fileUrl + "${File.separator}stabilization"
                        urls.put(remoteStabiPath, fileName)
                    }

                    if (names.contains("preview.mp4")) {
                        val remotePreviewPath = entity.fileUrl + "${File.separator}preview.mp4"
                        urls.put(remotePreviewPath, fileName)
                    } else {
                        // Without preview.mp4 among the child names, the edit preview URL is
                        // fetched instead.
                        val remotePreviewPath = entity.editPreviewUrl
                        urls.put(remotePreviewPath, fileName)
                    }
                } else {
                    val remotePreviewPath = entity.editPreviewUrl
                    urls.put(remotePreviewPath, fileName)
                }

                // An entry with no child name list at all still gets the edit preview.
                downloadCachePano(entity.fileType, urls)
            }

        }
    }

    /**
     * Publishes the first pts value; the second is only logged.
     */
    override fun onLastPts(pts: Long, lastPts: Long) {
        super.onLastPts(pts, lastPts)
        lastPtsLiveData.postValue(pts)
        Logger.log(TAG, "onLastPtsCallback onVideoUpdated timestamp=$pts variableTimestamp=$lastPts")
    }

    /**
     * Turns each decoded frame into progress and end detection. Steps in order: resolve duration,
     * seek forward if before the trim start, ignore frames after the end unless state is 5, test
     * for the end, post relative progress, thin high frame rates, send the frame and fraction to
     * the view, pause at the end, and feed thumbnails.
     */
    override fun dispatchVideoUpdate(
        frameData: Long,
        width: Int,
        height: Int,
        timestamp: Long,
        uTimestamp: Long
    ) {
        val tag = TAG

        Logger.log(
            tag,
            "onVideoUpdated timestamp = ${timestamp} variableTimestamp = ${uTimestamp} totalDuration = $duration startPos = ${startPos}  start = ${startTime()} endPos = ${endPos} end = ${endTime()}"
        )

        // Duration is fetched lazily; once known, cutLastPts is derived from it, and frames are
        // dropped while it is still 0.
        if (duration == 0L) {
            duration = getDuration()
            updateCutLastPts()
            if (duration == 0L) {
                return
            }
        }

        // A frame before the trim start triggers a seek to startPos and is not shown; with
        // duration 10000000 and startPos 0.25, a frame at 1000000 is dropped.
        if (startPos > 0f && duration > 0L) {
            val startPts = startTime()
            if (timestamp < startPts) {
                setProgress(startPos)
                return
            }
        }

        // Once ended, further frames are ignored unless the state is 5.
        if (isEnd && stateLiveData.value != 5) {
            return
        }

        // 是否播放到结束
        isEnd = if (duration <= 0L || timestamp < endTime()) {
            // End is reached when the timestamp reaches endTime or reaches a cutLastPts of at
            // least 1. With duration 10000000 and endPos 0.5, a frame at 5000000 ends playback.
            val lastPts = cutLastPtsLiveData.value!!
            1L <= lastPts && lastPts <= timestamp
        } else {
            true
        }

        // Progress is posted relative to the trim start, before any frame dropping, so it updates
        // on every frame.
        progressLiveData.postValue(timestamp - startTime())
        // fps > 80 时丢弃一半帧
        if (videoFramerate > 80 && skipHighFpsFrame) {
            // Only frames above 80 fps are thinned: a dropped frame clears the flag, and the next
            // processed frame sets it again.
            skipHighFpsFrame = false
            return
        }


        // Duration is non-zero here because of the early return above; 2500000 over 10000000 gives
        // 0.25, truncated to 8 decimals.
        val floatProgress =
            BigDecimal(timestamp).divide(BigDecimal(duration), 8, RoundingMode.DOWN).toFloat()

        // Clamped so timestamps past duration still report 1.
        var progress =
            1f.coerceAtMost(floatProgress)

        Logger.log(
            tag,
            "onVideoUpdated progress = $progress variableTimestamp = $uTimestamp end = ${endTime()}"
        )

        // At the end the fraction snaps to endPos, so the view and the stored progress sit exactly
        // on the trim end.
        if (isEnd) {
            progress = endPos
        }

        view?.onEditProgress(frameData, width, height, timestamp, progress, playingLiveData.value!!)
        this.progress = progress
        // The stored progress becomes endPos before updateSegments, so state 2 closes the open
        // speed range at the trim end.
        if (isEnd) {
            Logger.log(tag, "onVideoUpdated pause")
            this.progress = endPos
            // Only state 2 rewrites speed segments when playback ends.
            if (stateLiveData.value == 2) {
                updateSegments()
            }

            if (zoomOnEndLiveData.value == true) {
                view?.onZoomChanged(endPos)
            }

            zoomOnEndLiveData.postValue(false)
            pause()
        }

        // Video types without a preview.mp4 on disk build their thumbnails from the main stream's
        // frames.
        when (entity.fileType) {
            "nv", "plv", "smv", "tlv" -> {
                if (!hasPreviewVideo(entity)) {
                    updateThumb(frameData, timestamp, width, height)
                }
            }
        }

        isVideoUpdated = true
        // Arms the high frame rate thinning for the next frame.
        skipHighFpsFrame = true
    }

    /**
     * Splits the trim window into thumbCount slots and hands the view a frame the first time each
     * slot is reached.
     */
    private fun updateThumb(frameData: Long, timestamp: Long, width: Int, height: Int) {
        val start = startTime()
        val end = endTime()
        val duration = end - start

        // Window of 10000000 µs gives 10 slots of 1000000 µs; a frame 3400000 µs into the window
        // maps to slot 3.
        var totalCount = thumbCount(duration)
        val totalDuration =
            BigDecimal.valueOf(duration).divide(BigDecimal.valueOf(1000000), 6, RoundingMode.DOWN)
                .toFloat()
        // Integer division, so any remainder falls past the last slot and is rejected by the count
        // check below.
        val perSplit = duration / totalCount

        val thumbTimestamp = timestamp - start
        val thumbIndex =
            BigDecimal.valueOf(thumbTimestamp).divide(BigDecimal.valueOf(perSplit), RoundingMode.DOWN)
                .toInt()

        // A filled slot is never refilled until onPause clears the cache.
        if (thumbCache.containsKey(thumbIndex)) {
            return
        }

        // Frames past the last slot send nothing.
        if (thumbIndex >= totalCount) {
            return
        }

        Logger.log(
            TAG, "updateThumbTexture thumbIndex=$thumbIndex totalCount=$totalCount " +
                    "timestamp = $timestamp seconds = $totalDuration"
        )
        thumbCache.put(thumbIndex, timestamp)

        view?.onCropChanged(
            totalCount,
            thumbIndex,
            width,
            height,
            frameData,
            totalDuration
        )
    }

    /**
     * Current speed ranges parsed from variableMsg, or an empty list when the parsed message has
     * no ranges.
     */
    fun currentTimeRanges(): List<TimeRange> {
        return parseVariableMsg(variableMsg) ?: emptyList()
    }

    /**
     * State 5 measures from 0, ignoring startPos; otherwise startPos times duration, truncated to
     * a Long.
     */
    private fun startTime(): Long {
        if (stateLiveData.value == 5) {
            return 0
        }
        return BigDecimal(duration).multiply(BigDecimal(startPos.toDouble())).toLong()
    }

    /**
     * Unlike startTime, this has no state exception.
     */
    private fun endTime(): Long {
        return BigDecimal(duration).multiply(BigDecimal(endPos.toDouble())).toLong()
    }


    fun notifyEntityRemoved() {
        view?.onEntityRemoved(entity)
    }

    /**
     * Media types tell the view which warning text to show; group types cancel the edit instead.
     */
    fun showDeleteWarning() {
        when (entity.fileType) {
            "np",
            "nv",
            "plv",
            "smv",
            "tlv" -> {
                // Online entries that are also downloaded get the view_warning_delete_together
                // text.
                val path = if (isOnline && entity.isDownloaded()) {
                    activity.getString(R.string.view_warning_delete_together)
                } else {
                    activity.getString(R.string.view_warning_delete)
                }
                view?.onPathChanged(path)
            }

            "btp",
            "itp" -> {
                // btp and itp show no warning here.
                view?.onEditCancel()
            }

        }
    }

    /**
     * Without the configured permissions, a request is started with code 2000 and export stops
     * there, so it must be called again after the grant.
     */
    fun startExport() {
        val permissions = PermissionConfig.getPermissions()
        if (!PermissionHelper.hasPermissions(hostContext, permissions)) {
            val msg = hostContext.getString(R.string.tip_permission)
            PermissionHelper.requestPermissions(
                view,
                msg,
                2000,
                permissions
            )
            return
        }
        Logger.log(TAG, "onExportClick entity=${entity} select=${selectedLiveData.value}")
        // Hands the view the entity, the current selection and the audio channel count, then
        // closes the export panel.
        view?.onEntityPairChanged(entity, selectedLiveData.value, audioChannels)
        exportLiveData.setValue(false)
    }

    fun confirmExport() {
        exportLiveData.setValue(false)
        view?.onEditConfirm()
    }

    /**
     * plv goes straight to export; every other type opens the export panel first.
     */
    fun exportOrEdit() {
        if (entity.fileType == "plv") {
            startExport()
        } else {
            exportLiveData.setValue(true)
            view?.onEntityIndexChanged(entity, audioChannels)
        }
    }


    /**
     * Seeks to a fraction of the full duration and clears isEnd so the next frames are tested for
     * the end again.
     */
    override fun setProgress(progress: Float) {
        isEnd = false
        // Duration 10000000 and progress 0.3 seek to 3000000; with startPos 0.25 the posted
        // relative progress is 500000.
        val progressTime = BigDecimal(duration).multiply(BigDecimal(progress.toDouble())).toLong()
        this.progress = progress
        progressLiveData.postValue(progressTime - startTime())
        Logger.log(
            TAG,
            "setProgress position = ${progress} duration = ${progressTime - startTime()}"
        )
        seek(progressTime)
    }

    /**
     * Cancelling the handler first stops a resume queued within the last 100 ms from restarting
     * playback after this pause.
     */
    override fun pause() {
        mainHandler.removeCallbacksAndMessages(null)
        super.pause()
        Logger.log(TAG, "setVideoPause isSeeking = $isSeeking isEnd = $isEnd")
        playingLiveData.postValue(false)
    }

    fun notifyEntityAction() {
        view?.onEntityUpdated(entity)
    }

    /**
     * An ended video restarts from the trim start. The actual resume and the playing flag wait 100
     * ms on the main thread, and a newer call replaces a pending one.
     */
    override fun resume() {
        Logger.log(TAG, "setVideoResume isSeeking = $isSeeking isEnd = $isEnd")
        isSeeking = false
        if (isEnd) {
            setProgress(startPos)
        }
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler
            .postDelayed({
                super.resume()
                playingLiveData.postValue(true)
            }, 100)
    }

    /**
     * Tells the view which edit target to open by type; group types also pass the current
     * selection.
     */
    fun selectForEdit() {
        when (entity.fileType) {
            "np" -> {
                view?.onEntitySelectedForEdit(entity)
            }

            "nv",
            "plv",
            "smv",
            "tlv" -> {
                view?.onEntityChanged(entity)
            }

            "btp",
            "itp" -> {
                view?.onEntitySwapped(
                    entity, selectedLiveData.value
                )
            }
        }
    }

    fun notifyEntityLoaded() {
        view?.onEntityLoaded(entity)
    }

    /**
     * Order matters: cutLastPts has to reflect the new endPos before setProgress seeks to the new
     * start and frames arrive.
     */
    fun setRange(startPos: Float, endPos: Float) {
        this.startPos = startPos
        this.endPos = endPos
        updateCutLastPts()
        setProgress(startPos)

        view?.onZoomChanged(startPos)
    }

    /**
     * Does nothing while duration is unknown or when the product is 0, for example when endPos is
     * 0.
     */
    fun updateCutLastPts() {
        if (duration == 0L) {
            return
        }
        // endPos 0.5 with duration 10000000 gives 5000000, which is stored and also passed to
        // setLastPts.
        val cutLastPts = BigDecimal(this.endPos.toDouble())
            .multiply(BigDecimal(duration)).toLong()
        if (cutLastPts == 0L) {
            return
        }
        cutLastPtsLiveData.postValue(cutLastPts)
        Logger.log(TAG, "setCutLastPts = $cutLastPts")
        setLastPts(cutLastPts.toDouble())
    }

    /**
     * Reports the previous state to the view before returning to state 0.
     */
    fun resetState() {
        val from = stateLiveData.value!!
        view?.onEditorStateChanged(from)

        setState(0)
        zoomOnEndLiveData.setValue(false)
    }

    /**
     * Publishes the choice right away. A remote member that is not downloaded is fetched under the
     * parent entity's name and type; otherwise the view gets its local path.
     */
    fun selectPano(item: PiFileEntity.Entity) {
        Logger.log(TAG, "selectPano item=$item")
        selectedLiveData.postValue(item)

        if (isOnline && !item.isDownloaded()) {
            val url = item.fileUrl
            val fileName = entity.name
            val urls = linkedMapOf<String, String>()
            urls.put(url, fileName)
            val fileType = entity.fileType
            downloadCachePano(fileType, urls)
        } else {
            view?.onNameChanged(item._filePath)
        }
    }

    /**
     * Every state change also resets the view.
     */
    fun setState(@EditorState state: Int) {
        stateLiveData.setValue(state)
        view?.onReset()
    }

    /**
     * Opens a muted preview stream on the cache URI, storing it in previewReceiver; frames from it
     * reach the view only until the main stream delivers its first frame.
     */
    fun setLiveCacheUri(cacheUri: String) {
        Logger.log(TAG, "setLiveCacheUri url=$cacheUri previewReceiver=$previewReceiver")
        previewReceiver = StreamReceiver.newInstance()
            .setUrl(cacheUri)
            .setMute(true)
            .setStreamCallback(object : StreamReceiver.StreamCallback() {

                // On start, duration comes from the preview file, playback holds still, and the
                // preview seeks to the trim start.
                override fun onStartReceived() {
                    super.onStartReceived()
                    Logger.log(TAG, "setLiveCacheUri onStartReceived")
                    this@GalleryPlayerModel.duration = previewReceiver?.getFileDuration()!!
                    previewReceiver?.pause()

                    // startTime uses the duration just read, so the seek lands at startPos of the
                    // preview.
                    val progress = startTime().toFloat() / duration
                    setPreviewProgress(progress)
                    view?.onZoomChanged(progress)
                }

                override fun onVideoUpdate(
                    frameData: Long,
                    frameType: Int,
                    width: Int,
                    height: Int,
                    timestamp: Long
                ) {
                    super.onVideoUpdate(frameData, frameType, width, height, timestamp)
                    Logger.log(
                        TAG,
                        "setLiveCacheUri onVideoUpdate preview.mp4 timestamp=$timestamp isVideoUpdated=$isVideoUpdated"
                    )
                    // After the main stream has produced a frame, preview frames are no longer
                    // sent to the view.
                    if (!isVideoUpdated) {
                        val progress = 1f.coerceAtMost(timestamp.toFloat() / duration)
                        view?.onEditProgress(
                            frameData,
                            width,
                            height,
                            timestamp,
                            progress,
                            playingLiveData.value!!
                        )
                    }
                }
            })
            .open()
    }

    /**
     * Seeks only the preview stream; a fraction of 0.5 over 10000000 seeks to 5000000 and posts it
     * minus the trim start.
     */
    fun setPreviewProgress(progress: Float) {
        val timestamp = (duration * progress).toLong()
        Logger.log(
            TAG,
            "setPreviewProgress timestamp=$timestamp isVideoUpdated=$isVideoUpdated"
        )
        progressLiveData.postValue(timestamp - startTime())
        previewReceiver?.seek(timestamp)
    }

    /**
     * Registration here is undone in onPause. Playing starts true only for video types. A pending start
     * fires onEditStart when not yet started.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        EventPoster.registerIfNotRegistered(this)
        playingLiveData.setValue(
            entity.fileType?.let { MediaPathUtils.isVideoType(it) } ?: false
        )

        if (startPendingLiveData.value == true && startedLiveData.value == false) {
            view?.onEditStart()
        }
    }

    /**
     * Cuts the speed range that contains progress so it ends at progress and keeps every other
     * range. For ranges 0.2..0.6 and 0.7..0.9 with progress 0.4, the first becomes 0.2..0.4.
     */
    fun updateSegments() {
        try {
            val deleteSpeedTimeRanges = currentTimeRanges().filter {
                // 排除progress范围内的片段，因为后续要插入progress被切割的新片段
                !((it.startPts <= progress) && (it.endPts >= progress))
            }

            // Only the first containing range is cut. When none contains progress, variableMsg is
            // not rewritten.
            val modifiedRange = currentTimeRanges().filter {
                (it.startPts <= progress) && (it.endPts >= progress)
            }
            val newSpeedTimeRanges = ArrayList<TimeRange>(deleteSpeedTimeRanges)

            if (modifiedRange.isNotEmpty()) {
                val originalRange = modifiedRange[0]

                // 修改原始时间范围的结束时间
                originalRange.endPts = progress
                newSpeedTimeRanges.remove(originalRange)

                // 添加修改后的时间范围到列表中
                newSpeedTimeRanges.add(originalRange)
                // The cut range goes after the untouched ones in the new list.
                setVariableMsg2(ChangeSpeedMessage(newSpeedTimeRanges).toString())
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * Appends a range at the current progress with the parsed scale and keeps every existing
     * range. A non-numeric scale throws NumberFormatException, which is caught, and variableMsg
     * stays unchanged.
     */
    fun addSegment(scale: String) {
        try {
            val repeatedSpeedTimeRanges = ArrayList<TimeRange>(currentTimeRanges())
            // The new range is built from progress, 1f and the scale value.
            val newTimeRange: TimeRange = TimeRange(2, progress, 1f, scale.toFloat())
            repeatedSpeedTimeRanges.add(newTimeRange)
            setVariableMsg2(ChangeSpeedMessage(repeatedSpeedTimeRanges).toString())
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * Posts the delete of this entity, hides the loading view and refreshes. A downloaded entry
     * waits for a full local reload first; an exception still hides the loading view and
     * refreshes.
     */
    fun updateDeleteFiles() {
        Logger.log(TAG, "updateDeleteFiles called.")
        try {
            activity?.let { actAvailable ->
                if (!entity.isDownloaded()) {
                    // An entry with no local copy needs no reload and is posted at once.
                    postDeleteItem(
                        entity
                    )
                    VisibilityEvents.postVisibility(false)
                    refreshView()
                } else {
                    // The loaded list is not used; the reload only finishes before the delete is
                    // posted.
                    val localModel = GalleryLocalDataModel.getInstance()
                    localModel.loadAllAsync(actAvailable) {
                        postDeleteItem(
                            entity
                        )
                        VisibilityEvents.postVisibility(false)
                        refreshView()
                    }
                }
            }
        } catch (e: Exception) {
            VisibilityEvents.postVisibility(false)
            refreshView()
        }
    }

    /**
     * Stops playback, closes the export panel, resets the zoom flag and state, and forgets filled
     * thumbnail slots so they are sent again on return; then it unregisters from EventBus.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        mainHandler.removeCallbacksAndMessages(null)

        playingLiveData.setValue(false)
        exportLiveData.setValue(false)
        zoomOnEndLiveData.setValue(false)
        // setState also makes the view reset.
        setState(0)

        thumbCache.clear()

        EventPoster.unregisterIfRegistered(this)
    }

    /**
     * Idempotent: the field is nulled, so a second call finds nothing to close.
     */
    fun closeStream() {
        Logger.log(TAG, "closeStream mStreamReceiver=$previewReceiver")
        previewReceiver?.close()
        previewReceiver = null
    }

    /**
     * 对group处理，从entry删除
     */
    private fun updateFileInGroup(item: PiFileEntity.Entity) {
        // Drops the removed member by name and moves the selection to a neighbour. Then it
        // publishes a refresh of the parent entity, online right away or after a local reload, and
        // offline after a local reload.
        val entries = entriesLiveData.value

        if (entries != null) {
            // Filtering by name removes every member sharing the removed one's name.
            var updateEntries =
                entries.filter { it.name != item.name }.toMutableList<PiFileEntity.Entity>()

            entriesLiveData.postValue(updateEntries)

            // For members a, b, c: removing b selects c and removing c selects b. A member missing
            // from the list gives index -1 and selects the first entry.
            val selectIndex = entries.indexOf(item)
            val selectedEntity = if (selectIndex < entries.size - 1) {
                entries.get(selectIndex + 1)
            } else if (selectIndex == entries.size - 1) {
                entries.get(selectIndex - 1)
            } else {
                entries.get(selectIndex)
            }

            selectedLiveData.postValue(selectedEntity)
            // selectPano posts the selection again and loads the neighbour for display.
            selectPano(selectedEntity)

            activity?.let { actAvailable ->
                if (isOnline) {
                    // A downloaded online entry reloads the local store before its refresh is
                    // posted; otherwise the refresh goes out directly.
                    if (entity.isDownloaded()) {
                        val localModel = GalleryLocalDataModel.getInstance()
                        localModel.loadAllAsync(actAvailable) {
                            postRefreshItem(
                                entity
                            )
                        }
                    } else {
                        postRefreshItem(
                            entity
                        )
                    }
                    // Online, the loading view hides without waiting for the local reload.
                    VisibilityEvents.postVisibility(false)
                } else {

                    // Offline, size, group count and child names are copied from the reloaded
                    // local entry so the posted refresh reflects the file after the removal.
                    val localModel = GalleryLocalDataModel.getInstance()
                    localModel.loadAllAsync(actAvailable) {

                        if (it.contains(entity)) {
                            val index = it.indexOf(entity)
                            if (index in 0..(it.size - 1)) {
                                val localItem = it.get(index)

                                entity.size = localItem.size
                                entity.groupCount = localItem.groupCount
                                entity.childFilesNames = localItem.childFilesNames
                            }
                        }

                        postRefreshItem(
                            entity
                        )
                        VisibilityEvents.postVisibility(false)
                    }
                }
            }
        }
    }

    /**
     * 本地的文件，需要处理config文件
     */
    fun deleteLocalPath(filepath: String?) {
        // A null path does nothing.
        Logger.log(TAG, "dealWithDeleteFileInGroup filepath=$filepath")
        if (filepath != null) {
            val deleteFile = File(filepath)
            // The config is removed before the file itself; a folder is its own config directory
            // and a file uses its parent.
            if (deleteFile.isDirectory) {
                deleteFileConfig(deleteFile, deleteFile.absolutePath)
            } else {
                deleteFileConfig(deleteFile, deleteFile.parent)
            }

            // The file is deleted only after its config entry is removed.
            MediaFileUtils.safeDeleteFile(deleteFile)
        }
    }

    /**
     * A group with one member is deleted whole. Otherwise only the selected member is removed,
     * remotely with a local cleanup in the callback when online, or from the local and cache
     * folders when offline.
     */
    fun deleteFilesInGroup() {
        var entries = entriesLiveData.value
        // A null entry list also goes to the member path below, which needs a selection.
        if (entries != null && entries.size == 1) {
            deleteFiles()
        } else {
            var item = selectedLiveData.value
            if (item != null) {
                if (isOnline) {
                    // A downloaded entity takes its group id from the matching entry in the remote
                    // store's list for its type; otherwise its own groupId is used.
                    var rootGroup = entity.groupId
                    val remoteStorage = GalleryRemoteDataModel.getInstance()
                    val entityList = remoteStorage.getEntriesFor(entity.fileType)
                    if (entityList != null && entity.isDownloaded() && entityList.contains(entity)) {
                        val index = entityList.indexOf(entity)
                        if (index >= 0 && index < entityList.size) {
                            rootGroup = entityList.get(index).groupId
                        }
                    }
                    // The remote path is the entity's URL folder plus the member's file name.
                    remoteStorage.deleteInGroup(
                        activity, rootGroup, "${entity.fileUrl}${File.separator}${item.name}",
                        entity, item
                    ) {
                        VisibilityEvents.postVisibility(true)
                        // A downloaded entity deletes the member from its local folder; any other
                        // entity updates the member list, and also posts a group delete when it is
                        // still downloading.
                        if (entity.isDownloaded()) {
                            deleteLocalPath("${entity._filePath}${File.separator}${item.name}")
                        } else {
                            if (entity.isDownloading()) {
                                postDeleteItemInGroup(entity.name, item)
                            }
                            updateFileInGroup(item)
                        }

                        // The cached copy under the entity's cache folder is removed in every
                        // case.
                        deleteLocalPath(
                            "${FilePaths.cachePath(entity.name)}${File.separator}${item.name}"
                        )
                    }
                } else {
                    // Offline removal deletes the member from the entity folder and the cache
                    // folder and posts the loading view.
                    VisibilityEvents.postVisibility(true)
                    val localPath = "${entity._filePath}${File.separator}${item.name}"
                    deleteLocalPath(localPath)

                    val cachePath = "${FilePaths.cachePath(entity.name)}${File.separator}${item.name}"

                    deleteLocalPath(cachePath)
                }
            }
        }
    }

    /**
     * 删除文件，包括文件配置的删除
     * 根据远程、本地删除
     */
    fun deleteFiles() {
        // Deletes the whole entity and its config, online inside the remote deletion callback and
        // offline at once. For plv the file's parent folder is removed instead of the file. The
        // cache folder named after the entity is removed in both cases, then updateDeleteFiles
        // posts the delete, takes the loading back and closes the player.
        if (isOnline) {
            Logger.log(
                TAG,
                "deleteFiles isDownloaded=${entity.isDownloaded()} entity=${entity}"
            )
            val remoteStorage = GalleryRemoteDataModel.getInstance()
            remoteStorage.deleteFiles(
                activity,
                listOf(entity), entity.fileType
            ) {
                VisibilityEvents.postVisibility(true)
                if (entity.isDownloaded()) {
                    val file = File(entity._filePath)
                    if (entity.fileType == "plv") {
                        val parent = file.parentFile
                        deleteLocalPath(parent?.absolutePath)
                    } else {
                        deleteLocalPath(file.absolutePath)
                    }
                }
                // 处理缓存文件
                deleteLocalPath(FilePaths.cachePath(entity.name))
                updateDeleteFiles()
            }
        } else {
            VisibilityEvents.postVisibility(true)

            val file = File(entity._filePath)
            if (entity.fileType == "plv") {
                val parent = file.parentFile
                deleteLocalPath(parent?.absolutePath)
            } else {
                deleteLocalPath(file.absolutePath)
            }

            deleteLocalPath(FilePaths.cachePath(entity.name))
            updateDeleteFiles()
        }
    }

    /**
     * Drops every speed range that contains the current progress and writes the rest back; ranges
     * that do not contain it are all kept.
     */
    fun removeOutOfRangeSegments() {
        val filterSpeedTimeRanges = currentTimeRanges().filter {
            val needRemove = (it.startPts <= progress) && (it.endPts >= progress)
            !needRemove
        }
        val repeatedSpeedTimeRanges = ArrayList<TimeRange>(filterSpeedTimeRanges)
        setVariableMsg2(ChangeSpeedMessage(repeatedSpeedTimeRanges).toString())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEndReceivedEvent(endEvent: ExportEndEvent) {
        // Export end: pause first, then mark the end, so the next resume restarts from the trim
        // start.
        Logger.log(TAG, "onEndReceivedEvent")
        pause()
        isEnd = true
        val state = stateLiveData.value
        // In states 2, 3 and 4 the view's zoom also moves to the full end, 1f.
        if (state == 4 || state == 3 || state == 2) {
            Logger.log(
                TAG,
                "onVideoUpdated state is track, is play to end, updateSeekPos 1f"
            )
            view?.onZoomChanged(1f)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartReceivedEvent(endEvent: ExportStartEvent) {
        // Export start: clears the end flag, gives the view the frame rate as an Int, turns
        // looping on and marks playback as running.
        isEnd = false
        view?.onModeChanged(videoFramerate.toInt())
        view?.onLoopChanged(true)
        playingLiveData.postValue(true)

        // While the export panel is open, playback is paused straight after starting.
        if (exportLiveData.value == true) {
            pause()
        }

        // Duration may be known by now, so the cut point is derived again.
        updateCutLastPts()
    }

    /**
     * 存储变化时，当前文件不在任何存储下则关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStorageChanged(event: StringListHolder) {
        // A downloaded entry does not depend on external storage and keeps the page open.
        if (entity.isDownloaded()) {
            return
        }
        // A null root list counts as no storage and closes the page.
        val roots = event.items
        if (roots != null) {
            // The page stays open only while some root is a prefix of the entry's remotePath.
            val filterRoots: List<String> = roots.filter {
                entity.remotePath.startsWith(it)
            }

            if (filterRoots.isEmpty()) {
                finishIfGallery()
            }
        } else {
            finishIfGallery()
        }
    }

    /**
     * Closes the host only when it is a GalleryPlayerActivity that is not already finishing.
     */
    fun finishIfGallery() {
        if (activity is GalleryPlayerActivity && !activity.isFinishing) {
            activity.finish()
        }
    }

    /**
     * Offline playback always reports connected; only online mode asks the base class.
     */
    override fun isConnected(): Boolean {
        if (isOnline) {
            return super.isConnected()
        }
        return true
    }

    /**
     * Turns looping off, then loads remotely when online and not downloaded, and from the local
     * path otherwise.
     */
    fun loadCurrentEntity() {
        view?.onLoopChanged(false)

        if (isOnline && !entity.isDownloaded()) {
            loadRemotePano(entity)
        } else {
            val fileType = entity.fileType
            val path = entity._filePath

            loadLocalPano(fileType, path)
        }
    }

    /**
     * Drops pending delayed resumes and pauses any running download.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mainHandler.removeCallbacksAndMessages(null)
        fileLoader?.pauseLoading()
    }

    /**
     * Counts down the URL map that downloadCachePano passed in, which is the caller's own map
     * object. Each finished or failed URL is removed, and loadCachePano runs when it empties, with
     * the root and name of the URL that finished last.
     */
    class CachePanoListener(
        val map: LinkedHashMap<String, String>,
        val model: GalleryPlayerModel,
        val fileType: String?
    ) : FileLoader.LoadCallback {

        /**
         * A pending URL shows the loading view.
         */
        override fun onPending(url: String?, fileName: String?) {
            VisibilityEvents.postVisibility(true)
        }

        /**
         * The loading view hides on every completion, even while other URLs are still queued.
         */
        override fun onComplete(url: String, rootPath: String?, fileName: String?) {
            VisibilityEvents.postVisibility(false)
            map.remove(url)
            // Only the completion that empties the map loads the pano, so a map of stabilization
            // plus preview loads once.
            if (map.isEmpty()) {
                model.loadCachePano(fileType, rootPath + File.separator + fileName, url)
            }
        }

        /**
         * A failure also counts down the map, so the pano still loads once every URL has ended.
         */
        override fun onError(url: String, fileName: String?, throwable: Throwable?) {
            VisibilityEvents.postVisibility(false)
            map.remove(url)

            if (map.isEmpty()) {
                // On a failure the path comes from the cache directory plus the file name instead
                // of the reported root.
                val localPano = FilePaths.getCacheDir().absolutePath + File.separator + fileName
                model.loadCachePano(fileType, localPano, url)
            }
        }
    }

    /**
     * Runs one batch at a time: the running loader is paused and replaced. The same map is handed
     * to the listener, which empties it as URLs finish, so it must not be reused by the caller.
     */
    fun downloadCachePano(fileType: String?, url: LinkedHashMap<String, String>) {
        // Pausing the previous loader stops its callbacks from loading an outdated pano.
        fileLoader?.pauseLoading()
        fileLoader = FileLoader.create()
        for ((key, value) in url) {
            Logger.log(TAG, "downloadCachePano key=$key value=$value")
            fileLoader?.addUrl(key, value)
        }
        // The callback is set after all URLs are added and before loading starts.
        fileLoader?.setCallback(CachePanoListener(url, this@GalleryPlayerModel, fileType))
        fileLoader?.load()
    }

    /**
     * Shared helpers for preview detection, speed message parsing and thumbnail counting.
     */
    companion object GalleryPlayerUtils {

        val TAG = GalleryPlayerModel::class.java.simpleName

        /**
         * A preview exists when the entry's gallery folder (if downloaded) or cache folder (if
         * not), named without the extension, holds any file ending in preview.mp4. A missing or
         * unreadable folder gives false.
         */
        fun hasPreviewVideo(entity: PiFileEntity.Entity): Boolean {
            val name = if (entity.isDownloaded()) {
                FilePaths.galleryPath(FileUtils.removeExtension(entity.name))
            } else {
                FilePaths.cachePath(FileUtils.removeExtension(entity.name))
            }
            val folder = File(name)

            // preview.mp4 命名方式
            if (folder.exists()) {
                // listFiles can return null, which the safe call turns into false.
                val files = folder.listFiles()?.filter {
                    return@filter it.name.endsWith("preview.mp4")
                }

                return files?.isNotEmpty() == true
            }

            return false
        }

        /**
         * Parses the speed message with Gson and returns its speeds list, which may be null.
         */
        fun parseVariableMsg(variableMsg: String): List<TimeRange>? {
            return Gson().fromJson(variableMsg, ChangeSpeedMessage::class.java).speeds
        }

        /*
        * pts单位是微秒
        * */
        fun thumbCount(totalDuration: Long): Int {
            // Under 20 s there is one thumbnail per started second with a minimum of 1: 7200000
            // gives 8, 0 gives 1. From 20 s on there are always 20.
            return if (20 * 1000000 > totalDuration) {
                BigDecimal.valueOf(totalDuration)
                    .divide(BigDecimal.valueOf(1000000), RoundingMode.UP)
                    .toInt().coerceAtLeast(1)
            } else {
                20
            }
        }
    }

}
