/*
 * Shows frame-rate option strings through DocUtils under the key that buildFpsSupportKey derives
 * from the adapter's capture mode, and highlights the row whose string equals selectedItem.
 */
package app.ui.select

import android.content.Context
import android.text.TextUtils
import com.pi.pilot.go.ui.control2.SingleTextAdapter

class FpsSupportSelectAdapter(
    context: Context,
    items: List<String>?,
    selectedItem: String?,
    private val captureMode: String
) : SingleTextAdapter<String>(context, items, selectedItem) {

    override fun isSameItem(item1: String, item2: String): Boolean {
        return TextUtils.equals(item1, item2)
    }

    override fun onBindViewHolder(holder: SingleTextViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        holder.textView.isSelected = isSameItem(item, selectedItem)
        // The key is the same for every row (mode m gives m$fpsSupport); only the value looked up
        // changes.
        holder.textView.text = DocUtils.getDocForSupportValue(
            buildFpsSupportKey(captureMode),
            item,
        )
    }
}
