/*
 * Adapter that shows Float choices with one decimal place and highlights the item equal to
 * selectedItem.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.content.Context
import com.pi.pilot.go.ui.control2.SingleTextAdapter

class FloatGalleryAdapter : SingleTextAdapter<Float> {

    constructor(context: Context, items: List<Float>?, select: Float?) : super(
        context,
        items,
        select
    ) {
    }

    override fun isSameItem(item1: Float?, item2: Float?): Boolean {
        return item1 == item2
    }

    override fun onBindViewHolder(holder: SingleTextAdapter.SingleTextViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val items = items
        if (items != null) {
            // Throws if the list holds a null element.
            val current = items[position]!!
            holder.textView.isSelected = isSameItem(current, selectedItem)
            // Uses the default locale, so the decimal separator can be a comma.
            holder.textView.text = String.format("%.1f", current)
        }
    }

}
