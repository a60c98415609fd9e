/*
 * Adapter that shows Int choices as plain numbers and highlights the item equal to selectedItem
 * through a member equality check.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.content.Context
import com.pi.pilot.go.ui.control2.SingleTextAdapter

class IntGalleryAdapter : SingleTextAdapter<Int> {

    constructor(context: Context, list: List<Int>, select: Int) : super(
        context,
        list,
        select
    ) {
    }

    /**
     * Delegates to the member compareValues, so selection is decided by plain Int equality.
     */
    override fun isSameItem(item1: Int, item2: Int): Boolean {
        return compareValues(item1, item2)
    }

    override fun onBindViewHolder(holder: SingleTextAdapter.SingleTextViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val current = items[position]!!
        // Only the item equal to selectedItem is shown as selected.
        holder.textView.isSelected = compareValues(current, selectedItem)
        holder.textView.text = current.toString()
    }

    /**
     * This member takes precedence over Kotlin's top-level compareValues, which returns an Int.
     */
    fun compareValues(
        item1: Int,
        item2: Int
    ): Boolean {
        return item1 == item2
    }

}
