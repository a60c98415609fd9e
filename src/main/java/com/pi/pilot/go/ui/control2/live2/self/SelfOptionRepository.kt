package com.pi.pilot.go.ui.control2.live2.self

import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.go.ui.control2.live2.common.LiveCaptureOptions
import com.pi.pilot.osc2.options.PiSelfOption

class SelfOptionRepository : LiveCaptureOptions<PiSelfOption> {
    constructor() : super("_self", PiSelfOption::class.java)

    companion object {
        private val TAG101 = SelfOptionRepository::class.java.simpleName

        /**
         * Get the instance of repository. Accquire the viewmodel from the viewmodelstore of an application context.
         *
         * @return the instance.
         */
        fun getInstance(): SelfOptionRepository {
            val application = PilotGoApplication.instance
            return ViewModelHelper.createAppViewModel(application, SelfOptionRepository::class.java)
        }
    }
}
