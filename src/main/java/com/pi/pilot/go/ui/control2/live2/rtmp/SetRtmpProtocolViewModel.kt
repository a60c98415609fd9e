/*
 * Exposes the current RTMP protocol and its supported list to data binding and keeps them in step
 * with the manager's liveData. It also gives the layout two lambdas: one marks the chosen entry
 * and one saves a new choice.
 */
package com.pi.pilot.go.ui.control2.live2.rtmp

import androidx.fragment.app.FragmentActivity
import com.pi.pilot.go.ui.control2.BaseControlViewModel2
import app.ui.base.DialogCallback

class SetRtmpProtocolViewModel(context: FragmentActivity) :
    BaseControlViewModel2<DialogCallback>(context) {
    var protocolSupport: Array<String>? = null

    var protocol: String? = null

    init {
        val option = RtmpOptionManager.getInstance().liveData
        // On each emission, both fields are set before the three notifications are sent, so bound
        // views read the new values.
        option.observe(context) {
            protocol = it.`_rtmp$protocol`
            protocolSupport = it.`_rtmp$protocolSupport`?.toTypedArray()
            // data binding property ids
            notifyPropertyChanged(92)
            notifyPropertyChanged(91)
            notifyPropertyChanged(48)
        }
    }

    /**
     * Before the first emission, protocol is null, so no non-null entry matches.
     */
    val judgeFunction: (String?) -> Boolean = { it == protocol }
    /**
     * Saves under the literal key "_rtmp$protocol" and always returns true; protocol changes only
     * when liveData emits again.
     */
    val selectFunction: (String) -> Boolean = {
        RtmpOptionManager.getInstance().saveOption(context, "_rtmp\$protocol", it)
        true
    }

}
