/*
 * Drives an RTMP protocol picker from the shared RtmpOptionStore.
 */
package com.pi.pilot.go.ui.control2.live.rtmp

import androidx.fragment.app.FragmentActivity

import com.pi.pilot.go.ui.control2.BaseControlViewModel2
import app.ui.base.DialogCallback

class SetRtmpProtocolViewModel(context: FragmentActivity) :BaseControlViewModel2<DialogCallback>(context) {

    var protocolSupport: Array<String>? = null
    var protocol :String? = null

    val select:(t:String) ->Boolean
    val judge:(t:String) ->Boolean

    init {

        // Each emitted option refreshes the cached protocol and its supported list; the observer
        // follows the activity's lifecycle.
        RtmpOptionStore.getInstance().liveData.observe(context){option->
            protocol = option.`_rtmp$protocol`
            protocolSupport = option.`_rtmp$protocolSupport`?.toTypedArray()
            // data binding property ids
            notifyPropertyChanged(92)
            notifyPropertyChanged(91)
            notifyPropertyChanged(48)
        }
        
        // Marks an item as chosen when it equals the cached protocol, so the mark follows the last
        // emitted option.
        judge = {t ->
            t == protocol
        }

        // Saves the tapped protocol and returns true; protocol itself changes only when the store
        // next emits.
        select = {t->
            RtmpOptionStore.getInstance().saveOption(context, "_rtmp\$protocol", t)
            true
        }
    }
}
