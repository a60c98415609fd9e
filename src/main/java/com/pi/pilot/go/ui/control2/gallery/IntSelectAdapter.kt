/*
 * Gives single-select list adapters over Int items. Subclasses supply only the display text
 * through getLabel. This class marks the row whose value equals selectedItem.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.content.Context
import com.pi.pilot.go.ui.control2.SingleTextAdapter

abstract class IntSelectAdapter(
    context: Context,
    items: List<Int>,
    selectedItem: Int
) : SingleTextAdapter<Int>(context, items, selectedItem) {
    abstract fun getLabel(context: Context, type: Int): String

    override fun isSameItem(item1: Int, item2: Int): Boolean {
        return item1 == item2
    }

    /**
     * Delegates to isSameItem, so overriding areItemsEqual does not change how rows are marked
     * selected.
     */
    open fun areItemsEqual(item1: Int, item2: Int): Boolean {
        return this.isSameItem(item1, item2)
    }

    /**
     * The base bind runs first, then the selected state and label are set here, so these values
     * win. The !! throws if the item at position is null.
     */
    public override fun onBindViewHolder(holder: SingleTextAdapter.SingleTextViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items.get(position)!!
        holder.textView.isSelected = this.isSameItem(item, selectedItem)
        holder.textView.text = this.getLabel(context, item)
    }
}
