/*
 * Shows each option string as the DocUtils label under a key built from the adapter's field of
 * view and aspect ratio, and marks as selected the row equal to selectedItem.
 */
package app.ui.select

import android.content.Context
import android.text.TextUtils
import com.pi.pilot.go.ui.control2.camera.videos.plane.PlaneVideoViewModel
import com.pi.pilot.go.ui.control2.SingleTextAdapter

class FovAspectSelectAdapter(
    context: Context,
    items: List<String>?,
    selectedItem: String?,
    private val fieldOfView:Int,
    private val aspectRatio: String,
) : SingleTextAdapter<String>(context, items, selectedItem) {

    override fun isSameItem(item1: String, item2: String): Boolean {
        return TextUtils.equals(item1, item2)
    }

    override fun onBindViewHolder(holder: SingleTextViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        holder.textView.isSelected = isSameItem(item, selectedItem)
        // Both key inputs are fixed at construction, so a different field of view or aspect ratio
        // needs a new adapter.
        holder.textView.text = DocUtils.getDocForSupportValue(
            PlaneVideoViewModel.resolutionSupportKey(fieldOfView=fieldOfView, aspectRatio=aspectRatio),
            item,
        )
    }
}
