/*
 * Selection list for one capture mode that shows each value as its mode-specific definition from
 * resolveDefinition.
 */
package app.capture.ui

import android.content.Context
import android.text.TextUtils
import com.pi.pilot.open.annotation.LiveCaptureMode

class ModeSelectAdapter(
    private val context: Context,
    @param:LiveCaptureMode private val captureMode: String,
    select: String?,
    supports: List<String>?
) : SelectAdapter<String>(context, select, supports) {

    override fun toDisplayText(content: String): String {
        val definition = resolveDefinition(captureMode, content)
        // Falls back to the raw value when the resolved text is empty.
        return if (!TextUtils.isEmpty(definition)) definition else content
    }
}
