/*
 * Exports the part of a played-back file that lies between the fractional positions startPos and
 * endPos. startExport sends the output size and audio format to the view, seeks to the start and
 * sets exporting. Frames then arrive in dispatchVideoUpdate, which drops frames before the start,
 * records the first valid timestamp, and passes each frame with a progress fraction to the view
 * until the end timestamp, where playback pauses. EventBus events (registered in attachView,
 * dropped in release) pause playback, start an export or close the screen. firstValidTimestamp,
 * totalLength and seekTime are shared by these paths.
 */
package com.pi.pilot.go.ui.control2.gallery

import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.camera.control.ExportEndEvent
import app.camera.control.ExportStartEvent
import app.event.LogEvents
import com.pi.pi8895.R
import com.pi.pilot.go.ui.control2.ValueLiveData
import com.pi.pilot.go.ui.control2.camera.PreviewModel
import com.pi.pilot.go.utils.EventPoster
import com.pi.pilot.open.entity.PiFileEntity
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import com.pi.pilot.core.media.util.LogHelper as Logger
import java.math.BigDecimal
import java.math.RoundingMode

class GalleryExportModel(
    context: FragmentActivity,
    lifecycle: Lifecycle,
    fileEntity: PiFileEntity.Entity,
    private val online: Boolean,
    val exportSize: ExportSize,
    outType: Int
) : PreviewModel<PlaybackListener>(context, lifecycle) {
    /**
     * True only when outType is 0, and passed to the view as the output type when the export
     * starts and when it finishes.
     */
    val outTypeFlag = ObservableField(false)

    val exportDone = ObservableField(false)

    /**
     * Export progress in whole percent, 0 to 100, written by updateProgress.
     */
    val progress = ObservableField(0)

    var startPos = 0f
    var endPos = 1f
    /**
     * Set by startExport and cleared by onExportFinished; while it is true, each accepted video
     * frame calls resume().
     */
    var exporting = false
    /**
     * Set once the seek target or the end timestamp is reached, so that later frames report endPos
     * as their progress.
     */
    var finished = false

    val entity = ObservableField<PiFileEntity.Entity>()


    init {
        outTypeFlag.set(
            if (outType == 0) {
                true
            } else {
                false
            }
        )
        entity.set(fileEntity)
    }

    override fun stopStream() {
        super.stopStream()
    }

    fun getStartTimestamp(): Long {
        // After the first valid frame, its timestamp replaces the computed start. Before that the
        // start is duration times startPos, truncated: 10000 × 0.25 gives 2500.
        return if (firstValidTimestamp < 0) {
            BigDecimal(duration).multiply(BigDecimal(startPos.toDouble())).toLong()
        } else {
            firstValidTimestamp
        }
    }

    fun getEndTimestamp(): Long {
        return BigDecimal(duration).multiply(BigDecimal(endPos.toDouble())).toLong()
    }

    fun startExport() {
        exportDone.set(false)

        Logger.log(
            TAG,
            "exportVideo start=${getStartTimestamp()} end=${getEndTimestamp()} width=${exportSize.width} height=${exportSize.height}"
        )
        // When resample is set, the view is told to expect stereo audio whatever the source
        // channel count.
        val audioChannel = if (resample) {
            2
        } else {
            audioChannels
        }
        view?.onResolutionChanged(
            exportSize.width,
            exportSize.height,
            outTypeFlag.get()!!,
            audioSamplerate,
            audioChannel,
            audioBits,
            audioBitrate
        )
        // Seeking to the clip start happens before exporting is set, so frames that arrive early
        // are still filtered against the start.
        seek(getStartTimestamp())
        exporting = true
    }

    fun finishActivity() {
        // The isFinishing check stops the activity from being finished twice when several events
        // arrive.
        if (activity is GalleryExportActivity && !activity.isFinishing) {
            activity.finish()
        }
    }

    fun onExportFinished() {
        Logger.log(TAG, "exportFinish")
        stopStream()

        view?.onPlayStateChanged(outTypeFlag.get()!!)
        exportDone.set(true)
        exporting = false
    }

    fun stopPlayback() {
        view?.onStop2()
    }

    fun resetStartAndEnd(startPos: Float, endPos: Float) {
        this.startPos = startPos
        this.endPos = endPos
        // Clearing this makes getStartTimestamp work from the new startPos again, and the next
        // valid frame is recorded afresh.
        firstValidTimestamp = -1L
        Logger.log(TAG, "resetStartAndEnd startPos = $startPos endPos = $endPos")
        setProgress(startPos)
    }

    override fun attachView(view: PlaybackListener?) {
        super.attachView(view)
        EventPoster.registerIfNotRegistered(this)
    }

    override fun release() {
        super.release()
        EventPoster.unregisterIfRegistered(this)
    }

    override fun dispatchVideoUpdate(
        frameData: Long,
        w: Int,
        h: Int,
        timestamp: Long,
        variableTimestamp: Long
    ) {
        Logger.log(
            TAG,
            "onVideoUpdated timestamp = $timestamp variableTimestamp = $variableTimestamp totalDuration = $duration startPos = $startPos  start = ${getStartTimestamp()} endPos = $endPos end = ${getEndTimestamp()}"
        )
        // Without a known duration no frame position can be evaluated
        if (duration == 0L) {
            duration = getDuration()
            if (duration == 0L) return
        }
        // When the clip starts after the beginning, frames decoded before the start timestamp are
        // ignored.
        if (startPos > 0f && duration > 0L && timestamp < getStartTimestamp()) {
            return
        }
        if (exporting) {
            resume()
        }
        // Only the first accepted frame gets here. The view is moved to its position, and that
        // frame's timestamp becomes the clip start.
        if (firstValidTimestamp < 0L) {
            Logger.log(TAG, "onVideoUpdated the first valid frame")
            firstValidTimestamp = variableTimestamp
            view?.onSeek(variableTimestamp)
        }

        // True when a positive seek time has been reached (1 ≤ seekTime ≤ timestamp) or the end
        // has been passed.
        if (seekTime.value!! in 1..timestamp || timestamp >= getEndTimestamp()) {
            view?.onPositionUpdate(variableTimestamp)
            finished = true
        }
        updateProgress(timestamp)
        // The fraction of the whole file is based on the last timestamp when onLastPts has
        // reported it, and on duration otherwise. For example, 3000 / 12000 gives 0.25. The result
        // is capped at 1.
        val baseValue = if (totalLength.value!! > 0) {
            val bigDecimal = BigDecimal(timestamp).divide(
                BigDecimal(totalLength.value!!),
                8,
                RoundingMode.DOWN
            )
            bigDecimal.toFloat()
        } else {
            BigDecimal(timestamp).divide(BigDecimal(duration), 8, RoundingMode.DOWN)
                .toFloat()
        }.coerceAtMost(1f)

        val progress = if (finished) {
            endPos
        } else {
            baseValue
        }

        view?.onRecordingProgress(
            frameData,
            w,
            h,
            exportSize.width,
            exportSize.height,
            timestamp,
            variableTimestamp,
            progress,
        )
        // Playback pauses at the end timestamp so that no frames beyond the clip are decoded.
        if (timestamp >= getEndTimestamp()) {
            Logger.log(TAG, "onVideoUpdated the last valid frame")
            pause()
        }
    }

    fun updateProgress(timestamp: Long) {
        var progress = 0f
        val start = getStartTimestamp()
        val end = getEndTimestamp()

        // The fraction is cut to two decimals and then scaled. A timestamp of 4000 in a clip from
        // 2000 to 6000 gives 2000 / 4000 = 0.50, which is 50 percent. The result is capped at 100.
        val bigDecimal1 = BigDecimal(timestamp).subtract(BigDecimal(start))
        val bigDecimal2 = BigDecimal(end).subtract(BigDecimal(start))
        progress = if (duration > 0L && bigDecimal2.toLong() > 0) {
            bigDecimal1.divide(bigDecimal2, 2, RoundingMode.DOWN).toFloat()
        } else {
            0f
        }

        this.progress.set(
            BigDecimal(progress.toDouble()).multiply(BigDecimal(100))
                .toInt().coerceAtMost(100)
        )
    }

    override fun dispatchAudio(
        buffer: ByteArray?,
        length: Long,
        timestamp: Long,
        variableTimestamp: Long
    ) {
        Logger.log(
            TAG,
            "onAudioUpdate timestamp = $timestamp variableTimestamp = $variableTimestamp"
        )
        // Audio is dropped while the duration is unknown, and before the start of a clip that
        // begins after position 0. All other audio goes to the base class.
        if (duration == 0L) {

        } else if (startPos > 0f && duration > 0L && timestamp < getStartTimestamp()) {
            return
        } else {
            super.dispatchAudio(buffer, length, timestamp, variableTimestamp)
        }
    }

    override fun onStreamError(state: Int, error: Int) {
        super.onStreamError(state, error)
        // For these three error codes, a network error message is posted to the error log in
        // addition to the base handling.
        if (error == -16 || error == -11 || error == -2) {
            val msg = activity.getString(R.string.tip_net_error_try_later)
            LogEvents.postErrorLog(msg, "TAG_LOCAL")
        }
    }

    override fun onLastPts(timestamp: Long, variableTimestamp: Long) {
        super.onLastPts(timestamp, variableTimestamp)
        // postValue applies the value later on the main thread. From then on, frame progress is
        // measured against this last timestamp.
        totalLength.postValue(timestamp)
        Logger.log(
            TAG,
            "onLastPtsCallback timestamp = $timestamp variableTimestamp = $variableTimestamp"
        )
        // If the clip ends before the end of the file, the end position was already reported by
        // the frame path.
        if (endPos < 1f) {
            return
        }
        view?.onPositionUpdate(variableTimestamp)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStorageChanged(event: StringListHolder) {
        // Close the export screen when the storage holding a remote file is gone
        entity.get()?.apply {
            // Files that are already downloaded do not depend on storage. A remote file closes the
            // screen when the list is null or no entry is a prefix of its remotePath.
            if (isDownloaded()) return
            val items = event.items
            if (items != null) {
                val filtered = items.filter {
                    remotePath.startsWith(it)
                }
                if (filtered.isEmpty()) {
                    finishActivity()
                }
            } else {
                finishActivity()
            }
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEndReceivedEvent(event: ExportEndEvent) {
        Logger.log(TAG, "onEndReceivedEvent")
        pause()
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartReceivedEvent(event: ExportStartEvent) {
        Logger.log(TAG, "onStartReceivedEvent")
        // Playback pauses before the export restarts from the clip start. A positive seek time is
        // then passed on as the last pts.
        pause()
        startExport()

        val value = seekTime.value!!
        if (value > 0) {
            setLastPts(value.toDouble())
        }
    }

    override fun isConnected(): Boolean {
        // In offline mode the connection counts as always present.
        return if (online) {
            super.isConnected()
        } else {
            true
        }
    }


    /**
     * -1 means that no valid frame has been accepted since the last reset.
     */
    var firstValidTimestamp = -1L
    /**
     * Timestamp of the last frame, as reported by onLastPts. It stays 0 until then, and progress
     * falls back to duration.
     */
    val totalLength = ValueLiveData(0L)
    /**
     * A value of 0 or less means there is no seek target. A positive value marks the position at
     * which the export counts as finished.
     */
    val seekTime = ValueLiveData(0L)

    companion object {
        val TAG = GalleryExportModel::class.java.simpleName
    }
}
