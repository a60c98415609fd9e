package app.ui.select

import android.content.Context
import android.text.TextUtils
import com.pi.pilot.go.ui.control2.SingleTextAdapter

/**
 * Shows each string through DocUtils.getDocForSupportValue under docKey, which may be null; the row text is the label,
 * not the raw value.
 */
class DocSelectAdapter(
    context: Context,
    items: List<String>?,
    selectedItem: String?,
    private var docKey: String?,
) : SingleTextAdapter<String>(context, items, selectedItem) {

    override fun isSameItem(item1: String, item2: String): Boolean {
        return TextUtils.equals(item1, item2)
    }

    override fun onBindViewHolder(holder: SingleTextViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        // The highlight is set by value equality with selectedItem, so it follows the selected
        // string rather than a position.
        holder.textView.isSelected = isSameItem(item, selectedItem)
        holder.textView.text = DocUtils.getDocForSupportValue(docKey, item)
    }
}
