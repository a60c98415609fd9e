/*
 * Turns capture task callbacks into UI events: capture state on start and end, delayed error logs,
 * and push progress. It logs every progress report and dispatches on pushState. It uses
 * CaptureController.retryCount so that each new retry count is posted only once.
 */
package app.capture.ui

import android.os.Handler
import android.os.Looper
import app.event.CaptureEvents
import app.event.LogEvents
import com.pi.pilot.core.media.util.LogHelper as Logger
import com.pi.pilot.go.utils.TaskRunner
import com.pi.pilot.open.entity.TakeCaptureEntity
import com.pi.pilot.osc2.entity.ExecuteProgress

class CaptureProgressListener : TaskRunner.DefaultTaskCallback<TakeCaptureEntity?>() {
    override fun onStart() {
        super.onStart()
        Logger.log(CaptureController.tag, "onStart")
        CaptureEvents.postCaptureState(true)
        // Cleared so a count left over from an earlier run does not hold back this run's retry
        // notices.
        CaptureController.retryCount = 0
    }

    override fun onError(name: String?, code: String?, error: String?) {
        super.onError(name, code, error)
        if (error != null) {
            // Posted 500 ms later on the main thread. A null error posts nothing.
            Handler(Looper.getMainLooper()).postDelayed({ LogEvents.postErrorLog(error!!, "TAG_OSC") }, 500)
        }
    }

    override fun onProgress(executeProgress: ExecuteProgress) {
        super.onProgress(executeProgress)
        Logger.log(
            CaptureController.tag,
            "onInProgress executeProgress=$executeProgress"
        )
        if (executeProgress.pushState == "pushing") {
            val liveTime = executeProgress.duration
            val pushUrl = executeProgress.pushUrl
            postPushing(liveTime, pushUrl)
        } else if (executeProgress.pushState == "retrying") {
            // Example: reports with counts 1, 1, 2 post two RetryEvents, because the second 1
            // matches the stored value.
            if (executeProgress.retryReason.retryCount != CaptureController.retryCount) {
                CaptureController.retryCount = executeProgress.retryReason.retryCount
                postRetrying(executeProgress.retryReason.message)
            }
        }
    }

    override fun onEnd() {
        super.onEnd()
        CaptureEvents.postCaptureState(false)
        CaptureController.retryCount = 0
    }
}
