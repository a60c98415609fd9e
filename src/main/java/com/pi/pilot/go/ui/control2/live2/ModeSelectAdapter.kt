/*
 * Mode picker list that draws each mode string as an icon, on top of CameraModeAdapter's selection
 * handling. onCreateViewHolder sizes each icon to a quarter of the screen width and 33 dp high,
 * and getItemRatio gives the 22.5 dp to 33 dp proportion.
 */
package com.pi.pilot.go.ui.control2.live2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pi.pi8895.R
import com.pi.pilot.go.ui.control2.CameraModeAdapter
import com.pi.pilot.go.ui.control2.live2.common.getModeIconRes
import com.pi.pilot.go.utils.DensityUtils
import java.math.BigDecimal

class ModeSelectAdapter constructor(context: Context, list: List<String>, selected: String) :
    CameraModeAdapter<String>(context, list, selected) {
    /**
     * Starts with no modes and an empty string as the selection.
     */
    constructor(context: Context) : this(context, emptyList(), "")

    override fun isSameItem(item1: String, item2: String): Boolean {
        return item1.equals(item2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraModeViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_camera_mode2, parent, false)
        val holder = CameraModeViewHolder(view)
        val iconParams = holder.icon.layoutParams

        // On a 1080 px wide screen each icon is 270 px wide, so four fit across.
        iconParams.width = DensityUtils.getScreenWidth(context) / 4
        iconParams.height = DensityUtils.dpToPx(context, 33f)
        holder.icon.layoutParams = iconParams
        return holder
    }

    override fun onBindViewHolder(holder: CameraModeViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val mode = items[position]
        // The mode string is stored on the row view as its tag.
        holder.itemView.tag = mode

        val iconId = getModeIconRes(mode)
        holder.icon.setImageResource(iconId)
    }

    override fun getItemRatio(): Float {
        // This divide overload takes a rounding mode, 4 being ROUND_HALF_UP, and keeps the
        // dividend's scale of 2: if dpToPx gives 45 and 66, 0.45 / 0.66 = 0.6818 rounds to 0.68.
        return BigDecimal.valueOf(DensityUtils.dpToPx(context, 22.5f).toLong(), 2)
            .divide(BigDecimal.valueOf(DensityUtils.dpToPx(context, 33f).toLong(), 2), 4)
            .toFloat()
    }

    /**
     * Exposes the selection held by CameraModeAdapter.
     */
    val selectedMode: String?
        get() = selectedItem
}
