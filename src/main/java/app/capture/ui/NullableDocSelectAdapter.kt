/*
 * Same as DocSelectAdapter, except the doc key may be null. DocUtils then decides the row text for
 * that key.
 */
package app.capture.ui

import android.content.Context
import app.ui.select.DocUtils

class NullableDocSelectAdapter(
    private val context: Context,
    select: String?,
    supports: List<String>?,
    private val docKey: String?
) : SelectAdapter<String>(context, select, supports) {

    override fun toDisplayText(content: String): String {
        return DocUtils.getDocForSupportValue(docKey, content)
    }
}
