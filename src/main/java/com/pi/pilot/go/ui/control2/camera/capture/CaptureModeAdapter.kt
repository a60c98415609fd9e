/*
 * Recycler adapter that shows capture-mode strings as icons, picking each icon with getModeIconRes
 * and matching items by plain string equality. Each icon cell is a quarter of the screen wide and
 * 33 dp tall. getItemRatio reports a width-to-height ratio built from 22.5 dp by 33 dp.
 */
package com.pi.pilot.go.ui.control2.camera.capture

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.camera.control.getModeIconRes
import com.pi.pi8895.R
import com.pi.pilot.go.ui.control2.CameraModeAdapter
import com.pi.pilot.go.utils.DensityUtils
import com.pi.pilot.open.annotation.CaptureMode
import java.math.BigDecimal

class CaptureModeAdapter : CameraModeAdapter<String> {

    constructor(context: Context) : this(context, emptyList(), "")
    constructor(context: Context, list: List<String>, select: String) : super(context, list, select)

    /**
     * Both pixel values get the same scale of 2, so the scale cancels out. The divide keeps 4
     * decimals. Example: 45 px and 66 px give 0.45 / 0.66 = 0.6818.
     */
    override fun getItemRatio(): Float {
        val itemWidth = DensityUtils.dpToPx(context, 22.5f)
        val itemHeight = DensityUtils.dpToPx(context, 33f)
        // rounding mode 4 is ROUND_HALF_UP
        return BigDecimal.valueOf(itemWidth.toLong(), 2)
            .divide(BigDecimal.valueOf(itemHeight.toLong(), 2), 4).toFloat()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraModeViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_camera_mode2, parent, false
        )
        val viewHolder = CameraModeViewHolder(view)
        viewHolder.icon.run {
            val params = layoutParams.apply {
                // A quarter of the screen width, so four cells span the screen.
                width = DensityUtils.getScreenWidth(this@CaptureModeAdapter.context) / 4
                height = DensityUtils.dpToPx(this@CaptureModeAdapter.context, 33f)
            }
            layoutParams = params
        }
        return viewHolder
    }

    override fun isSameItem(item1: String, item2: String): Boolean {
        return item1 == item2
    }

    /**
     * Passes through the base class's selected item, which can be null.
     */
    val selectedMode: String?
        get() = selectedItem

    override fun onBindViewHolder(holder: CameraModeViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = items[position]
        // Lets code that holds only the item view read back which mode it shows.
        holder.itemView.tag = mode
        val resId = getModeIconRes(mode)
        holder.icon.setImageResource(resId)
    }
}
