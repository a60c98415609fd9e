/*
 * Maps pro-mode option keys to the labels shown for them, and treats an exposure time of zero as
 * automatic exposure.
 */
package app.camera.options

import android.content.Context
import com.pi.pi8895.R

/**
 * Pro mode related utilities.
 */
object ProModeUtils {

    fun isAutoExposure(et: Int)= et == 0


    val manualKeys = listOf("isoInManualExposure", "exposureCompensation")

    /**
     * Both ISO keys share one label, and any key not listed falls back to the exposure-time label.
     */
    @JvmStatic
    fun getLabel(context: Context, key: String) =
        when (key) {
            "exposureTime" -> context.getString(R.string.capture_pro_mode_et)
            "whiteBalance" -> context.getString(R.string.capture_pro_mode_wb)
            "exposureCompensation" -> context.getString(R.string.capture_pro_mode_ev)
            "isoInAutoExposure" -> context.getString(R.string.capture_pro_mode_iso)
            "isoInManualExposure" -> context.getString(R.string.capture_pro_mode_iso)
            else -> context.getString(R.string.capture_pro_mode_et)
        }
}
