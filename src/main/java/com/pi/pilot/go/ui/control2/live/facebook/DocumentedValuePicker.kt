/*
 * A select adapter over string values that shows each value as the documentation text looked up
 * for it under the given doc key.
 */
package com.pi.pilot.go.ui.control2.live.facebook

import android.content.Context
import app.capture.ui.SelectAdapter
import app.ui.select.DocUtils

class DocumentedValuePicker(
    private val context: Context,
    select: String?,
    supports: List<String>?,
    private var docKey: String
) : SelectAdapter<String>(context, select, supports) {
    override fun toDisplayText(content: String): String =
        DocUtils.getDocForSupportValue(docKey, content)
}
