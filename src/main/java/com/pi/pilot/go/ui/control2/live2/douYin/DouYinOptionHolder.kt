/*
 * Holds the DouYin live-capture options, typed as PiDouYinOption, under the "_douYin" key prefix.
 * The settings fragment and its view model both reach it through instance.
 */
package com.pi.pilot.go.ui.control2.live2.douYin

import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.go.ui.control2.live2.common.LiveCaptureOptions
import com.pi.pilot.osc2.options.PiDouYinOption

internal class DouYinOptionHolder : LiveCaptureOptions<PiDouYinOption>(
    "_douYin",
    PiDouYinOption::class.java
) {

    companion object {
        private val TAG = DouYinOptionHolder::class.java.simpleName

        /**
         * Each read asks ViewModelHelper for an application-scoped view model of this class, built
         * against the application instance rather than any screen.
         */
        val instance: DouYinOptionHolder
            get() = ViewModelHelper.createAppViewModel(PilotGoApplication.instance, DouYinOptionHolder::class.java) as DouYinOptionHolder
    }

}
