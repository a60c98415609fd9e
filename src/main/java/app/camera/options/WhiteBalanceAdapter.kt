/*
 * Shows white balance choices as icons, relying on CameraModeAdapter for list handling and binding
 * and adding only string matching and the icon chosen per value.
 */
package app.camera.options

import android.content.Context
import android.text.TextUtils
import com.pi.pi8895.R
import com.pi.pilot.go.ui.control2.CameraModeAdapter

class WhiteBalanceAdapter(context: Context, list: List<String>?, select: String?) :
    CameraModeAdapter<String>(context, list, select) {

    /**
     * TextUtils.equals does not throw on null and treats two nulls as equal.
     */
    override fun isSameItem(item1: String, item2: String): Boolean {
        return TextUtils.equals(item1, item2)
    }

    override fun onBindViewHolder(
        holder: CameraModeAdapter.CameraModeViewHolder,
        position: Int
    ) {
        // The base binding runs first, so the selected flag and image set below replace anything
        // it put on the icon.
        super.onBindViewHolder(holder, position)
        val wb = items[position]
        val selected = isSameItem(wb, selectedItem)
        holder.icon.isSelected = selected
        // Fallback for any value not matched below, so an unknown white balance mode still gets an
        // icon.
        var drawable = R.drawable.wb_auto_on
        when (wb) {
            "auto" -> drawable = R.drawable.wb_auto_selector
            "incandescent" -> drawable = R.drawable.wb_osram_selector
            "fluorescent" -> drawable = R.drawable.wb_fluor_selector
            "daylight" -> drawable = R.drawable.wb_sun_selector
            "cloudy-daylight" -> drawable = R.drawable.wb_cloud_selector
        }

        holder.icon.setImageResource(drawable)
    }
}
