/*
 * Shows watermark entries in a grid: one ImageView per entry, loaded with Glide from the entry's
 * uri. The adapter keeps its own select value so the highlight moves as soon as an entry is
 * tapped, by rebinding the old and new rows. Each tap is then passed to the listener. Entries
 * marked "add" pass the tap on without changing the selection.
 */
package com.pi.pilot.go.ui.control2.setting.logo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pi.pi8895.R
import com.pi.pilot.osc2.options.PiSettingOption
import com.pi.pilot.core.media.util.LogHelper as Logger
internal class WatermarkAdapter(
    private val context: Context, private val supports: List<PiSettingOption.WatermarkSupportDTO>?,
    private var select: String?
) :
    RecyclerView.Adapter<WatermarkAdapter.WatermarkViewHolder>() {
    private var listener: OnItemClickListener<PiSettingOption.WatermarkSupportDTO>? = null

    fun setOnItemClickListener(listener: OnItemClickListener<PiSettingOption.WatermarkSupportDTO>?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return supports?.size ?: 0
    }

    override fun onBindViewHolder(holder: WatermarkViewHolder, position: Int) {
        // Safe because getItemCount returns 0 when supports is null, so no position is bound then.
        val data = supports!![position]
        Logger.debug(
            "LogoAdapter",
            "onBindViewHolder watermark=" + data.watermark + " uri=" + data.uri
        )
        // A row is highlighted when its watermark string equals select, so a null or "null" select
        // highlights no ordinary row.
        holder.itemView.isSelected = select == data.watermark
        holder.itemView.setOnClickListener {
            // The "add" entry opens the picker and is never marked as selected
            if (data.watermark != "add") {
                // The previously selected row and the clicked row are rebound here. The "add" entry
                // never changes select, so it is never shown as selected.
                val previous = supports?.indexOfFirst { it.watermark == select } ?: -1
                select = data.watermark
                if (previous >= 0 && previous != position) {
                    notifyItemChanged(previous)
                }
                notifyItemChanged(position)
            }
            listener?.onItemClick(position, data)
        }
        // Disk caching covers both the original and the transformed image. The default logo
        // drawable is shown while loading and when loading fails.
        Glide.with(context)
            .load(data.uri)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_bottom_logo)
            .error(R.drawable.default_bottom_logo)
            .into(holder.icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatermarkViewHolder {
        val convertView = LayoutInflater.from(context).inflate(R.layout.camera_item_logo, parent, false)
        return WatermarkViewHolder(convertView)
    }

    internal interface OnItemClickListener<T> {
        fun onItemClick(position: Int, item: T)
    }

    internal class WatermarkViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_icon)
    }
}
