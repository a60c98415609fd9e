/*
 * Lists strings in a RecyclerView and leaves selection to two functions from the caller. judge
 * marks each row as selected or not while it is bound, and select handles a tap on a row. When
 * select returns true, the whole list is rebound, so every row asks judge again and the highlight
 * can move.
 */
package com.pi.pilot.go.ui.control.live.platform.self

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pi.pi8895.R
import app.ui.select.DocUtils

/**
 * docKey is passed with each item to DocUtils.getDisplayText to produce the row's text.
 */
class SelectAdapter(
    list: Array<String>,
    private val judge: (String) -> Boolean,
    private val select: (String) -> Boolean,
    private val docKey: String?)
    : RecyclerView.Adapter<SelectAdapter.ItemHolder>() {

    private var items = list
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position]) // holder 就是从onCreateViewHolder返回的
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_layout, parent, false)
        return ItemHolder(view)
    }


    override fun getItemCount(): Int {
        return items.size;
    }


    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        /**
         * bind sets this value before the row is shown, so a tap on a shown row finds it set.
         */
        lateinit var item: String // 用前请先传值。
        init {
            itemView.setOnClickListener(this)
        }

        fun bind(item: String) {
            this.item = item
            itemView.findViewById<TextView>(R.id.tv_name)!!.text =
                DocUtils.getDisplayText(docKey, item)
            itemView.isSelected = judge(item)
        }

        override fun onClick(v: View) {
            if (select(this.item))
                notifyDataSetChanged()
        }
    }

    /**
     * Replaces the array and rebinds every row, since any position may have changed.
     */
    fun setItems(list: Array<String>) {
        this.items = list
        notifyDataSetChanged()
    }

}
