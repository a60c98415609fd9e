package com.pi.pilot.go.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;

/**
 * 分割线
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    public Paint dividerPaint = new Paint();
    public int dividerHeight;
    public int paddingHorizontal;

    public DividerDecoration(Context context) {
        Resources resources = context.getResources();
        dividerPaint.setColor(resources.getColor(R.color.pi_config_divider_color));
        dividerHeight = resources.getDimensionPixelOffset(R.dimen.pi_config_divider_height);
        paddingHorizontal = resources.getDimensionPixelOffset(R.dimen.pi_config_divider_horizontal_padding_6);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Every item except the one at position getItemCount() - 1 gets dividerHeight of bottom space.
        if (position != state.getItemCount() - 1) {
            outRect.bottom = dividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int startX = parent.getPaddingLeft() + paddingHorizontal;
        int endX = parent.getWidth() - parent.getPaddingRight() - paddingHorizontal;

        // Draws in the space under each attached child except the final adapter item. The space is
        // inset by the parent's padding plus paddingHorizontal on each side.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            int top = child.getBottom();
            int bottom = top + dividerHeight;
            canvas.drawRect(startX, top, endX, bottom, dividerPaint);
        }
    }
}
