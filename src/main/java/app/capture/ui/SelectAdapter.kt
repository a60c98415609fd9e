/*
 * Single-choice RecyclerView list that shows each item as text and marks the current choice as
 * selected. setData sets the choice and the list together. Rows compare items with isSameItem,
 * which is plain equality unless overridden, and a tap moves the choice and tells the listener.
 * Subclasses must override toDisplayText, because the base version throws.
 */
package app.capture.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pi.pi8895.R

open class SelectAdapter<T>(
    private val context: Context,
    select: T?,
    supports: List<T>?
) : RecyclerView.Adapter<SelectAdapter.TextHolder>() {
    interface OnItemSelectListener<T> {
        fun onItemSelected(position: Int, item: T)
    }

    var listener: OnItemSelectListener<T>? = null
    var items: List<T>? = null
    /**
     * May be null or absent from items, in which case no row is marked.
     */
    var selected: T? = null

    init {
        setData(select, supports)
    }

    fun setData(select: T?, supports: List<T>?) {
        this.selected = select
        this.items = supports
        notifyDataSetChanged()
    }

    open fun toDisplayText(content: T): String {
        // Binding any row throws here unless a subclass overrides this.
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: TextHolder, position: Int) {
        // Not null here, because getItemCount returns 0 when items is null.
        val content: T = items!![position]
        holder.text.text = toDisplayText(content)
        val itemSelected = isSameItem(selected, content)
        holder.itemView.isSelected = itemSelected
        // Records the choice and redraws this row and the one it replaces before the listener hears of it.
        holder.itemView.setOnClickListener { // Update the selected item and notify the listener.
            // Example: with the choice at index 2, tapping index 5 gives previous 2, so rows 2 and
            // 5 are redrawn. Tapping index 2 again redraws only row 2.
            val previous = items?.indexOfFirst { isSameItem(selected, it) } ?: -1
            selected = content
            if (previous >= 0 && previous != position) notifyItemChanged(previous)
            notifyItemChanged(position)
            listener?.onItemSelected(position, content)
        }
    }

    /**
     * Override to match items by a key instead of full equality. It is used both when marking rows
     * and when finding the previous choice.
     */
    open fun isSameItem(item1: T?, item2: T?): Boolean {
        return item1 == item2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextHolder {
        val from = LayoutInflater.from(context)
        val view = from.inflate(R.layout.control_item_select, parent, false)
        return TextHolder(view)
    }

    fun setOnItemSelectListener(listener: OnItemSelectListener<T>?) {
        this.listener = listener
    }

    class TextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.tv_name)
    }
}
