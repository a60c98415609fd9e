/*
 * Adapts the shared SelectAdapter for string options so each row shows the text DocUtils returns
 * for docKey and that option's value.
 */
package com.pi.pilot.go.ui.control2.live.youtube

import android.content.Context
import app.capture.ui.SelectAdapter
import app.ui.select.DocUtils

internal class PrivacyOptionAdapter(private val context: Context, select: String?, supports: List<String>?, var docKey:String) :
    SelectAdapter<String>(context, select, supports) {

    override fun toDisplayText(content: String): String {
        val text = DocUtils.getDocForSupportValue(docKey,content)
        return text
    }

}
