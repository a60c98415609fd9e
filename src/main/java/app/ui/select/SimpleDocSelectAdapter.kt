/*
 * Shows each option string as its DocUtils label under the nullable docKey, reading items directly
 * by position.
 */
package app.ui.select

import android.content.Context
import com.pi.pilot.go.ui.control2.SingleTextAdapter

class SimpleDocSelectAdapter(
    context: Context,
    items: List<String>?,
    selectedItem: String?,
    private val docKey: String?,
) : SingleTextAdapter<String>(context, items, selectedItem) {

    override fun isSameItem(item1: String?, item2: String?): Boolean {
        // Kotlin == treats two nulls as equal and otherwise compares the string contents.
        return item1 == item2
    }

    override fun onBindViewHolder(holder: SingleTextViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        holder.textView.text = DocUtils.getDocForSupportValue(docKey, item)
    }
}
