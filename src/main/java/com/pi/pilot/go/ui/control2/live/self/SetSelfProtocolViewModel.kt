/*
 * Backs the protocol picker layout by copying the selected and supported protocols from
 * SelfOptionViewModel into bindable fields, and gives the layout judge and select lambdas. select
 * saves the chosen protocol and refreshes the options when the save ends. The resulting live data
 * update reaches the observer in init, which stores the new values and notifies the bound
 * properties.
 */
package com.pi.pilot.go.ui.control2.live.self

import androidx.fragment.app.FragmentActivity
import app.camera.control.OptionDataModel
import com.pi.pilot.go.ui.control2.BaseControlViewModel2
import app.ui.base.DialogCallback

class SetSelfProtocolViewModel(context: FragmentActivity) :
    BaseControlViewModel2<DialogCallback>(context) {
    /**
     * Both fields stay null until the first option arrives; a null support list from the option
     * leaves supportedProtocols null.
     */
    var supportedProtocols: Array<String>? = null
    var selectedProtocol: String? = null

    init {
        SelfOptionViewModel.SelfOptionCompanion.getInstance().liveData.observe(context) { option ->
            selectedProtocol = option.`_self$protocol`
            supportedProtocols =
                option.`_self$protocolSupport`?.toTypedArray()
            // Refresh the bound properties by their data-binding ids
            notifyPropertyChanged(92)
            notifyPropertyChanged(91)
            notifyPropertyChanged(48)
        }
    }

    /**
     * Marks a protocol as chosen by plain equality with selectedProtocol; before any option
     * arrives, judge(null) returns true because both sides are null.
     */
    val judge: (String?) -> Boolean =
        { protocol: String? ->
            protocol == selectedProtocol
        }

    /**
     * Returns true at once, before the save finishes, while the marked protocol only moves after
     * refreshOption updates selectedProtocol through the observer in init.
     */
    val select: (String) -> Boolean =
        { value: String ->
            SelfOptionViewModel.SelfOptionCompanion.getInstance().saveOptionWithCallback(
                context,
                "_self\$protocol", value, object : OptionDataModel.OptionCallback {
                    override fun onEnd() {
                        SelfOptionViewModel.SelfOptionCompanion.getInstance()
                            .refreshOption(context)
                    }
                })
            true
        }
}
