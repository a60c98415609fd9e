/*
 * Maps the fan setting keys close, open and auto to localized strings. Any other key gives an
 * empty label.
 */
package com.pi.pilot.go.ui.control2.setting.fan

import android.content.Context
import com.pi.pi8895.R

object FanLabels {
    @JvmStatic
    fun fanLabel(ctx: Context, key: String): String {
        return when (key) {
            "close" -> ctx.getString(R.string.pilot_settings_fan_off)
            "open" -> ctx.getString(R.string.pilot_settings_fan_on)
            "auto" -> ctx.getString(R.string.pilot_settings_fan_auto)
            else -> ""
        }
    }
}
