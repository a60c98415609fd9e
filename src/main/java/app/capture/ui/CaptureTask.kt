/*
 * Task source that starts a capture and polls its status through the control service fetched at
 * construction. Both calls first check that the service exists and is connected. Otherwise they
 * post a reset log event and return null.
 */
package app.capture.ui

import android.content.Context
import app.event.LogEvents
import com.pi.pilot.go.service.ControlServiceMgr2
import com.pi.pilot.go.service.impl.ControlService2
import com.pi.pilot.go.utils.TaskRunner
import com.pi.pilot.open.entity.TakeCaptureEntity
import com.pi.pilot.osc2.entity.ResultExecute

class CaptureTask(context: Context) : TaskRunner.TaskSource<TakeCaptureEntity?> {
    /**
     * Set once in init, so this instance keeps whatever getService returned at construction.
     */
    private val service: ControlService2?

    init {
        val impl = ControlServiceMgr2.getInstance(context)
        service = impl.getService()
    }

    override fun submit(): ResultExecute<TakeCaptureEntity?>? {
        var execute: ResultExecute<TakeCaptureEntity?>? = null
        if (service != null && service.isConn) {
            execute = service.startCapture()
        } else {
            LogEvents.postReset()
        }
        return execute
    }

    override fun queryStatus(commandId: String): ResultExecute<TakeCaptureEntity?>? {
        var status: ResultExecute<TakeCaptureEntity?>? = null
        if (service != null && service.isConn) {
            // Uses the caller's commandId, whereas StatusQuery keeps its own.
            status = service.queryStatus(commandId, TakeCaptureEntity::class.java)
        } else {
            LogEvents.postReset()
        }
        return status
    }
}
