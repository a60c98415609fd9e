/*
 * Selection list whose rows show the DocUtils text for each supported value under a fixed,
 * non-null doc key.
 */
package app.capture.ui

import android.content.Context
import app.ui.select.DocUtils

class DocSelectAdapter(
    private val context: Context,
    select: String?,
    supports: List<String>?,
    private val docKey: String
) : SelectAdapter<String>(context, select, supports) {

    override fun toDisplayText(content: String): String {
        return DocUtils.getDocForSupportValue(docKey, content)
    }
}
