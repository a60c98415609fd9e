/*
 * Shows true/false choices as selectable text rows on top of SingleTextAdapter. Each bound row is
 * logged and marked selected when its value equals the selected one. Its label is looked up with
 * docKey and the value written as "true" or "false".
 */
package com.pi.pilot.go.ui.control2.camera.photos.photo

import android.content.Context
import com.pi.pilot.go.ui.control2.SingleTextAdapter
import com.pi.pilot.go.ui.control2.SingleTextAdapter.SingleTextViewHolder
import com.pi.pilot.core.media.util.LogHelper as Logger
import app.ui.select.DocUtils

class KeyedBooleanAdapter(
    context: Context,
    list: List<Boolean>,
    select: Boolean,
    private val docKey: String?
) : SingleTextAdapter<Boolean>(context, list, select) {

    override fun isSameItem(item1: Boolean, item2: Boolean): Boolean {
        return isSameValue(item1, item2)
    }

    override fun onBindViewHolder(holder: SingleTextViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val current = items[position] as Boolean
        Logger.log(tag, "onBindViewHolder current=$current select=$selectedItem")
        holder.textView.isSelected = isSameValue(current, selectedItem as Boolean)
        // docKey is nullable and is passed to the lookup unchanged.
        holder.textView.text = DocUtils.getDocText(docKey, current.toString())
    }

    private fun isSameValue(item1: Boolean, item2: Boolean): Boolean {
        return item1 == item2
    }
}
