/*
 * Shows option strings through DocUtils under a key from buildCaptureKey, which combines the fixed
 * capture mode and resolution, and highlights the row equal to selectedItem.
 */
package app.ui.select

import android.content.Context
import android.text.TextUtils
import com.pi.pilot.go.ui.control2.SingleTextAdapter

class ResolutionCaptureSelectAdapter(
    context: Context,
    items: List<String>?,
    selectedItem: String?,
    private val resolution: String,
    private val captureMode: String,
) : SingleTextAdapter<String>(context, items, selectedItem) {

    override fun isSameItem(item1: String, item2: String): Boolean {
        return TextUtils.equals(item1, item2)
    }

    override fun onBindViewHolder(holder: SingleTextViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        holder.textView.isSelected = isSameItem(item, selectedItem)
        // The key layout depends on the client version check in buildCaptureKey, so the same mode
        // and resolution can map to different keys.
        holder.textView.text = DocUtils.getDocForSupportValue(
            buildCaptureKey(context, captureMode, resolution),
            item,
        )
    }
}
