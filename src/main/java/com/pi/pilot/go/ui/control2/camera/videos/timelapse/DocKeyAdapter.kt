/*
 * Single-choice text list adapter whose rows show documentation text looked up under docKey for
 * each item string, with the row equal to selectedItem marked as selected.
 */
package com.pi.pilot.go.ui.control2.camera.videos.timelapse

import android.content.Context
import app.ui.select.DocUtils
import com.pi.pilot.go.ui.control2.SingleTextAdapter

class DocKeyAdapter(context: Context, items: List<String>?, selectedItem: String?, var docKey: String)
    : SingleTextAdapter<String>(context, items, selectedItem) {

    override fun isSameItem(item1: String, item2: String): Boolean {
        return item1.equals(item2)
    }

    override fun onBindViewHolder(holder: SingleTextViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Throws if the item at this position is null.
        val text = items[position]!!

        holder.textView.isSelected = isSameItem(text, selectedItem)
        holder.textView.text = DocUtils.getDocText(docKey, text)
    }
}
