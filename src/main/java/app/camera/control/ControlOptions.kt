/*
 * Reads, resets and writes camera options through the control service, each only while that
 * service exists and reports a connection. When it does not, LogEvents.postReset is posted and
 * null is returned. The three callback variants run the same direct functions through
 * AsyncWork.execute and pass the result to the given observer.
 */
package app.camera.control

import android.content.Context
import app.event.LogEvents
import com.pi.pilot.go.service.ControlServiceMgr2
import com.pi.pilot.go.utils.AsyncWork
import com.pi.pilot.osc2.options.PiOption2

fun queryOptions(context: Context, keys: Array<String>): PiOption2? {
    val controlService = ControlServiceMgr2.getInstance(context).service
    if (controlService != null && controlService.isConn) {
        return controlService.getOption(*keys)
    }
    LogEvents.postReset()
    return null
}

fun doResetOption(context: Context, optionName: String): PiOption2? {
    val controlService = ControlServiceMgr2.getInstance(context).service
    if (controlService != null && controlService.isConn) {
        return controlService.reset(optionName)
    }
    LogEvents.postReset()
    return null
}

/**
 * Returns null in both branches, so callers only learn whether it ran, not what setOption did.
 */
fun doSetOptions(context: Context, map: Map<String, Any>): Any? {
    val controlService = ControlServiceMgr2.getInstance(context).service
    if (controlService != null && controlService.isConn) {
        controlService.setOption(map)
    } else {
        LogEvents.postReset()
    }
    return null
}

fun fetchOptions(context: Context, keys: Array<String>, observer: AsyncWork.ToastWorkCallback<PiOption2>) {
    AsyncWork.execute({ queryOptions(context, keys) }, observer)
}

fun resetOption(context: Context, optionName: String, observer: AsyncWork.ToastWorkCallback<PiOption2>) {
    AsyncWork.execute({ doResetOption(context, optionName) }, observer)
}

fun <T> setOptions(context: Context, map: Map<String, Any>, observer: AsyncWork.WorkCallback<T>?) {
    // The null from doSetOptions reaches the observer as T.
    AsyncWork.execute({ doSetOptions(context, map) as T }, observer)
}
