/*
 * Single-choice RecyclerView adapter that shows a text row for each item and marks the row whose
 * item matches the selection. Subclasses supply labels through formatLabel and may redefine
 * equality through isSameItem. updateData replaces both the selection and the list and redraws
 * every row. A click moves the selection to the tapped item, refreshes the old and new rows and
 * then tells the listener.
 */
package com.pi.pilot.go.ui.control2.live2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pi.pi8895.R

 open class SelectAdapter<T>(
    private val context: Context, private var selected: T?,
    list: List<T>?
) : RecyclerView.Adapter<SelectAdapter.SelectViewHolder>() {
    /**
     * A null list counts as zero rows in getItemCount.
     */
    private var items: List<T>? = null
    private var listener: ItemSelectListener<T>? = null

    init {
        // items and listener are set up above this block, so updateData runs after their
        // initialisers.
        updateData(selected, list)
    }

    fun updateData(selected: T?, list: List<T>?) {
        this.selected = selected
        this.items = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ItemSelectListener<T>?) {
        this.listener = listener
    }

    /**
     * Used both to mark the selected row and to find the previously selected row on click.
     */
    open fun isSameItem(item1: T?, item2: T?): Boolean {
        return item1 == item2
    }

    /**
     * Subclasses must override this: the base version throws, so binding any row of a plain
     * SelectAdapter fails.
     */
    open fun formatLabel(content: T): String{
        throw  NullPointerException()
    }

    override fun onBindViewHolder(holder: SelectViewHolder, position: Int) {
        // getItemCount returns 0 while the list is null, so binding happens only once items is
        // set.
        val item = items!![position]
        holder.label.text = formatLabel(item)
        holder.itemView.isSelected = isSameItem(selected, item)
        holder.itemView.setOnClickListener {
            // The previously selected row and the clicked row are both refreshed.
            val previous = items!!.indexOfFirst { isSameItem(selected, it) }
            selected = item
            // With the selection on row 2, tapping row 5 refreshes rows 2 and 5; tapping row 5
            // again refreshes only row 5, and the listener is still called.
            if (previous >= 0 && previous != position) notifyItemChanged(previous)
            notifyItemChanged(position)
            listener?.onItemSelected(position, item)
        }
    }

    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.control_item_select, parent, false)
        return SelectViewHolder(view)
    }

    class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Every row layout must contain tv_name; if it is missing, building the holder fails here.
         */
        val label: TextView = itemView.findViewById(R.id.tv_name)!!
    }

    interface ItemSelectListener<T> {
        fun onItemSelected(position: Int, item: T)
    }
}
