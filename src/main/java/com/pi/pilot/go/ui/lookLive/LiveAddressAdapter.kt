/*
 * Shows saved live addresses as a RecyclerView list, one trimmed URL per row, and reports taps
 * through selectListener. The list is held by reference and replaced whole by setAddresses, which
 * redraws every row. A tap calls the listener with the row's bound address and then redraws the
 * list too.
 */
package com.pi.pilot.go.ui.lookLive

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pi.pi8895.R

class LiveAddressAdapter(bean: MutableList<LiveAddress>,
                         private val selectListener: (LiveAddress) -> Unit
) :
    RecyclerView.Adapter<LiveAddressAdapter.AddressViewHolder>() {

    /**
     * This is the caller's list itself, not a copy; outside changes to it are seen on later binds
     * but are not redrawn until a notify call.
     */
    private var addresses: MutableList<LiveAddress> = bean

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(addresses[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_layout_2, parent, false)
        return AddressViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAddresses(bean: MutableList<LiveAddress>) {
        addresses = bean
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    inner class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        lateinit var address: LiveAddress

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(item: LiveAddress) {
            address = item
            // Only the display is trimmed; the stored url keeps any surrounding spaces.
            itemView.findViewById<TextView>(R.id.tv_content)!!.text = item.url.trim()
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onClick(v: View) {
            // Uses the address from the last bind, so a row reused for another position reports
            // its new item.
            selectListener(address)
            notifyDataSetChanged()
        }
    }

}
