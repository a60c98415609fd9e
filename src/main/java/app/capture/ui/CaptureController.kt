/*
 * Starts, polls and stops a capture on the connected control service, pairing each request with
 * feedback for the UI. Start and status requests each build a fresh task source and a fresh
 * CaptureProgressListener, and hand both to TaskRunner.runAsync. Stop runs through AsyncWork, with
 * visibility events posted around it. The singleton also holds the retry counter and log tag that
 * CaptureProgressListener reads and writes.
 */
package app.capture.ui

import android.content.Context
import app.camera.control.BaseCountdownViewModel
import app.event.LogEvents
import app.event.VisibilityEvents
import com.pi.pilot.go.service.ControlServiceMgr2
import com.pi.pilot.go.utils.AsyncWork
import com.pi.pilot.go.utils.TaskRunner
import com.pi.pilot.open.entity.TakeCaptureEntity
import kotlin.jvm.JvmStatic

internal object CaptureController : BaseCountdownViewModel() {
    /**
     * Simple class name, used by CaptureProgressListener as its log tag.
     */
    val tag = CaptureController::class.java.simpleName
    /**
     * Reconnection count
     */
    var retryCount = 0

    @JvmStatic
    fun queryStatus(context: Context, commandId: String) {
        val task: TaskRunner.TaskSource<TakeCaptureEntity?> =
            createStatusTask(context, commandId)
        val callback: TaskRunner.DefaultTaskCallback<TakeCaptureEntity?> = createProgressListener()
        TaskRunner.runAsync(task, callback)
    }

    @JvmStatic
    fun startCapture(context: Context) {
        val task: TaskRunner.TaskSource<TakeCaptureEntity?> =
            createStartTask(context)
        val callback: TaskRunner.DefaultTaskCallback<TakeCaptureEntity?> = createProgressListener()
        TaskRunner.runAsync(task, callback)
    }

    @JvmStatic
    fun stopCapture(context: Context) {
        // Posts visibility true when the work starts and false when it ends, around the stop
        // request.
        AsyncWork.execute({
            stopCaptureTask(
                context
            )
        }, object : AsyncWork.ToastWorkCallback<Any?>() {
            override fun onEnd() {
                super.onEnd()
                VisibilityEvents.postVisibility(false)
            }

            override fun onStart() {
                super.onStart()
                VisibilityEvents.postVisibility(true)
            }
        })
    }

    /**
     * Always returns null. When no connected service is available, it posts a reset log event
     * instead of stopping.
     */
    private fun stopCaptureTask(context: Context): Any? {
        val controlService = ControlServiceMgr2.getInstance(context).getService()
        if (controlService != null && controlService.isConn) {
            controlService.stopCapture()
        } else {
            LogEvents.postReset()
        }
        return null
    }

    private fun createStatusTask(
            context: Context,
            commandId: String
    ): TaskRunner.TaskSource<TakeCaptureEntity?> {
        return StatusQuery(context, commandId)
    }

    /**
     * Each call makes a new listener, so runs share no callback state apart from
     * CaptureController.retryCount.
     */
    private fun createProgressListener(): TaskRunner.DefaultTaskCallback<TakeCaptureEntity?> {
        return CaptureProgressListener()
    }

    private fun createStartTask(
            context: Context
    ): TaskRunner.TaskSource<TakeCaptureEntity?> {
        return CaptureTask(context)
    }
}
