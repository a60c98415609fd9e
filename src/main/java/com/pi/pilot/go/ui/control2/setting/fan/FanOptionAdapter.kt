/*
 * List adapter over fan setting keys that shows each key through FanLabels, with selection left to
 * SelectAdapter.
 */
package com.pi.pilot.go.ui.control2.setting.fan

import android.content.Context
import com.pi.pilot.go.ui.control2.live2.SelectAdapter

class FanOptionAdapter(context: Context, select: String?, supports: List<String>?) : SelectAdapter<String>(context, select, supports) {
    /**
     * Stored here because the constructor parameter is not a property.
     */
    private val context: Context = context


    override fun formatLabel(content: String): String {
        return FanLabels.fanLabel(context, content)
    }
}
