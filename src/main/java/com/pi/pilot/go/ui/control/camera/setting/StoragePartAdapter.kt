/*
 * Shows a RecyclerView list of storage parts, one item_select_layout row per PiStoragePartBean,
 * labelled with its name. The adapter keeps no selection of its own: on each bind it asks the
 * judge callback whether the row's value is selected. A click hands that value to the select
 * callback and then rebinds every row.
 */
package com.pi.pilot.go.ui.control.camera.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pi.pi8895.R
import com.pi.pilot.open.core.entity.PiStoragePartBean

class StoragePartAdapter(
    list: List<PiStoragePartBean>,
    judge: (value: String) -> Boolean,
    select: (value: String) -> Boolean

) : RecyclerView.Adapter<StoragePartAdapter.StoragePartViewHolder>() {
    private var items: List<PiStoragePartBean>
    private val judgeFunction = judge
    private val selectFunction = select

    init {
        this.items = list
    }

    /**
     * Replaces the whole list and redraws all rows without diffing.
     */
    fun setItems(list: List<PiStoragePartBean>) {
        this.items = list
        notifyDataSetChanged()
    }

    inner class StoragePartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        lateinit var item: PiStoragePartBean

        init {
            this.itemView.setOnClickListener(this)
        }

        fun bind(item: PiStoragePartBean) {
            this.item = item
            val tvName = this.itemView.findViewById<TextView>(R.id.tv_name)!!
            tvName.text = item.name
            val value = item.value
            itemView.isSelected = judgeFunction.invoke(value)
        }

        override fun onClick(v: View) {
            val value = item.value
            // Rows whose value is null ignore clicks. The result of the select callback is not
            // used. All rows are rebound at once, so the highlight follows whatever judge returns
            // right after the call.
            if (value != null) {
                selectFunction.invoke(value)
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoragePartViewHolder {
        return StoragePartViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: StoragePartViewHolder, position: Int) {
        holder.bind(this.items[position])
    }

    override fun getItemCount() = this.items.size
}
