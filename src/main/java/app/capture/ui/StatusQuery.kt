/*
 * Task source that only polls the status of one command, whose id is fixed at construction. submit
 * and queryStatus both run doQuery, which asks the service captured in init for a
 * TakeCaptureEntity result. When that service is missing or disconnected, doQuery posts a reset
 * log event and returns null.
 */
package app.capture.ui

import android.content.Context
import com.pi.pilot.go.service.ControlServiceMgr2
import com.pi.pilot.go.service.impl.ControlService2
import com.pi.pilot.go.utils.TaskRunner
import com.pi.pilot.open.entity.TakeCaptureEntity
import com.pi.pilot.osc2.entity.ResultExecute
import app.event.LogEvents

class StatusQuery internal constructor(context: Context, private val commandId: String) :
    TaskRunner.TaskSource<TakeCaptureEntity?> {
    private val query: ControlService2?

    init {
        val impl = ControlServiceMgr2.getInstance(context)
        query = impl.getService()
    }

    override fun submit(): ResultExecute<TakeCaptureEntity?>? {
        return doQuery()
    }

    /**
     * Queries by the constructor's commandId, just like submit.
     */
    override fun queryStatus(commandId: String): ResultExecute<TakeCaptureEntity?>? {
        return doQuery()
    }

    private fun doQuery(): ResultExecute<TakeCaptureEntity?>? {
        var status: ResultExecute<TakeCaptureEntity?>? = null
        if (query != null && query.isConn) {
            status = query.queryStatus(
                commandId, TakeCaptureEntity::class.java
            )
        } else {
            LogEvents.postReset()
        }
        return status
    }
}
