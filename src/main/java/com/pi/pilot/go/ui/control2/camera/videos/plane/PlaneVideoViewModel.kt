/*
 * Holds the "_plv" plane-option state on top of ProParams, shared app-wide through getInstance. It
 * also builds the lookup keys and ratio values that views use to label options. Camera switching
 * reads the current option from liveData and saves a different alias through saveOption.
 */
package com.pi.pilot.go.ui.control2.camera.videos.plane

import android.content.Context
import app.camera.options.ProParams
import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.osc2.options.PiPlaneOption
import java.math.BigDecimal
import java.math.RoundingMode

open class PlaneVideoViewModel : ProParams<PiPlaneOption>("_plv", PiPlaneOption::class.java) {

    companion object {
        private val TAG: String = PlaneVideoViewModel::class.java.simpleName
        fun getInstance(): PlaneVideoViewModel {
            return ViewModelHelper.createAppViewModel(PilotGoApplication.instance, PlaneVideoViewModel::class.java)
        }

        /**
         * Rounds to two decimals with HALF_UP. "16:9" gives 1.78, "9:16" gives 0.56, and any other
         * string gives 0.
         */
        fun aspectRatioToFloat(aspectRatio: String): Float {
            return when (aspectRatio) {
                "16:9" -> BigDecimal.valueOf(16).divide(BigDecimal.valueOf(9), 2, RoundingMode.HALF_UP).toFloat()
                "9:16" -> BigDecimal.valueOf(9).divide(BigDecimal.valueOf(16), 2, RoundingMode.HALF_UP).toFloat()
                "1:1" -> 1F
                else -> 0F
            }
        }

        /**
         * Produces "_plv$resolutionSupport$", then the field of view, "$", and the ratio.
         */
        fun resolutionSupportKey(fieldOfView: Int, aspectRatio: String): String {
            return "_plv\$resolutionSupport\$${fieldOfView}$$aspectRatio"
        }
    }


    /**
     * Does nothing if there is no option, no alias list, or no alias other than the current one.
     */
    fun switchToOtherCamera(context: Context) {
        val option = liveData.value
        val cameraIdAliasSupport = option?.`_plv$cameraIdAliasSupport`
        if (option != null && cameraIdAliasSupport != null) {
            // Pick the first supported camera alias other than the current one
            val others = cameraIdAliasSupport.filter { it != option.`_plv$cameraIdAlias` }
            others.firstOrNull()?.let { setCameraIdAlias(context, it) }
        }
    }

    fun setCameraIdAlias(context: Context, cameraIdAlias: String) {
        saveOption(context, "_plv\$cameraIdAlias", cameraIdAlias)
    }

}
