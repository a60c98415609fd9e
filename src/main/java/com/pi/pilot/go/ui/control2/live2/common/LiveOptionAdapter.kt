/*
 * Binds a single-choice list of option values. It marks the row equal to the current selection and
 * shows each value's doc text with its "Mbps" or "FPS" unit removed.
 */
package com.pi.pilot.go.ui.control2.live2.common

import android.content.Context
import android.text.TextUtils
import com.pi.pilot.go.ui.control2.SingleTextAdapter
import app.ui.select.DocUtils

class LiveOptionAdapter(context: Context, list: List<String>, select: String, private val docKey: String) :
    SingleTextAdapter<String>(context, list, select) {
    override fun isSameItem(item1: String, item2: String): Boolean {
        return TextUtils.equals(item1, item2)
    }

    override fun onBindViewHolder(holder: SingleTextAdapter.SingleTextViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val optionValue = getItem(position)
        holder.textView.isSelected = isSameItem(optionValue, selectedItem)

        var text = DocUtils.getDoc(docKey, optionValue)
        // Only one unit is stripped, checked in this order; "30FPS" becomes "30".
        if (text.contains("Mbps")) {
            text = text.replace("Mbps", "")

        } else if (text.contains("FPS")) {
            text = text.replace("FPS", "")
        }
        holder.textView.text = text

    }


}
