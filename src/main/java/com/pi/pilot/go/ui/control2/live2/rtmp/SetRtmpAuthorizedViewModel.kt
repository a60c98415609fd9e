/*
 * Gives a dialog two bindable text fields, user name and password, filled once from the current
 * RTMP option value.
 */
package com.pi.pilot.go.ui.control2.live2.rtmp

import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import com.pi.pilot.go.ui.control2.BaseControlViewModel2
import app.ui.base.DialogCallback

class SetRtmpAuthorizedViewModel(context: FragmentActivity) : BaseControlViewModel2<DialogCallback>(context) {
    val userName: ObservableField<String> = ObservableField("")
    val password: ObservableField<String> = ObservableField("")

    init {
        val option = RtmpOptionManager.getInstance().liveData.value
        // liveData.value is read once and not observed, so later option changes do not reach these
        // fields; if no value has arrived yet, both fields stay as empty strings.
        if (option != null) {
            userName.set(option.`_rtmp$username`)
            password.set(option.`_rtmp$password`)
        }

    }
}
