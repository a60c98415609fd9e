/*
 * Holds a username and a password as observable strings for data binding, both starting empty; all
 * other behavior comes from BaseControlViewModel2.
 */
package com.pi.pilot.go.ui.control2.live.rtmp

import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import com.pi.pilot.go.ui.control2.BaseControlViewModel2
import app.ui.base.DialogCallback

class SetRtmpAuthorizedViewModel(context: FragmentActivity) :
    BaseControlViewModel2<DialogCallback>(context) {
    val username: ObservableField<String?> = ObservableField<String?>("")
    val password: ObservableField<String?> = ObservableField<String?>("")
}
