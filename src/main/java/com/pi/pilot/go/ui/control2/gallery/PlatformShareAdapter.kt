/*
 * Shows one row per platform id, with a name and icon looked up from SocialPlatforms, and reports
 * taps to a single optional listener. Each tap passes the bound position, the id and the package
 * name looked up for that id.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pi.pi8895.R

class PlatformShareAdapter(private val context: Context, private val platformIds: List<Int>) :
    RecyclerView.Adapter<PlatformShareAdapter.PlatformViewHolder>() {

    private var listener: OnItemClickListener? = null

    class PlatformViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The non-null assertions throw if layout_platform_share lacks either view id.
         */
        val imageView: ImageView = view.findViewById(R.id.iv_platform)!!
        val textView: TextView = view.findViewById(R.id.tv_platform)!!
    }

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformViewHolder {
        return PlatformViewHolder(
            LayoutInflater.from(context).inflate(R.layout.layout_platform_share, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PlatformViewHolder, position: Int) {
        val platformId = platformIds[position]
        holder.textView.text = SocialPlatforms.getPlatformName(context, platformId)
        holder.imageView.setImageResource(SocialPlatforms.getPlatformIcon(platformId))
        // The listener is read at click time, so one set after binding still receives taps.
        // Position is the value captured at bind time.
        holder.itemView.setOnClickListener {
            // The package name can be null, as the listener signature allows.
            listener?.onItemClick(position, platformId, SocialPlatforms.packageNames[platformId])
        }
    }

    override fun getItemCount(): Int {
        return platformIds.size
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: Int, packageName: String?)
    }
}
