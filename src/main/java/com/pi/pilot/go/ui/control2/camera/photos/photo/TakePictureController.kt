/*
 * Runs a camera capture and the dialogs around it. startTakePicture gives TaskRunner a task that
 * submits takePicture and then polls its status by id, while startStatusQuery polls a command id
 * that was already issued. Both use the callback from createCaptureCallback, which turns progress
 * reports into a progress dialog or a countdown dialog, and clears the dialogs and
 * countDownShowing in onEnd. Cancelling a countdown dialog calls runCapture, which cancels the
 * capture on the camera. Dialog state lives in the inherited countDownDialog and countDownShowing
 * fields, which are shared through the instance held by the companion.
 */
package com.pi.pilot.go.ui.control2.camera.photos.photo

import android.content.Context
import com.pi.pi8895.R
import com.pi.pilot.go.service.ControlServiceMgr2
import com.pi.pilot.go.utils.AsyncWork
import com.pi.pilot.go.utils.TaskRunner
import com.pi.pilot.open.entity.TakePictureEntity2
import com.pi.pilot.osc2.entity.ExecuteProgress
import com.pi.pilot.osc2.entity.ResultExecute
import com.pi.pilot.osc2.options.PiPhotoOption
import app.camera.control.BaseCountdownViewModel
import dialog.CountdownDialog
import app.event.EmptyEvents
import app.event.LogEvents
import com.pi.pilot.core.media.util.LogHelper as Logger
import app.sensor.orientation.OrientationCallbackBase

open class TakePictureController :
     BaseCountdownViewModel() {

    companion object {
        private val TAG = TakePictureController::class.java.simpleName
        /**
         * Created lazily by getOrCreate and then reused, so every getInstance caller works on the
         * same dialog state.
         */
        private var instance: TakePictureController? = null
        @Synchronized
        fun getInstance(): TakePictureController {
            // The !! cannot fail here because getOrCreate assigns instance before returning it.
            return  getOrCreate()!!
        }

        fun getOrCreate(): TakePictureController? {
            if (instance == null) {
                instance = TakePictureController()
            }
            return instance
        }
    }

    /**
     * The callback gets no option, so countdown dialogs for a resumed command always use the
     * counts the camera reports.
     */
    fun startStatusQuery(context: Context, commandId: String) {
        TaskRunner.runAsync(createQueryTask(context, commandId), createCaptureCallback(context, null))
    }

    /**
     * On this path, finishing the countdown does nothing, while cancelling it cancels the capture
     * through runCapture.
     */
    open fun startDelayCountdown(context: Context, delayTime: Int) {
        showCountDownDialog(context, delayTime, object : OrientationCallbackBase(context) {
            override fun onFinish() {}
            override fun onCancel() {
                runCapture(context)
            }
        })
    }

    open fun showCountdownDialog(context: Context, delayTime: Int, resId: Int) {
        // A dialog is built only when none is held, so progress updates that arrive while one is
        // open neither restart nor replace it.
        if (countDownDialog == null) {
            countDownDialog = CountdownDialog(context, delayTime, resId, object : OrientationCallbackBase(context) {
                override fun onFinish() {
                    dismissCountDownDialog()
                }

                override fun onCancel() {
                    runCapture(context)
                }
            })
            (countDownDialog as CountdownDialog).startCountdown()
            (countDownDialog as CountdownDialog).show()
        }
    }

    /**
     * option supplies preferred delay values for the countdown dialogs; pass null to use the
     * camera's reported countdown instead.
     */
    fun startTakePicture(context: Context, option: PiPhotoOption?) {
        TaskRunner.runAsync(createTakePictureTask(context), createCaptureCallback(context, option))
    }

    fun runCapture(context: Context?) {
        AsyncWork.execute({
            // Cancels the capture on the camera; when disconnected only the local state is reset
            val service = ControlServiceMgr2.getInstance(context).service
            if (service != null && service.isConn) {
                service.cancelTakePicture()
            } else {
                dismissCountDownDialog()
                LogEvents.postReset()
            }
            // The work returns null because only its side effects matter; onEnd clears
            // countDownShowing whichever branch ran.
            null
        }, object : AsyncWork.ToastWorkCallback<Any?>() {
            override fun onEnd() {
                super.onEnd()
                countDownShowing.postValue(false)
            }
        })
    }

    fun createQueryTask(context: Context, commandId: String): TaskRunner.TaskSource<TakePictureEntity2> {
        return object : TaskRunner.TaskSource<TakePictureEntity2> {
            /**
             * The service is looked up once, when the task is built; each call still rechecks
             * isConn before using it.
             */
            private val service =
                 ControlServiceMgr2.getInstance(context).service

            override fun submit(): ResultExecute<TakePictureEntity2>? {
                return queryCommandStatus()
            }

            /**
             * The id that TaskRunner passes is ignored in favour of the captured commandId.
             */
            override fun queryStatus(id: String): ResultExecute<TakePictureEntity2>? {
                return queryCommandStatus()
            }

            // Both steps poll the status of the already known command id
            fun queryCommandStatus(): ResultExecute<TakePictureEntity2>? {
                if (service != null && service.isConn) {
                    return service.queryStatus(
                        commandId,
                        TakePictureEntity2::class.java
                    )
                } else {
                    // When disconnected, the dialog is dismissed, a reset event is posted and null
                    // is returned to TaskRunner.
                    dismissCountDownDialog()
                    LogEvents.postReset()
                }
                return null
            }
        }
    }

    fun createCaptureCallback(context: Context?, option: PiPhotoOption?): TaskRunner.DefaultTaskCallback<TakePictureEntity2> {
        return object : TaskRunner.DefaultTaskCallback<TakePictureEntity2>() {
            override fun onComplete(takePictureEntity2: TakePictureEntity2?) {
                super.onComplete(takePictureEntity2)
                Logger.log(TAG, "takePicture onComplete takePictureEntity2=$takePictureEntity2")
            }
            /**
             * Closes both dialogs and clears countDownShowing; onComplete and onError only log and
             * post, and leave this cleanup to onEnd.
             */
            override fun onEnd() {
                super.onEnd()
                Logger.log(TAG, "takePicture onEnd")
                dismissCountDownDialog()
                dismissProgressDialog()
                countDownShowing.postValue(false)
                EmptyEvents.postEmpty()
            }
            override fun onError(name: String?, code: String?, message: String?) {
                super.onError(name, code, message)
                Logger.log(TAG,"takePicture onError name=$name code=$code message=$message  ${ code == "cancel"}")
                // Errors with code "cancel" are only logged; other errors are posted as an error
                // log when they carry a message.
                if (code != "cancel" && message != null) {
                    LogEvents.postErrorLog( message, "TAG_OSC")
                }
            }

            override fun onStart() {
                super.onStart()
                // Closes any held countdown dialog, then sets countDownShowing to true for
                // observers.
                dismissCountDownDialog()
                countDownShowing.postValue(true)
            }

            override fun onProgress(executeProgress: ExecuteProgress) {
                super.onProgress(executeProgress)
                Logger.log(TAG, "takePicture onInProgress executeProgress=$executeProgress")
                // A countdown of 0 shows the progress dialog; any other value closes it and picks
                // a countdown dialog by flag.
                if (executeProgress.countdown == 0) {
                    showProgressDialog(context!!)
                } else {
                    dismissProgressDialog()
                    Logger.log(TAG,"takePicture onInProgress flag=${executeProgress.flag }")
                    when(executeProgress.flag) {
                        "qry-1" -> {
                            // Prefers the option's _np$qryFirstDelayTime: with an option value of
                            // 5 and a reported countdown of 3, the dialog counts from 5, and with
                            // no option it counts from 3.
                            showCountdownDialog(context!!, option?.`_np$qryFirstDelayTime` ?: executeProgress.countdown, R.string.capture_functions_hide_tip1)
                        }
                        "qry-2" -> {
                            // qry-2 always uses the reported countdown, with a different tip
                            // string.
                            showCountdownDialog(context!!, executeProgress.countdown, R.string.capture_functions_hide_tip2)
                        }
                        else -> {
                            // Any other flag goes to startDelayCountdown, which prefers
                            // _np$delayTime over the reported countdown.
                            startDelayCountdown(context!!, option?.`_np$delayTime` ?: executeProgress.countdown)
                        }
                    }
                }
            }
        }
    }

    fun createTakePictureTask(context: Context): TaskRunner.TaskSource<TakePictureEntity2> {
        return object : TaskRunner.TaskSource<TakePictureEntity2> {
            private val service =
                ControlServiceMgr2.getInstance(context).service
            /**
             * Submits a new capture; when disconnected, it clears the dialog, posts a reset and
             * returns null.
             */
            override fun submit(): ResultExecute<TakePictureEntity2>? {
                return if (service != null && service.isConn) {
                    service.takePicture()
                } else {
                    dismissCountDownDialog()
                    LogEvents.postReset()
                    null
                }
            }
            /**
             * Polls the id supplied by TaskRunner, with the same handling for a lost connection as
             * submit.
             */
            override fun queryStatus(id: String): ResultExecute<TakePictureEntity2>? {
                if (service != null && service.isConn) {
                    return service.queryStatus(
                        id,
                        TakePictureEntity2::class.java
                    )
                } else {
                    dismissCountDownDialog()
                    LogEvents.postReset()
                }
                return null
            }
        }
    }
}
