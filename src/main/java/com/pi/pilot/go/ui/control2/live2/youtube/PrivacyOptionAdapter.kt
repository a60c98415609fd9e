/*
 * Shows each privacy value in the selection list by its display text, looked up under the docKey
 * given to the constructor, rather than the raw value.
 */
package com.pi.pilot.go.ui.control2.live2.youtube

import android.content.Context
import com.pi.pilot.go.ui.control2.live2.SelectAdapter
import app.ui.select.DocUtils

class PrivacyOptionAdapter(context: Context, select: String?, supports: List<String>?, private var docKey: String) : SelectAdapter<String>(context, select, supports) {
    override fun formatLabel(content: String): String {
        return DocUtils.getDocForSupportValue(docKey, content)
    }
}
