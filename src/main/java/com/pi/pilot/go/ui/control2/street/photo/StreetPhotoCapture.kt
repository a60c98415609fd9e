/*
 * Runs a street-photo capture and drives its countdown UI. takePictureWithCallback starts the
 * inherited picture task on TaskRunner and sends its progress, completion, end and error events
 * through the callback from createCaptureCallback. Each progress event with a nonzero countdown
 * shows either a countdown dialog or a delay countdown, chosen by the event's flag. A zero
 * countdown shows the progress dialog instead. countDownShowing goes true when a countdown dialog
 * opens or the task starts, and false when the dialog is dismissed or the task ends; the top
 * fragment observes it to hide its buttons.
 */
package com.pi.pilot.go.ui.control2.street.photo

import android.content.Context

import app.event.LogEvents
import app.sensor.orientation.OrientationCallbackBase
import com.pi.pi8895.R
import com.pi.pilot.go.ui.control2.camera.photos.photo.TakePictureController
import com.pi.pilot.go.utils.TaskRunner
import com.pi.pilot.open.entity.TakePictureEntity2
import com.pi.pilot.osc2.entity.ExecuteProgress
import com.pi.pilot.osc2.options.PiStreetPhotoOption
import dialog.CountdownDialog
import com.pi.pilot.core.media.util.LogHelper as Logger
open class StreetPhotoCapture : TakePictureController() {
    /**
     * While countDownDialog is non-null the call does nothing, so repeated progress events keep
     * the dialog that is already open rather than stacking new ones.
     */
    override fun showCountdownDialog(context: Context, countdownSeconds: Int, messageResId: Int) {
        if (countDownDialog == null) {
            countDownDialog = CountdownDialog(context, countdownSeconds, messageResId, CountdownCallback(context, this))
            (countDownDialog as CountdownDialog).startCountdown()
            (countDownDialog as CountdownDialog).setOnDismissListener {
                // postValue is used here and below, and LiveData allows it from any thread.
                countDownShowing.postValue(false)
            }
            (countDownDialog as CountdownDialog).show()
            countDownShowing.postValue(true)
        }
    }

    // 构造拍照过程的回调
    fun createCaptureCallback(
        context: Context,
        option: PiStreetPhotoOption?,
    ): TaskRunner.DefaultTaskCallback<TakePictureEntity2> =
        object : TaskRunner.DefaultTaskCallback<TakePictureEntity2>() {
            override fun onProgress(executeProgress: ExecuteProgress) {
                super.onProgress(executeProgress)
                Logger.d(tag, "takePicture onInProgress executeProgress=$executeProgress")
                // A countdown of 0 switches to the progress dialog. Any other value closes the
                // progress dialog and picks a countdown by flag: flag "qry-2" with countdown 5
                // shows a 5-second dialog with tip2.
                if (executeProgress.countdown == 0) {
                    showProgressDialog(context)
                } else {
                    dismissProgressDialog()
                    Logger.d(tag, "takePicture onInProgress flag=${executeProgress.flag}")
                    when (executeProgress.flag) {
                        "qry-1" -> {
                            // The option's first-delay time overrides the reported countdown. If
                            // the option or the field is null, the reported value is used: with a
                            // null option and countdown 3, the dialog runs 3 seconds.
                            val delayTime = option?.`_stp$qryFirstDelayTime`
                                ?: executeProgress.countdown
                            showCountdownDialog(
                                context,
                                delayTime,
                                R.string.capture_functions_hide_tip1,
                            )
                        }
                        "qry-2" -> {
                            showCountdownDialog(
                                context,
                                executeProgress.countdown,
                                R.string.capture_functions_hide_tip2,
                            )
                        }
                        else -> {
                            // Any flag other than the two above falls back to the plain delay
                            // countdown, again preferring the option's delay time over the
                            // reported one.
                            val delayTime = option?.`_stp$delayTime` ?: executeProgress.countdown
                            startDelayCountdown(context, delayTime)
                        }
                    }
                }
            }

            override fun onComplete(takePictureEntity2: TakePictureEntity2?) {
                super.onComplete(takePictureEntity2)
                Logger.d(tag, "takePicture onComplete takePictureEntity2=$takePictureEntity2")
            }

            override fun onEnd() {
                super.onEnd()
                Logger.d(tag, "takePicture onEnd")
                // Clears both dialogs and resets the flag however the task ended, so the top
                // controls come back after success, error or cancel alike.
                dismissCountDownDialog()
                dismissProgressDialog()
                countDownShowing.postValue(false)
            }

            override fun onError(
                name: String?,
                code: String?,
                message: String?,
            ) {
                super.onError(name, code, message)
                Logger.d(tag, "takePicture onError name=$name code=$code message=$message  ${code == "cancel"}")
                // A "cancel" code and a null message are only logged. Every other error message is
                // posted under "TAG_OSC".
                if (code == "cancel" || message == null) return
                LogEvents.postErrorLog(message, "TAG_OSC")
            }

            override fun onStart() {
                super.onStart()
                // Any countdown dialog still open is closed and the state is marked as capturing,
                // so the top buttons stay hidden while the shot is taken.
                dismissCountDownDialog()
                countDownShowing.postValue(true)
            }
        }

    fun takePictureWithCallback(
        context: Context,
        option: PiStreetPhotoOption?,
    ) {
        // A new task and callback are built on each call, so the callback captures the option
        // passed for this shot.
        TaskRunner.runAsync(createTakePictureTask(context), createCaptureCallback(context, option))
    }

    /**
     * Keeps a reference to the controller that showed the dialog, so the dialog's finish and
     * cancel events act on that same instance.
     */
    class CountdownCallback(
        private val context: Context,
        private val capture: StreetPhotoCapture,
    ) : OrientationCallbackBase(context) {
        override fun onFinish() = capture.dismissCountDownDialog()

        override fun onCancel() = capture.runCapture(context)
    }

    companion object {
        private val tag = StreetPhotoCapture::class.java.simpleName
        /**
         * Created lazily and only reached through the synchronized getInstance, so concurrent
         * first calls cannot create two controllers.
         */
        private var instance3: StreetPhotoCapture? = null

        @Synchronized
        fun getInstance(): StreetPhotoCapture = ensureInstance()

        private fun ensureInstance() =
            instance3
                ?: StreetPhotoCapture().apply { instance3 = this }
    }
}
