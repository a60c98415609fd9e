/*
 * Shows the pro option keys as selectable rows, each with an icon chosen by key. The exposure-time
 * icon also depends on the adapter's exposure time, where zero means automatic exposure.
 * refreshList replaces the keys and the exposure time together, while refreshExposure replaces
 * only the exposure time. Both rebind every row.
 */
package app.camera.options

import android.annotation.SuppressLint
import android.content.Context
import com.pi.pi8895.R
import com.pi.pilot.go.ui.control2.BaseSelectAdapter
import com.pi.pilot.go.ui.control2.CameraModeAdapter
import com.pi.pilot.core.media.util.LogHelper.i as logi

/**
 * The exposure time is mutable so the exposure-time icon can follow later changes without building
 * a new adapter.
 */
class ProOptionAdapter(context: Context, list: MutableList<String>?, select: String, private var exposureTime: Int) : CameraModeAdapter<String>(context, list, select) {

    override fun isSameItem(item1: String, item2: String): Boolean {
        return (item1 == item2)
    }

    override fun onBindViewHolder(holder: CameraModeViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // For example, exposureTime 0 shows the auto icon and 500 shows the manual one. Keys not
        // listed get a fallback icon.
        val icon = when (items[position]) {
            "whiteBalance" -> R.drawable.wb_selector
            "exposureCompensation" -> R.drawable.ev_selector
            "isoInAutoExposure" -> R.drawable.iso_selector
            "isoInManualExposure" -> R.drawable.iso_selector
            "exposureTime" -> if (ProModeUtils.isAutoExposure(exposureTime) == true) R.drawable.ex_auto_selector else R.drawable.ex_manual_selector
            else -> R.drawable.tvs_manual_on
        }
        holder.icon.setImageResource(icon)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshList(list: MutableList<String>, exposureTime: Int) {
        this.exposureTime = exposureTime
        items = list
        logi(BaseSelectAdapter.TAG, "refreshList size=" +list.size )
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshExposure(exposureTime: Int) {
        this.exposureTime = exposureTime
        logi(BaseSelectAdapter.TAG, "refreshList exposureTime=" +exposureTime )
        notifyDataSetChanged()
    }
}
