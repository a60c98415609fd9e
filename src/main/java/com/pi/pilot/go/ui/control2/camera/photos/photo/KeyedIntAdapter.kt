/*
 * Shows integer choices as selectable text rows, labelled by the text DocUtils returns for docKey
 * and the value's decimal string. For example, 3 is looked up as "3". A row is marked selected
 * when it equals the selected value.
 */
package com.pi.pilot.go.ui.control2.camera.photos.photo

import android.content.Context
import com.pi.pilot.go.ui.control2.SingleTextAdapter
import com.pi.pilot.go.ui.control2.SingleTextAdapter.SingleTextViewHolder
import app.ui.select.DocUtils

class KeyedIntAdapter(
    context: Context,
    list: List<Int>?,
    select: Int,
    private val docKey: String
) : SingleTextAdapter<Int>(context, list, select) {
    override fun isSameItem(item1: Int, item2: Int): Boolean {
        return isSameValue(item1, item2)
    }

    override fun onBindViewHolder(holder: SingleTextViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The list itself may be null, but the item read here must not be, or !! throws.
        val current = items[position]!!
        holder.textView.isSelected = isSameValue(current, selectedItem as Int)
        holder.textView.text = DocUtils.getDocText(docKey, current.toString())
    }

    private fun isSameValue(item1: Int, item2: Int): Boolean {
        return item1 == item2
    }
}
