/*
 * Shows resolution strings in a single-text list and marks the one equal to the selected value.
 * Three panorama sizes are replaced by short labels, so "3840*1920" is shown as "4K", while any
 * other string, such as "1080P", is shown unchanged.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.content.Context
import com.pi.pilot.go.ui.control2.SingleTextAdapter

class ResolutionLabelAdapter(
    context: Context,
    list: MutableList<String>?,
    select: String?
) : SingleTextAdapter<String>(context, list, select) {

    override fun isSameItem(item1: String?, item2: String?): Boolean {
        return item1 == item2
    }

    override fun onBindViewHolder(holder: SingleTextAdapter.SingleTextViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // !! throws if the list holds a null entry, even though the list type allows one.
        val detail = items[position]!!

        // Mark as selected if it matches the current selected item
        holder.textView.isSelected = isSameItem(detail, selectedItem)

        // Format the resolution label
        val formattedText = when (detail) {
            "5760*2880" -> "5.7K"
            "3840*1920" -> "4K"
            "2560*1280" -> "2.5K"
            else -> detail
        }

        // Assign formatted label
        holder.textView.text = formattedText
    }
}
