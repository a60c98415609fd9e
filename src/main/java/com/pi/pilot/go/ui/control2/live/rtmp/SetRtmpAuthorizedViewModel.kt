package com.pi.pilot.go.ui.control2.live.rtmp

import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import com.pi.pilot.go.ui.control2.BaseControlViewModel2

class SetRtmpAuthorizedViewModel(context: FragmentActivity) :
    BaseControlViewModel2<Any?>(context) {
    val username: ObservableField<String?> = ObservableField<String?>("")
    val password: ObservableField<String?> = ObservableField<String?>("")
}
