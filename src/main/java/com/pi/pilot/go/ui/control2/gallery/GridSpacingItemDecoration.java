/*
 * Gives grid cells in a RecyclerView equal spacing of half the gallery item margin on each side,
 * then trims edges by row and column. With a GridLayoutManager of more than one span, it zeroes
 * the top of cells in the first row, the right of column 0 and the left of column 1. When the
 * adapter is a GroupedAdapter, columns are counted from the nearest header.
 */
package com.pi.pilot.go.ui.control2.gallery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;

import gallery.GroupedAdapter;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public Rect spacing;
    public final Context context;
    public int headerPosition;

    public GridSpacingItemDecoration(Context context) {
        this.context = context;
        // Half the margin goes on each side, so two neighbouring cells add up to the full margin;
        // for example, an 8px margin gives 4px per side.
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.gallery_item_margin_4_mouth) / 2;
        spacing = new Rect(margin, margin, margin, margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(spacing);
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            int span = ((GridLayoutManager) lm).getSpanCount();
            if (span == 1) {
                return;
            }
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter instanceof GroupedAdapter) {
                // A header keeps the full spacing and records its position. An item looks up the
                // nearest header before it in the adapter.
                if (((GroupedAdapter) adapter).isHeader(position)) {
                    headerPosition = position;
                    return;
                }
                int header = position - 1;
                while (header >= 0 && !((GroupedAdapter) adapter).isHeader(header)) {
                    header--;
                }
                // With no header before the item, this is -1, so columns count from position + 1.
                // For an adapter that is not a GroupedAdapter, the field keeps its last value, 0
                // at start.
                headerPosition = header;
            }
            //设置列间距
            if (position / span == 0) {
                //顶部的垂直间距为0,因为顶部不需要有间距
                outRect.top = 0;
            }
            // Example with span 2 and a header at 4: the item at 6 gets index (6-4)%2 = 0 and
            // loses its right spacing, and the item at 7 gets index 1 and loses its left.
            int index = (position - headerPosition) % span;
            if (index == 0) {
                //第一列的右侧间距为0
                outRect.right = 0;
            }
            if (index == 1) {
                //第二列的左侧间距为0
                outRect.left = 0;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent,
                           RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

    }
}
