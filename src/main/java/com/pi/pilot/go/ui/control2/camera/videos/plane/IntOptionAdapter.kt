/*
 * Shows each integer option as a text row whose label DocUtils looks up from docKey and the
 * number's string form. A row is marked selected when it equals selectedItem.
 */
package com.pi.pilot.go.ui.control2.camera.videos.plane

import android.content.Context
import app.ui.select.DocUtils
import com.pi.pilot.go.ui.control2.SingleTextAdapter

class IntOptionAdapter(context: Context, list: List<Int>?, select: Int?, private val docKey: String) : SingleTextAdapter<Int>(context, list, select) {

    override fun isSameItem(item1: Int, item2: Int): Boolean {
        return item1 == item2
    }

    override fun onBindViewHolder(holder: SingleTextViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The !! throws if the list holds null at this position.
        val item = items[position]!!
        holder.textView.isSelected = isSameItem(item, selectedItem)
        holder.textView.text = DocUtils.getDoc(docKey, item.toString())
    }
}
