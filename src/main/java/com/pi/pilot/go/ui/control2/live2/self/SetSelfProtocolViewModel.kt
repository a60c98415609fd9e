/*
 * Feeds the protocol picker from SelfOptionRepository and writes the user's choice back. The
 * constructor observes repository options for the activity's lifecycle, copies the current
 * protocol and supported list into fields, and notifies the binding. The two lambdas let the
 * layout test and pick a protocol. A pick saves "_self$protocol" and, once the save ends,
 * refreshes the repository, whose next emission updates selectedProtocol.
 */
package com.pi.pilot.go.ui.control2.live2.self

import androidx.fragment.app.FragmentActivity
import app.camera.control.OptionDataModel
import com.pi.pilot.go.ui.control2.BaseControlViewModel2
import com.pi.pilot.osc2.options.PiSelfOption
import app.ui.base.DialogCallback

class SetSelfProtocolViewModel : BaseControlViewModel2<DialogCallback>
    {
    var protocolSupport: Array<String?>? = null
    var selectedProtocol: String? = null

    val isSelected: (String?) -> Boolean

    val selectAction: (String) -> Boolean

    constructor(context: FragmentActivity) : super(context) {

        SelfOptionRepository.getInstance().liveData.observe(
            context
        ) { options: PiSelfOption? ->
            selectedProtocol = options!!.`_self$protocol`
            val _selfProtocolSupport: Collection<String?>? =
                options.`_self$protocolSupport`
            // The supported collection is copied into an array; when that collection is null,
            // protocolSupport becomes null.
            protocolSupport = _selfProtocolSupport?.toTypedArray<String?>()
            notifyPropertyChanged(92)
            notifyPropertyChanged(91)
            notifyPropertyChanged(48)
        }

        isSelected = { s: String? -> s == selectedProtocol }

        selectAction = { protocol: String ->
            // save the selected protocol
            SelfOptionRepository.getInstance()
                .saveOptionWithCallback(
                    context,
                    "_self\$protocol",
                    protocol,
                    object : OptionDataModel.OptionCallback {
                        override fun onEnd() {
                            SelfOptionRepository.getInstance().refreshOption(context)
                        }
                    })
            true
        }
    }
}
