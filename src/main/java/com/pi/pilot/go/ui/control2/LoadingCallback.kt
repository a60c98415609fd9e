/*
 * Extends the toast callback so each async call shows the loading indicator on start and hides it
 * on end. Non-null error messages are also logged under the OSC tag.
 */
package com.pi.pilot.go.ui.control2

import com.pi.pilot.go.utils.AsyncWork
import app.event.LogEvents
import app.event.VisibilityEvents

open class LoadingCallback<T> : AsyncWork.ToastWorkCallback<T>() {
    override fun onStart() {
        super.onStart()
        VisibilityEvents.postVisibility(true)
    }

    override fun onEnd() {
        super.onEnd()
        VisibilityEvents.postVisibility(false)
    }

    override fun onError(method: String?, errorCode: String?, message: String?) {
        super.onError(method, errorCode, message)
        if (null != message) {
            LogEvents.postErrorLog(message, "TAG_OSC")
        }
    }
}
