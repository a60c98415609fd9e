/*
 * Shows the items of an adapter built by a caller-supplied factory in a horizontal RecyclerView
 * with a centring layout manager and a snap helper. The selection changes either on a tap or when
 * a scroll settles on a snapped item. Both paths update the adapter's selectedItem and notify the
 * optional listener only when the position actually changes. setAdapterFactory must be called
 * before the view is created.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.camera.control.TripleFragment
import com.pi.pilot.go.databinding.FragmentGroupBinding
import com.pi.pilot.go.ui.control2.BaseSelectAdapter
import com.pi.pilot.go.widget.RecycleViewCenterLayoutManager

class GroupSelectFragment<T>() : TripleFragment() {
    interface OnItemSelectListener<T> {
        fun onSelected(position: Int, item: T)
    }

    companion object {
        val TAG = GroupSelectFragment::class.java.simpleName
    }

    private var selectListener: OnItemSelectListener<T>? = null
    /**
     * Because this is lateinit, onCreateView throws UninitializedPropertyAccessException if
     * setAdapterFactory was not called first.
     */
    private lateinit var mAdapterFun: () -> BaseSelectAdapter<T, *>

    fun setAdapterFactory(callBack: () -> BaseSelectAdapter<T, *>) {
        this.mAdapterFun = callBack
    }

    fun setSelectListener(selectListenerStreetView: OnItemSelectListener<T>) {
        this.selectListener = selectListenerStreetView
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentGroupBinding.inflate(inflater)
        val adapter = mAdapterFun.invoke()
        val itemWidthHeightRatio = adapter.itemRatio
        val layoutManager = RecycleViewCenterLayoutManager(
            RecyclerView.HORIZONTAL,
            false,
            itemWidthHeightRatio,
            1.0f
        )
        binding.recyclerContent.layoutManager = layoutManager
        // A clicked item is scrolled to, selected and reported to the listener
        adapter.setOnItemClickListener { index, item ->
            if (adapter.selectedPosition != index) {
                layoutManager.scrollToPosition(index)
                adapter.selectedItem = item
                selectListener?.onSelected(index, item)
            }
        }
        binding.recyclerContent.adapter = adapter
        // Brings the current selection into view; this runs after the adapter is attached, so the
        // position exists.
        layoutManager.scrollToPosition(adapter.selectedPosition)
        binding.recyclerContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Created once together with the listener object, so the snap helper is attached to
            // the list only a single time.
            val snapHelper = androidx.recyclerview.widget.LinearSnapHelper().also {
                it.attachToRecyclerView(binding.recyclerContent)
            }

            // Once scrolling stops, the snapped item becomes the selection
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val view = snapHelper.findSnapView(recyclerView.layoutManager)
                    if (view != null) {
                        // Relies on each item view carrying its item as the tag; the cast is
                        // unchecked because T is erased.
                        val item = view.tag as T
                        val oldIndex = adapter.selectedPosition
                        val newIndex = adapter.findPosition(item)
                        // Example: if a tap already selected index 3 and scrolling then settles on
                        // index 3, old and new match and no second callback fires.
                        if (oldIndex != newIndex) {
                            adapter.selectedItem = item
                            selectListener?.onSelected(
                                newIndex,
                                item
                            )
                        }
                    }
                }
            }
        })
        return binding.root
    }
}
