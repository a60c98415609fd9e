/*
 * A three-column grid layout manager for the watermark list. Its measuring goes straight to
 * GridLayoutManager; the RecyclerView and item height it is given are kept in fields.
 */
package com.pi.pilot.go.ui.control2.setting.logo

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class LogoLayoutManager(
    context: Context?,
    spanCount: Int,
    private val mRecyclerView: RecyclerView,
    private val mItemHeight: Int
) :
    GridLayoutManager(context, spanCount) {
    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        super.onMeasure(recycler, state, widthSpec, heightSpec)
    }
}
