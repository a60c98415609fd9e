/*
 * A RecyclerView adapter that lists option strings, shows each through DocUtils under docKey,
 * marks the one equal to the selected string, and reports taps to a single registered listener.
 * setOptions replaces the list and the selection together and redraws every row; the constructor
 * passes its arguments through it.
 */
package app.ui.select

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pi.pi8895.R

class SelectAdapter(
    val context: Context, options: List<String>?, select: String?,
    private val docKey: String?,
) :
    RecyclerView.Adapter<SelectAdapter.ItemViewHolder>() {

    private var options: List<String>? = null
    private var selected: String? = null

    init {
        setOptions(options, select)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setOptions(supports: List<String>?, select: String?) {
        // The selection is not checked against the new list, so a value missing from the list
        // highlights no row.
        options = supports
        selected = select
        notifyDataSetChanged()
    }

    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, option: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.control_item_select, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The !! holds because RecyclerView binds only positions below getItemCount, which is zero
        // while options is null.
        val option: String = options!!.get(position)
        holder.nameView.text = DocUtils.getDocForSupportValue(docKey, option)
        holder.itemView.isSelected = TextUtils.equals(option, selected)
        // Taps are ignored until a listener is set, and the position reported is the one bound
        // here.
        holder.itemView.setOnClickListener { view ->
            if (listener != null) {
                listener!!.onItemClick(position, option)
            }
        }
    }

    override fun getItemCount(): Int {
        var i = 0
        options?.let {
            i = it.size
        }
        return i
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
    }
}
