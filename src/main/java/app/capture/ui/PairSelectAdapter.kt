/*
 * RecyclerView list of key-value pairs that shows each key through toDisplayName and each value as
 * given. setItems replaces the whole list and redraws it. A tap reports the row's position, key
 * and value to the single optional listener. The adapter keeps no selection state.
 */
package app.capture.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pi.pi8895.R

open class PairSelectAdapter(
        private val context: Context,
        supports: List<Pair<String, String>>?
) : RecyclerView.Adapter<PairSelectAdapter.PairHolder>() {
    interface OnPairSelectListener {
        fun onItemSelected(position: Int, key: String, value: String)
    }

    private var listener: OnPairSelectListener? = null
    /**
     * Null means an empty list: getItemCount returns 0, so onBindViewHolder never runs and its !!
     * holds.
     */
    private var items: List<Pair<String, String>>? = null

    init {
        setItems(supports)
    }

    override fun onBindViewHolder(holder: PairHolder, position: Int) {
        val pair = items!![position]
        holder.nameView.text = toDisplayName(pair.first)
        holder.valueView.text = pair.second
        holder.itemView.setOnClickListener {
            // Reports the position captured when this row was bound.
            listener?.onItemSelected(position, pair.first, pair.second)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PairHolder {
        val from = LayoutInflater.from(context)
        val view = from.inflate(R.layout.control_item_select_value, parent, false)
        return PairHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(supports: List<Pair<String, String>>?) {
        items = supports
        // Full redraw, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items?.size ?: 0

    fun setOnPairSelectListener(listener: OnPairSelectListener) {
        this.listener = listener
    }

    class PairHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        val valueView: TextView = itemView.findViewById(R.id.tv_value)
    }
}
