/*
 * Runs roam tours and single photos on the control service through TaskRunner and turns each
 * progress report into UI state. startTour and takePicture each pair a task with a callback from
 * createTakePictureCallback, whose type (0 tour, 1 photo) picks the branch in every handler.
 * executeCommand attaches the same callback to a query for an existing command id. The callbacks
 * update the shared takingState, post bus events for the drawing, losing flag, photo count and
 * taking state, and open or close the countdown and progress dialogs. Cancel and stop run on
 * AsyncWork and call postReset when the service is missing or disconnected.
 */
package com.pi.pilot.go.ui.control2.roam

import android.content.Context
import app.sensor.orientation.OrientationCallbackBase
import com.google.gson.JsonObject
import com.pi.pi8895.R
import com.pi.pilot.go.service.ControlServiceMgr2
import com.pi.pilot.go.service.impl.ControlService2
import com.pi.pilot.go.ui.control2.DistinctLiveData
import com.pi.pilot.go.ui.control2.LoadingCallback
import com.pi.pilot.go.ui.control2.camera.photos.photo.TakePictureController
import com.pi.pilot.go.utils.AsyncWork
import com.pi.pilot.go.utils.TaskRunner
import com.pi.pilot.open.entity.TakePictureEntity2
import com.pi.pilot.osc2.entity.ExecuteProgress
import com.pi.pilot.osc2.entity.ResultExecute
import dialog.CountdownDialog
import app.event.EmptyEvents
import app.event.LogEvents.postErrorLog
import app.event.LogEvents.postReset
import com.pi.pilot.core.media.util.LogHelper as Logger

class RoamCaptureController : TakePictureController() {

    /**
     * True from the start of a tour or a photo until it ends or is stopped; RoamActivity reads it
     * as the touring state.
     */
    val takingState = DistinctLiveData(false)

    /**
     * Both submit and queryStatus check isConn on every call; when the service is missing or
     * disconnected they call postReset and return null.
     */
    private fun createStartTourCallback(context: Context, name: String): TaskRunner.TaskSource<TakePictureEntity2> {
        return object : TaskRunner.TaskSource<TakePictureEntity2> {
            val service: ControlService2?

            init {
                // The service is fetched once, when the task source is built, so both calls use
                // the same reference and only its connection state is rechecked.
                service = ControlServiceMgr2.getInstance(context).service
            }

            override fun submit(): ResultExecute<TakePictureEntity2>? {
                var result: ResultExecute<TakePictureEntity2>? = null
                if (service != null && service!!.isConn) {
                    val body = JsonObject()
                    // The tour request body holds a single sceneName property taken from the name
                    // argument.
                    body.addProperty("sceneName", name)
                    result = service!!.startTour(body)

                } else { //服务没准备好的情况
                    postReset()
                }
                return result
            }

            override fun queryStatus(id: String): ResultExecute<TakePictureEntity2>? {
                if (service != null && service!!.isConn) {
                    return service!!.queryStatus<TakePictureEntity2>(
                        id,
                        TakePictureEntity2::class.java
                    )
                } else {
                    postReset()
                }
                return null
            }
        }
    }

    fun startTour(context: Context, name: String) {
        // Type 0 selects the tour branches of the shared callback.
        TaskRunner.runAsync(createStartTourCallback(context, name), createTakePictureCallback(context, 0))
    }

    fun takePicture(context: Context) {
        val task = createTakePictureTask(context)
        // Type 1 selects the photo branches, which also drive the countdown and progress dialogs.
        val callback = createTakePictureCallback(context, 1)
        TaskRunner.runAsync(task, callback)
    }

    fun executeCommand(context: Context, commandId: String, callbackType: Int) {
        // A callbackType other than 0 or 1 matches no branch, so only the unconditional
        // photo-count post and the base-class handlers run.
        TaskRunner.runAsync(createQueryTask(context, commandId), createTakePictureCallback(context, callbackType))
    }

    /**
     * 取消拍照
     */
    fun cancelTakePictureInBackground(context: Context?) {
        AsyncWork.execute(AsyncWork.Work<Any?> {
            val service = ControlServiceMgr2.getInstance(context).service
            if (service != null && service.isConn) {
                service.cancelTakePicture()
            } else {
                // With no usable service, any open countdown dialog is closed here because no
                // cancel result will come back to close it.
                dismissCountDownDialog()
                postReset()
            }
            null
        }, object : LoadingCallback<Any?>() {
            override fun onEnd() {
                super.onEnd()
                Logger.debug(TAG, "cancelTakePicture.....onEnd")
                // Only the taking event is cleared here; takingState is left as the callbacks set
                // it.
                postTaking(false)
            }
        })
    }

    /**
     * 停止拍摄
     */
    fun stopCaptureAsync(context: Context) {
        AsyncWork.execute(AsyncWork.Work<Any?> {
            val service = ControlServiceMgr2.getInstance(context).service
            if (service != null && service.isConn) {
                service.stopCapture()
            } else {
                dismissCountDownDialog()
                postReset()
            }
            null
        }, object : LoadingCallback<Any?>() {
            override fun onEnd() {
                super.onEnd()
                // Stop resets takingState, but unlike cancel it posts no taking event.
                takingState.setValue(false)
            }
        })
    }


    /**
     * type 0：漫游拍摄；1：拍照
     */

    private fun createTakePictureCallback(context: Context, type: Int): TaskRunner.DefaultTaskCallback<TakePictureEntity2> {

        return object : TaskRunner.DefaultTaskCallback<TakePictureEntity2>() {
            override fun onStart() {
                super.onStart()
                when (type) {
                    // A tour only marks takingState; its drawing events come later from
                    // onProgress.
                    0 -> takingState.setValue(true)
                    1 -> {
                        dismissCountDownDialog()
                        takingState.setValue(true)
                        postTaking(true)
                        // Photo capture starts with the drawing hidden, and onEnd shows it again.
                        postDrawData(false, null)

                    }
                }
            }

            override fun onProgress(progress: ExecuteProgress) {
                super.onProgress(progress)

                Logger.info(TAG, "takePicture onInProgress executeProgress=$progress")
                // The photo count is posted for every progress report, whatever the type.
                postPhotoCount(progress.photoCount)
                //弹出倒计时对话框
                when (type) {
                    0 -> {

                        // A null trackState, or a value outside the four listed below, leaves the
                        // drawing events unchanged for this report.
                        if (progress.trackState != null) {
                            when (progress.trackState) {
                                "tracking" -> { // 追踪成功，显示模型
                                    postDrawVisible(false)
                                    // Only the tracking state passes a URL, so the model is drawn
                                    // from drawDataUrl only while tracking succeeds.
                                    postDrawData(true, progress.drawDataUrl)
                                    postLosing(false)
                                }

                                "losing" -> { //丢失
                                    postDrawVisible(false)
                                    // Losing keeps the drawing visible but with a null URL, and
                                    // raises the losing flag.
                                    postDrawData(true, null)
                                    postLosing(true)
                                }

                                "unInit" -> { //未初始化
                                    // The unInit and initializing states both show the
                                    // DrawVisibleEvent view and hide the drawing; the losing flag
                                    // is left unchanged.
                                    postDrawVisible(true)
                                    postDrawData(false, null)
                                }

                                "initializing" ->   //初始化中
                                {
                                    postDrawVisible(true)
                                    postDrawData(false, null)
                                }
                            }
                        }
                    }

                    1 -> {
                        // Countdown 0 shows the progress dialog. Any other value closes it and
                        // opens a countdown: with countdown 3 and flag "qry-1" the dialog uses
                        // tip1, "qry-2" uses tip2, and any other flag goes to
                        // startDelayCountdown(context, 3).
                        if (progress.countdown == 0) {
                            showProgressDialog(context)
                        } else {
                            dismissProgressDialog()
                            Logger.info(TAG, "takePicture onInProgress flag=" + progress.flag)
                            if (progress.flag == "qry-1") {
                                showCountdownDialog(context, progress.countdown, R.string.capture_functions_hide_tip1)
                            } else if (progress.flag == "qry-2") {
                                showCountdownDialog(context, progress.countdown, R.string.capture_functions_hide_tip2)
                            } else {//普通倒计时
                                startDelayCountdown(context, progress.countdown)
                            }
                        }
                    }
                }
            }

            override fun onError(name: String?, code: String?, msg: String?) {
                super.onError(name, code, msg)
                when (type) {
                    0 -> {
                        // The tour branch logs and posts any non-null message, including one with
                        // code "cancel".
                        Logger.info(TAG, "startTour onError name=$name code=$code message=$msg  ${code == "cancel"}")
                        if (msg != null) {
                            postErrorLog(msg, "TAG_OSC")
                        }
                    }
                    1 -> {
                        Logger.info(TAG, "takePicture onError name=$name code=$code message=$msg  ${code == "cancel"}")
                        // For photos, a "cancel" code is treated as a user action and not posted
                        // as an error.
                        if (code != "cancel" && msg != null) {
                            postErrorLog(msg, "TAG_OSC")
                        }
                    }
                }
            }

            override fun onEnd() {
                super.onEnd()
                when (type) {
                    0 -> {
                        Logger.info(TAG, "startTour onEnd")
                        // Ending a tour clears takingState, hides the drawing, clears the losing
                        // flag and posts taking false, whether it ended by error, stop or
                        // completion.
                        takingState.setValue(false)
                        postDrawVisible(false)
                        postDrawData(false, null)
                        postLosing(false)
                        postTaking(false)
                    }
                    1 -> {
                        Logger.info(TAG, "takePicture onEnd")
                        takingState.setValue(false)
                        postTaking(false)
                        // After a photo the drawing is shown again with a null URL, reversing the
                        // hide posted in onStart.
                        postDrawData(true, null)
                        dismissCountDownDialog()
                        dismissProgressDialog()
                    }
                }
            }

            override fun onComplete(pictureInfo: TakePictureEntity2?) {
                super.onComplete(pictureInfo)
                when (type) {
                    0 -> {
                        Logger.info(TAG, "startTour onComplete")
                    }
                    1 -> {
                        Logger.info(TAG, "takePicture onComplete " + pictureInfo?.fileUri)
                        // The empty event is posted only when the result carries a non-null
                        // fileUri.
                        if (pictureInfo != null && pictureInfo.fileUri != null) {
                            EmptyEvents.postEmpty()
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancelling this countdown cancels the capture in the background; finishing it does nothing
     * here.
     */
    override fun startDelayCountdown(context: Context, time: Int) {
        showCountDownDialog(context, time, object : OrientationCallbackBase(context) {

            override fun onFinish() {
            }

            override fun onCancel() {
                cancelTakePictureInBackground(context)
            }
        })
    }

    override fun showCountdownDialog(context: Context, time: Int, stringResId: Int) {
        // A dialog is created only when none exists, so repeated progress reports with new
        // countdown values or flags do not replace a dialog that is already open.
        if (countDownDialog == null) {
            countDownDialog = CountdownDialog(context, time, stringResId, object : OrientationCallbackBase(context) {

                override fun onFinish() {
                    dismissCountDownDialog()
                }

                override fun onCancel() {
                    cancelTakePictureInBackground(context)
                }
            })

            (countDownDialog as CountdownDialog).startCountdown()
            (countDownDialog as CountdownDialog).show()
        }
    }

    companion object {

        val TAG = RoamCaptureController::class.java.simpleName

        private var instance: RoamCaptureController? = null

        @Synchronized
        fun getInstance(): RoamCaptureController {
            // The !! holds because ensureInstance assigns the field before returning it; the lock
            // is held only when getInstance is the caller.
            return ensureInstance()!!
        }

        fun ensureInstance(): RoamCaptureController? {
            if (instance == null) {
                // The instance is created on first use, and every later call returns that same
                // instance.
                instance = RoamCaptureController()
            }
            return instance
        }

    }


}
