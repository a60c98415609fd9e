/*
 * Shows storage-divide option strings through DocUtils under the key that storageDivideKey derives
 * from the capture mode, and highlights the row that equals selectedItem.
 */
package app.ui.select

import android.content.Context
import android.text.TextUtils
import com.pi.pilot.go.ui.control2.SingleTextAdapter

class StorageDivideSelectAdapter(
    context: Context,
    items: List<String>,
    selectedItem: String,
    private val captureMode: String,
) : SingleTextAdapter<String>(context, items, selectedItem) {

    override fun isSameItem(item1: String?, item2: String?): Boolean {
        return TextUtils.equals(item1, item2)
    }

    override fun onBindViewHolder(holder: SingleTextViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        holder.textView.isSelected = isSameItem(item, selectedItem)
        // Mode m gives the key m$storageDivideValueSupport for every row; only the item differs.
        holder.textView.text = DocUtils.getDocForSupportValue(storageDivideKey(captureMode), item)
    }
}
