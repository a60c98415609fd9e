/*
 * Binds a list of strings to text rows, labelling each through captureModeLabel with the adapter's
 * fixed capture mode, and marks as selected the row whose string equals selectedItem.
 */
package app.ui.select

import android.content.Context
import android.text.TextUtils
import com.pi.pilot.go.ui.control2.SingleTextAdapter

class CaptureModeSelectAdapter(
    context: Context,
    items: List<String>?,
    selectedItem: String?,
    private val captureMode:String,
) : SingleTextAdapter<String>(context, items, selectedItem) {

    override fun isSameItem(item1: String, item2: String): Boolean {
        return TextUtils.equals(item1, item2)
    }

    override fun onBindViewHolder(holder: SingleTextViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        // Selection is matched by string value, not by position.
        holder.textView.isSelected = isSameItem(item, selectedItem)
        holder.textView.text = captureModeLabel(mode = captureMode, docValue = item)
    }
}
