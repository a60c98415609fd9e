/*
 * Shows a single-choice list of strings, highlighting the row equal to the selected item and
 * displaying text from DocUtils.getDocString with this adapter's docKey instead of the raw value.
 */
package com.pi.pilot.go.ui.control2.street.video

import android.content.Context
import android.text.TextUtils
import app.ui.select.DocUtils
import com.pi.pilot.go.ui.control2.SingleTextAdapter

class DocSelectAdapter(context: Context, list: MutableList<String>?, defaultValue: String?, private val docKey: String?) : SingleTextAdapter<String>(context, list, defaultValue) {

  override fun isSameItem(item1: String, item2: String): Boolean {
    return TextUtils.equals(item1, item2)
  }

  override fun onBindViewHolder(holder: SingleTextViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)
    val current = getItem(position)
    // Set after the base bind so this adapter's TextUtils equality decides the highlight.
    holder.textView.isSelected = isSameItem(current, selectedItem)
    holder.textView.text = DocUtils.getDocString(docKey, current)
  }
}
