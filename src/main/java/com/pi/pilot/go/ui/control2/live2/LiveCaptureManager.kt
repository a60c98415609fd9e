/*
 * Drives camera live capture through the connected control service: starting, querying a command's
 * status and stopping. Start and query each hand TaskRunner a TaskSource, which holds the service
 * looked up when it was built, plus a fresh ProgressCallback. That callback turns ExecuteProgress
 * updates into ProgressEvent or RetryEvent posts through LiveEventPoster, and flags the capture
 * state through CaptureEvents. When the service is missing or not connected, each path posts
 * LogEvents.postReset and yields null instead of a result. Stopping runs on AsyncWork with
 * visibility posts around the work, and the retry counter lives on the singleton, so every
 * ProgressCallback shares it.
 */
package com.pi.pilot.go.ui.control2.live2

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.pi.pilot.go.service.ControlServiceMgr2
import com.pi.pilot.go.service.impl.ControlService2
import com.pi.pilot.go.utils.AsyncWork
import com.pi.pilot.go.utils.TaskRunner
import com.pi.pilot.open.entity.TakeCaptureEntity
import com.pi.pilot.osc2.entity.ExecuteProgress
import com.pi.pilot.osc2.entity.ResultExecute
import app.camera.control.BaseCountdownViewModel
import app.event.CaptureEvents
import app.event.LogEvents
import app.event.VisibilityEvents
import com.pi.pilot.core.media.util.LogHelper as Logger
object LiveCaptureManager : BaseCountdownViewModel() {
    /**
     * Also used as the log tag by the nested ProgressCallback.
     */
    private val TAG = LiveCaptureManager::class.java.simpleName

    @JvmStatic
    fun sendCommand(context: Context, commandId: String) {
        // The query source ignores the id passed to queryStatus, so submit and every status poll
        // both ask for the same commandId.
        val callback = createQueryCallback(context, commandId)
        TaskRunner.runAsync(callback, createProgressCallback())
    }

    @JvmStatic
    fun startCapture(context: Context) {
        // Unlike sendCommand, submit here starts the capture, and status polls use whatever id
        // TaskRunner passes to queryStatus.
        TaskRunner.runAsync(createStartCallback(context), createProgressCallback())
    }

    @JvmStatic
    fun stopCaptureWithProgress(context: Context) {
        // Posts visibility true when the work starts and false when it ends; the super calls keep
        // the ToastWorkCallback behaviour.
        AsyncWork.execute(
            { stopCaptureTask(context) },
            object : AsyncWork.ToastWorkCallback<Any>() {
                override fun onStart() {
                    super.onStart()
                    VisibilityEvents.postVisibility(true)
                }

                override fun onEnd() {
                    super.onEnd()
                    VisibilityEvents.postVisibility(false)
                }
            })
    }

    private fun stopCaptureTask(context: Context): Any? {
        val controller = ControlServiceMgr2.getInstance(
            context
        ).service
        // Without a connected service nothing is stopped and a reset log event is posted instead;
        // the task result is null in both cases.
        if (controller != null && controller.isConn) {
            controller.stopCapture()
        } else {
            LogEvents.postReset()
        }
        return null
    }

    private fun createQueryCallback(
        context: Context,
        commandId: String
    ): TaskRunner.TaskSource<TakeCaptureEntity> {
        return object : TaskRunner.TaskSource<TakeCaptureEntity> {
            private val service: ControlService2?

            init {
                // The service reference is taken once, when the source is built; only isConn is
                // checked again on each call.
                this.service = ControlServiceMgr2.getInstance(context).service
            }

            override fun submit(): ResultExecute<TakeCaptureEntity>? {
                return this.executeQuery()
            }

            override fun queryStatus(id: String): ResultExecute<TakeCaptureEntity>? {
                return this.executeQuery()
            }

            /**
             * Returns the service's status result typed as TakeCaptureEntity, or posts a reset and
             * returns null when the service is absent or disconnected.
             */
            private fun executeQuery(): ResultExecute<TakeCaptureEntity>? {
                val result =
                    if (this.service != null && this.service.isConn) {
                        service.queryStatus(
                            commandId,
                            TakeCaptureEntity::class.java
                        )
                    } else {
                        LogEvents.postReset()
                        null
                    }
                return result
            }
        }
    }

    private fun createProgressCallback(): TaskRunner.DefaultTaskCallback<TakeCaptureEntity> {
        return ProgressCallback()
    }

    private fun createStartCallback(context: Context): TaskRunner.TaskSource<TakeCaptureEntity> {
        return object : TaskRunner.TaskSource<TakeCaptureEntity> {
            private val service: ControlService2?

            init {
                this.service = ControlServiceMgr2.getInstance(context).service
            }

            /**
             * Sends startCapture; a missing or disconnected service posts a reset and returns
             * null.
             */
            override fun submit(): ResultExecute<TakeCaptureEntity>? {
                val execute =
                    if (this.service != null && this.service.isConn) {
                        service.startCapture()
                    } else {
                        LogEvents.postReset()
                        null
                    }
                return execute
            }

            /**
             * Polls status for the id it is given, unlike the query source, which ignores it.
             */
            override fun queryStatus(id: String): ResultExecute<TakeCaptureEntity>? {
                val execute =
                    if (this.service != null && this.service.isConn) {
                        service.queryStatus(
                            id,
                            TakeCaptureEntity::class.java
                        )
                    } else {
                        LogEvents.postReset()
                        null
                    }
                return execute
            }
        }
    }

    /**
     * Last retry count reported while pushState was retrying; reset to 0 at start and at end so
     * that a new capture posts its first retry.
     */
    private var retryCount: Int = 0

    private class ProgressCallback() : TaskRunner.DefaultTaskCallback<TakeCaptureEntity>() {
        override fun onStart() {
            super.onStart()
            Logger.log(TAG, "onStart")
            CaptureEvents.postCaptureState(true)
            retryCount = 0
        }

        /**
         * A null message posts nothing; otherwise the error log with tag TAG_OSC is posted on the
         * main thread 500 ms later.
         */
        override fun onError(name: String?, code: String?, message: String?) {
            super.onError(name, code, message)
            message?.let {
                Handler(Looper.getMainLooper()).postDelayed({
                    LogEvents.postErrorLog(it, "TAG_OSC")
                }, 500)
            }
        }

        override fun onProgress(executeProgress: ExecuteProgress) {
            super.onProgress(executeProgress)
            Logger.log(TAG, "onInProgress executeProgress=$executeProgress")
            // Only two push states act: pushing posts progress with the duration as live time,
            // retrying may post a retry, and any other state is only logged.
            if (executeProgress.pushState == "pushing") {
                val duration = executeProgress.duration
                LiveEventPoster.postProgress(
                    duration,
                    executeProgress.pushUrl, executeProgress.networkSpeed,
                    executeProgress.definition
                )
            } else if (executeProgress.pushState == "retrying") {
                // Posts a retry only when the count changes: with the counter at 0, reports of 1,
                // 1, 2 post two RetryEvents, and a report of 0 posts none.
                if (executeProgress.retryReason.retryCount != retryCount) {
                    retryCount = executeProgress.retryReason.retryCount
                    LiveEventPoster.postRetry(executeProgress.retryReason.message)
                }
            }
        }

        /**
         * Clears the capture flag and the retry counter once the task ends.
         */
        override fun onEnd() {
            super.onEnd()
            CaptureEvents.postCaptureState(false)
            retryCount = 0
        }
    }
}
