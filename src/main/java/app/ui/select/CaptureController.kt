/*
 * Drives camera capture over the control service through one shared countdown view model. A
 * capture starts either by submitting a new capture command or by polling an existing command id.
 * In both cases TaskRunner runs a task source paired with one progress callback. That callback
 * shows countdown or progress dialogs, posts duration and photo countdown events, and clears state
 * when the task ends. The captureCallback and stopCallback fields each block a second start or
 * stop until the previous one ends. Losing the connection at any step dismisses the countdown
 * dialog and posts a reset log event.
 */
package app.ui.select

import android.content.Context
import app.camera.control.BaseCountdownViewModel
import app.event.DurationEvents
import app.event.EmptyEvents
import app.event.LogEvents
import app.event.PhotoCountdownEvents
import com.pi.pilot.core.media.util.LogHelper as Logger
import app.sensor.orientation.OrientationCallbackBase
import com.pi.pilot.go.service.ControlServiceMgr2
import com.pi.pilot.go.service.impl.ControlService2
import com.pi.pilot.go.utils.AsyncWork
import com.pi.pilot.go.utils.TaskRunner
import com.pi.pilot.go.utils.TaskRunner.DefaultTaskCallback
import com.pi.pilot.go.utils.TaskRunner.TaskWorker
import com.pi.pilot.go.utils.TaskRunner.TaskSource
import com.pi.pilot.open.entity.TakeCaptureEntity
import com.pi.pilot.osc2.entity.ExecuteProgress
import com.pi.pilot.osc2.entity.ResultExecute

class CaptureController private constructor() : BaseCountdownViewModel() {
    /**
     * Non-null while a capture task runs. Either start method sets it, and only the progress
     * callback's onEnd clears it, so start calls made in between are ignored.
     */
    private var captureCallback: TaskWorker<TakeCaptureEntity>? = null
    /**
     * Non-null while a stop request is pending, and cleared in that request's onEnd.
     */
    private var stopCallback: AsyncWork.WorkRunnable<Any>? = null

    /**
     * Task source for a fresh capture: submit sends the start command, and queryStatus polls
     * whatever command id it is given.
     */
    private class CaptureStarter(context: Context, _ctl: CaptureController) :
        TaskSource<TakeCaptureEntity> {
        private val ctl = _ctl
        /**
         * The service is looked up once at construction, but its connection is still checked
         * before each request.
         */
        private val service: ControlService2? = ControlServiceMgr2.getInstance(context).service

        override fun submit(): ResultExecute<TakeCaptureEntity>? {
            var commandEntity: ResultExecute<TakeCaptureEntity>? = null
            // When disconnected, it dismisses the countdown dialog, posts a reset and returns
            // null.
            if (service?.isConn == true) {
                commandEntity = service.startCapture()
            } else {
                ctl.dismissCountDownDialog()
                LogEvents.postReset()
            }
            return commandEntity
        }

        override fun queryStatus(commandId: String): ResultExecute<TakeCaptureEntity>? {
            var commandEntity: ResultExecute<TakeCaptureEntity>? = null
            if (service?.isConn == true) {
                commandEntity = service.queryStatus(commandId, TakeCaptureEntity::class.java)
            } else {
                ctl.dismissCountDownDialog()
                LogEvents.postReset()
            }
            return commandEntity
        }
    }

    /**
     * Task source that attaches to an existing command: both submit and queryStatus poll the
     * stored commandId and ignore the id passed in.
     */
    private class StatusQuery(
        context: Context,
        private val commandId: String,
        _ctl: CaptureController
    ) : TaskSource<TakeCaptureEntity> {
        private val ctl = _ctl
        private val service: ControlService2? = ControlServiceMgr2.getInstance(context).service

        override fun submit(): ResultExecute<TakeCaptureEntity>? {
            return queryStatus()
        }

        override fun queryStatus(commandId: String): ResultExecute<TakeCaptureEntity>? {
            return queryStatus()
        }

        private fun queryStatus(): ResultExecute<TakeCaptureEntity>? {
            var commandEntity: ResultExecute<TakeCaptureEntity>? = null
            if (service?.isConn == true) {
                commandEntity = service.queryStatus(commandId, TakeCaptureEntity::class.java)
            } else {
                ctl.dismissCountDownDialog()
                LogEvents.postReset()
            }
            return commandEntity
        }
    }

    /**
     * Ignored while a capture is running. Passing delay 0 means the countdown shown always comes
     * from device progress.
     */
    fun startCaptureByCommand(context: Context, commandId: String) {
        if (captureCallback == null) {
            captureCallback = TaskRunner.runAsync(
                newQueryCallback(context, commandId),
                newProgressListener(context, 0)
            )
        }
    }

    /**
     * Only shows the countdown dialog and does not start a capture. Cancelling the dialog sends a
     * stop request through CancelListener.
     */
    fun startCaptureAfterDelay(context: Context, delayTime: Int) {
        showCountDownDialog(context, delayTime, CancelListener(context, this))
    }

    /**
     * Starts a new capture unless one is running. A nonzero delayTime replaces the device
     * countdown in the dialog.
     */
    fun startCaptureWithDelay(context: Context, delayTime: Int) {
        if (captureCallback == null) {
            captureCallback =
                TaskRunner.runAsync(newStartCallback(context), newProgressListener(context, delayTime))
        }
    }

    private class CancelListener(private val context: Context, _ctl: CaptureController) :
        OrientationCallbackBase(context) {
        private val ctl = _ctl

        override fun onFinish() {
        }

        override fun onCancel() {
            ctl.stopCapture(context)
        }
    }

    /**
     * A second call while a stop is pending is dropped. The work returns null because only its
     * side effect is used.
     */
    fun stopCapture(context: Context) {
        if (stopCallback == null) {
            stopCallback = AsyncWork.execute({
                val service = ControlServiceMgr2.getInstance(context).service
                if (service?.isConn == true) {
                    service.stopCapture()
                } else {
                    dismissCountDownDialog()
                    LogEvents.postReset()
                }
                null
            }, object : AsyncWork.ToastWorkCallback<Any>() {
                override fun onEnd() {
                    super.onEnd()
                    stopCallback = null
                }
            })
        }
    }

    private fun newStartCallback(context: Context): TaskSource<TakeCaptureEntity> {
        return CaptureStarter(context, this)
    }

    private fun newQueryCallback(
        context: Context,
        commandId: String
    ): TaskSource<TakeCaptureEntity> {
        return StatusQuery(context, commandId, this)
    }

    private fun newProgressListener(
        context: Context,
        delayTime: Int
    ): DefaultTaskCallback<TakeCaptureEntity> {
        return object : DefaultTaskCallback<TakeCaptureEntity>() {
            /**
             * Entering the running state replaces any countdown dialog and sets countDownShowing
             * to true.
             */
            override fun onStart() {
                super.onStart()
                dismissCountDownDialog()
                countDownShowing.postValue(true)
            }

            override fun onProgress(progress: ExecuteProgress) {
                super.onProgress(progress)
                // A non-empty photo progress list marks a photo capture. Otherwise the countdown
                // and duration fields are read instead.
                val photoProgress = progress.doPhotoProgress
                if (photoProgress.isNullOrEmpty()) {
                    val countdown = progress.countdown
                    // A countdown of 0 means recording is under way, so durations are posted.
                    // Elapsed time defaults to "00:00:00", and media duration defaults to the
                    // elapsed value.
                    if (countdown == 0) {
                        val duration = progress.duration ?: "00:00:00"
                        var mediaDuration = progress.mediaDuration ?: duration
                        DurationEvents.postDuration(duration, mediaDuration)
                    } else {
                        var waitTime = countdown
                        // Example: a device countdown of 5 with delayTime 3 shows 3, and with
                        // delayTime 0 it shows 5.
                        if (delayTime != 0) {
                            waitTime = delayTime
                        }
                        startCaptureAfterDelay(context, waitTime)
                    }
                } else {
                    // The progress dialog shows for more than one entry, or for a single entry
                    // whose countdown has reached 0. A single entry that is still counting hides
                    // it.
                    if (photoProgress.size > 1) {
                        showProgressDialog(context)
                    } else {
                        if (photoProgress[0].countdown == 0) {
                            showProgressDialog(context)
                        } else {
                            dismissProgressDialog()
                        }
                    }
                    // Only the first entry's countdown is posted, together with the total photo
                    // count.
                    PhotoCountdownEvents.postPhotoCountdown(progress.photoCount, photoProgress[0].countdown)
                }
            }

            /**
             * Hides both dialogs, resets the flag and clears captureCallback so that a new capture
             * can start.
             */
            override fun onEnd() {
                super.onEnd()
                Logger.d(TAG, "onEnd")
                dismissProgressDialog()
                dismissCountDownDialog()
                countDownShowing.postValue(false)
                captureCallback = null
                EmptyEvents.postEmpty()
            }

            override fun onComplete(result: TakeCaptureEntity?) {
                super.onComplete(result)
                Logger.d(TAG, "onComplete")
            }

            override fun onError(trace: String?, code: String?, msg: String?) {
                super.onError(trace, code, msg)
                Logger.d(TAG, "onError")
                // An error without a message is only written to the debug log.
                if (msg != null) {
                    LogEvents.postErrorLog(msg, "TAG_OSC")
                }
            }
        }
    }

    /**
     * Lazy singleton: createInstanceIfNeeded builds the instance on first use, and getInstance
     * returns it.
     */
    companion object {
        @JvmField
        val TAG: String = CaptureController::class.java.simpleName

        private var instance: CaptureController? = null

        @Synchronized
        fun getInstance(): CaptureController {
            return createInstanceIfNeeded()!!
        }

        fun createInstanceIfNeeded(): CaptureController? {
            if (null == instance) {
                instance = CaptureController()
            }
            return instance
        }
    }
}
