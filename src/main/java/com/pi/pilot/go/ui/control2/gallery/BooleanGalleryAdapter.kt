/*
 * Adapter that shows boolean choices as the localized "on" or "off" text and marks the row equal
 * to selectedItem as selected.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.content.Context
import com.pi.pi8895.R
import com.pi.pilot.go.ui.control2.SingleTextAdapter
import com.pi.pilot.core.media.util.LogHelper as Logger
class BooleanGalleryAdapter : SingleTextAdapter<Boolean> {

    /**
     * Lists false before true, so "off" is shown first, which is the opposite of the order in
     * BooleanOptions.
     */
    constructor(context: Context, select: Boolean) : this(
        context,
        listOf(false, true),
        select
    ) {

    }

    constructor(context: Context, list: List<Boolean>, select: Boolean) : super(
        context,
        list,
        select
    ) {
    }

    override fun isSameItem(item1: Boolean, item2: Boolean): Boolean {
        return compareValues(item1, item2)
    }

    override fun onBindViewHolder(holder: SingleTextAdapter.SingleTextViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val current = items[position]
        Logger.log(
            tag,
            "onBindViewHolder current=$current select=$selectedItem"
        )
        // Selection is plain equality, so exactly one of the two rows is highlighted.
        holder.textView.isSelected = compareValues(current, selectedItem)
        if (current) {
            holder.textView.text = context.getString(R.string.on)
        } else {
            holder.textView.text = context.getString(R.string.off)
        }
    }

    /**
     * This member takes precedence over Kotlin's top-level compareValues, which returns an Int
     * rather than a Boolean.
     */
    fun compareValues(
        item1: Boolean,
        item2: Boolean
    ): Boolean {
        return item1 == item2
    }

}
