/*
 * Gives a single-select list adapter over String items. Each item is inserted into a formatted
 * label, and the row whose string equals selectedItem is marked selected.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.content.Context
import com.pi.pi8895.R
import com.pi.pilot.go.ui.control2.SingleTextAdapter

class TimeScaleAdapter(
    context: Context,
    items: List<String>,
    selectedItem: String
) : SingleTextAdapter<String>(context, items, selectedItem) {
    override fun isSameItem(item1: String, item2: String): Boolean {
        return item1 == item2
    }

    /**
     * The base bind runs first. The label comes from the cd_time_scale_format resource with the
     * item substituted, formatted in the default locale. The !! throws on a null item.
     */
    public override fun onBindViewHolder(holder: SingleTextAdapter.SingleTextViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items.get(position)!!
        holder.textView.isSelected = this.isSameItem(item, selectedItem)
        holder.textView.text = java.lang.String.format(
            holder.textView.context.getString(R.string.cd_time_scale_format),
            item
        )
    }
}
