/*
 * Shows roam files in a RecyclerView as rows with a thumbnail, name, group photo count and a date
 * header at each change of day. Lists enter through loadData, and ListAdapter diffs them using
 * RoamDiffCallback; onCurrentListChanged then forces a full rebind. selectMode switches every row
 * between normal and selection display. A click in selection mode toggles the entity's isSelected
 * flag and reports onItemClick; otherwise it reports onItemLongClick to the listener.
 */
package com.pi.pilot.go.ui.control2.roam

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ItemRoamListBinding
import com.pi.pilot.go.utils.DateUtil
import com.pi.pilot.go.utils.loadUrl
import com.pi.pilot.open.entity.PiFileEntity
import com.pi.pilot.core.media.util.LogHelper as Logger
/**
 *
 * 漫游列表数据适配器
 *
 */

class RoamListAdapter(diffCallback: DiffUtil.ItemCallback<PiFileEntity.Entity> = RoamDiffCallback()):
    ListAdapter<PiFileEntity.Entity, RecyclerView.ViewHolder>(diffCallback) {
    //是否进入选择模式
    var selectMode: Boolean = false
        set(value) {
            field = value
            // Every row's mask and selection icon depend on the mode, so all rows are rebound.
            notifyDataSetChanged()
        }

    var listener: ItemActionListener? = null

    /**
     * 获取列表中最后一条目
     */
    fun getLastItem(): PiFileEntity.Entity {
        // last() throws NoSuchElementException when the list is empty, so callers must check for
        // items first.
        val entity = currentList.last()
        Logger.info(TAG, "getLastItem entity=$entity")
        return entity
    }

    fun loadData(dataList: List<PiFileEntity.Entity>){
        Logger.info(TAG, "loadData data :"+dataList.size+" ,oldSize:"+currentList.size)
        submitList(dataList)
        // submitList may finish its diff later; onCurrentListChanged rebinds again once the new
        // list is committed.
        notifyDataSetChanged()
    }

    override fun onCurrentListChanged(previousList: MutableList<PiFileEntity.Entity>, currentList: MutableList<PiFileEntity.Entity>) {
        super.onCurrentListChanged(previousList, currentList)
        Logger.info(TAG, "onCurrentListChanged old:"+previousList.size+",new:"+currentList.size)
        // A full rebind is needed because each date header depends on the row above it, and a diff
        // would refresh only the rows that changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemRoamListBinding>(LayoutInflater.from(parent.context), R.layout.item_roam_list, parent, false)
        return RoamViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RoamViewHolder) {
            // The binding was attached to the root view when it was inflated in
            // onCreateViewHolder, so it is read back from the item view.
            val binding = DataBindingUtil.getBinding<ItemRoamListBinding>(holder.itemView)
            val entity = currentList[position]
            val context = holder.itemView.context
            if (binding != null) {
                binding.entity = entity
                Logger.info(TAG, "onBindViewHolder pos=$position ,entity=${binding.entity}")
                binding.entity?.let {
                    updateSelectionState(binding, it.isSelected, context)
                    // Example: days A, A, B at positions 0, 1 and 2 give headers at positions 0
                    // and 2 only.
                    bindDateHeader(binding, position, it.dateTimeZone)
                    loadThumbnail(binding, it.thumbnailUrl)
                    binding.tvSceneName.text = String.format(context.getString(R.string.group_photo_count),
                            it.groupCount)
                    binding.tvTitle.text = it.name
                }
            }
            holder.itemView.setOnClickListener { view ->
                val item = currentList[position]
                if (selectMode) {
                    // The entity is changed in place, and notifyItemChanged rebinds the row so
                    // updateSelectionState shows the new flag.
                    item.isSelected = !item.isSelected
                    listener?.onItemClick(view, item, position)
                    notifyItemChanged(position)
                } else {
                    listener?.onItemLongClick(view, item, position)
                }
            }
        }
    }

    /**
     * 更新选中状态
     */
    private fun updateSelectionState(binding: ItemRoamListBinding, isSelected: Boolean,
                                     context: Context) {
        // In selection mode, selected rows get the darker mask at full opacity and the selected
        // icon; unselected rows get the light mask at 0.4 opacity.
        if (selectMode) {
            if (isSelected) {
                //设置背景
                binding.ivMask.setBackgroundColor(Color.parseColor("#33000000"))
                binding.ivMask.alpha = 1f
                //设置图标
                binding.ivSelect.setImageResource(R.drawable.list_selected)
            } else {
                //设置背景
                binding.ivMask.setBackgroundColor(Color.parseColor("#FFF8F8F8"))
                binding.ivMask.alpha = 0.4f
                //设置图标
                binding.ivSelect.setImageResource(R.drawable.list_selected_no)
            }
            binding.ivSelect.visibility = View.VISIBLE
        } else {
            binding.ivSelect.visibility = View.GONE
            // Outside selection mode the icon is removed from layout and the mask becomes
            // transparent; its alpha is not reset.
            binding.ivMask.setBackgroundColor(context.getColor(android.R.color.transparent))
        }
    }

    /**
     * 加载缩略图
     */
    private fun loadThumbnail(binding: ItemRoamListBinding, thumbnailUrl: String) {
        Logger.info(TAG, "showThumbnail thumbnail=$thumbnailUrl")
        loadUrl(binding.ivThumbnail, R.drawable.default_cover_big, thumbnailUrl)
    }

    /**
     * 绑定日期头部
     */
    private fun bindDateHeader(binding: ItemRoamListBinding, position: Int,
                               dateTimeZone: String) {
        // Row 0 always shows its date; later rows compare the formatted day string with the
        // previous item's, so different times on the same day share one header.
        val needDate: Boolean = if (position == 0) {
            true
        } else {
            val currentDate = currentList[position - 1]
            !TextUtils.equals(DateUtil.formatYearMonthDay(currentDate.dateTimeZone), DateUtil.formatYearMonthDay(dateTimeZone))
        }
        binding.tvMediaType.visibility = if (needDate) View.VISIBLE else View.GONE
        if (needDate) {
            binding.tvMediaType.text = DateUtil.formatYearMonthDay(dateTimeZone)
        }
    }

    /**
     * The holder keeps no fields; views are reached through the binding on its item view.
     */
    private class RoamViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface ItemActionListener {
        fun onItemClick(itemView: View, entity: PiFileEntity.Entity, position: Int)

        fun onItemLongClick(itemView: View, entity: PiFileEntity.Entity, position: Int)
    }

    companion object {

        val TAG = RoamListAdapter::class.java.simpleName

    }

    /**
     * Items are matched by name only. Contents compare fileUrl, name, size and dateTimeZone, so
     * changes that touch only the thumbnail, group count or selection flag are not seen by the
     * diff.
     */
    class RoamDiffCallback : DiffUtil.ItemCallback<PiFileEntity.Entity>() {

        override fun areContentsTheSame(oldItem: PiFileEntity.Entity, newItem: PiFileEntity.Entity): Boolean {
            return TextUtils.equals(oldItem.fileUrl, newItem.fileUrl) && TextUtils.equals(oldItem.name, newItem.name)
                    && oldItem.size == newItem.size
                    && oldItem.dateTimeZone == newItem.dateTimeZone
        }

        override fun areItemsTheSame(oldItem: PiFileEntity.Entity, newItem: PiFileEntity.Entity): Boolean {
            return TextUtils.equals(oldItem.name, newItem.name)
        }
    }
}
