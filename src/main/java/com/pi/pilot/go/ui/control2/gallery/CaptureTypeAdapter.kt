/*
 * Shows the capture types as a four-column grid, each cell bound to a label, a count and an icon
 * from the helpers in CaptureTypeUtils. Selection is held by BaseSelectAdapter, and two items
 * count as the same when their type strings match, whatever their counts. On binding, the selected
 * type is drawn at full size and every other type is shrunk by getItemRatio. setItems swaps in a
 * whole new list and rebinds every row.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pi.pi8895.R
import com.pi.pilot.go.ui.control2.BaseSelectAdapter
import com.pi.pilot.go.utils.DensityUtils
import java.math.BigDecimal

/**
 * Adapter for the capture type selector.
 */
class CaptureTypeAdapter(
    context: Context,
    list: List<CaptureEntity>?,
    select: CaptureEntity
) : BaseSelectAdapter<CaptureEntity, CaptureTypeAdapter.CaptureTypeViewHolder>(context, list, select) {

    companion object {
        private val TAG = CaptureTypeAdapter::class.java.simpleName
    }

    /**
     * Ratio of 30dp to 40dp. Both pixel sizes become BigDecimals with two decimals, and the second
     * argument of divide is a rounding mode, so the quotient keeps two decimals. For example, 90
     * px and 120 px give 0.90 / 1.20 = 0.75.
     */
    override fun getItemRatio(): Float {
        val width = DensityUtils.dp(context, 30f)
        val height = DensityUtils.dp(context, 40f)
        return BigDecimal.valueOf(width.toLong(), 2)
            .divide(BigDecimal.valueOf(height.toLong(), 2), 4)
            .toFloat()
    }

    /** All types at once from the list's left edge, four a row: each is a quarter of the screen wide. */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = GridLayoutManager(context, 4)
    }

    override fun isSameItem(item1: CaptureEntity, item2: CaptureEntity): Boolean {
        return TextUtils.equals(item1.type, item2.type)
    }

    override fun onBindViewHolder(holder: CaptureTypeViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val target = items[position]
        com.pi.pilot.core.media.util.LogHelper.log(TAG, "onBindViewHolder target=" + target.type + " count=" + target.count)
        // An unknown type gets the label and icon of "all".
        holder.nameView.text = getCaptureTypeLabel(context, target.type)
        holder.countView.text = target.count.toString()
        holder.typeIcon.setImageResource(getCaptureTypeIcon(target.type))
        // The picked type full size, the others at the item ratio, as the centring list scaled them.
        val scale = if (isSameItem(target, selectedItem)) 1f else getItemRatio()
        holder.itemView.scaleX = scale
        holder.itemView.scaleY = scale
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaptureTypeViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_capture_type, parent, false)
        val holder = CaptureTypeViewHolder(view)
        val params = holder.typeIcon.layoutParams
        // Integer quarter of the screen width, matching the four grid columns; for example, 1080
        // px gives 270 px.
        params.width = DensityUtils.screenWidth(context) / 4
        params.height = DensityUtils.dp(context, 40f)
        holder.typeIcon.layoutParams = params
        return holder
    }

    fun setItems(list: List<CaptureEntity>) {
        items = list
        notifyDataSetChanged()
    }

    class CaptureTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val typeIcon: ImageView = itemView.findViewById(R.id.iv_capture_type)
        val nameView: TextView = itemView.findViewById(R.id.tv_type_name)
        val countView: TextView = itemView.findViewById(R.id.tv_count)
    }
}
