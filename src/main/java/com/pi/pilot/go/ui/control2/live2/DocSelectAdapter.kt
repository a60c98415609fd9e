/*
 * Selection list that labels each supported value with the text DocUtils returns for it under the
 * docKey given at construction, keeping SelectAdapter's selection and click behaviour.
 */
package com.pi.pilot.go.ui.control2.live2

import android.content.Context
import app.ui.select.DocUtils

class DocSelectAdapter(
    private val context: Context,
    selected: String?,
    supports: List<String>?,
    private val docKey: String?
) : SelectAdapter<String>(
    context, selected, supports
) {

    override fun formatLabel(content: String): String {
        return DocUtils.getDocForSupportValue(docKey, content)
    }
}
