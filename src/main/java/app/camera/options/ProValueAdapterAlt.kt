/*
 * Lists integer exposure time values as selectable text rows and highlights each row equal to the
 * selected value.
 */
package app.camera.options

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pi.pi8895.R
import com.pi.pilot.go.ui.control2.SingleTextAdapter

class ProValueAdapterAlt(context: Context, list: MutableList<Int>?, select: Int) : SingleTextAdapter<Int>(context, list, select) {

    override fun createItemView(parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.pro_single_text, parent, false)
    }

    override fun onBindViewHolder(holder: SingleTextViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        holder.textView.isSelected = isSameValue(item, selectedItem)
        // The integer goes to docForExposureTime as a string, and its result is the row text.
        holder.textView.text = docForExposureTime(item.toString())
    }

    /**
     * Matching is plain integer equality, so duplicate values in the list are all highlighted.
     */
    override fun isSameItem(item1: Int, item2: Int): Boolean {
        return isSameValue(item1, item2)
    }

    fun isSameValue(item1: Int, item2: Int) = item1 == item2

}
