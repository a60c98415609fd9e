/*
 * Shows plain strings in a single-choice text list, matching items by string equality.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.content.Context
import com.pi.pilot.go.ui.control2.SingleTextAdapter

class GallerySelectAdapter(
    context: Context,
    list: List<String>,
    select: String
) : SingleTextAdapter<String>(context, list, select) {

    override fun isSameItem(item1: String, item2: String): Boolean {
        return item1 == item2
    }

    override fun onBindViewHolder(holder: SingleTextAdapter.SingleTextViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]!!
        // The row is marked selected when its string equals selectedItem. The !! throws if the
        // list holds null here.
        holder.textView.isSelected = isSameItem(item, selectedItem)
        holder.textView.text = item
    }
}
