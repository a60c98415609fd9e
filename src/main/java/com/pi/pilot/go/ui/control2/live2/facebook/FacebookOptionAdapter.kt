/*
 * Shows each option through a label looked up by DocUtils.getDocForSupportValue, using the doc key
 * given at construction with the raw option value.
 */
package com.pi.pilot.go.ui.control2.live2.facebook

import android.content.Context
import app.ui.select.DocUtils
import com.pi.pilot.go.ui.control2.live2.SelectAdapter

internal class FacebookOptionAdapter(
    context: Context, select: String?, supports: MutableList<String>?,
    docKey: String
) : SelectAdapter<String>(context, select, supports) {
    private val context: Context
    private var docKey: String

    init {
        this.context = context
        this.docKey = docKey
    }

    /**
     * Called per raw value; for example, the privacy screen passes the key
     * "_facebook$privacySupport", so every row label comes from that key.
     */
    override fun formatLabel(content: String): String {
        return DocUtils.getDocForSupportValue(
            docKey,
            content
        )
    }
}
