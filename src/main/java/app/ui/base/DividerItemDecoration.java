/*
 * Draws a divider drawable below each list item but the last. getItemOffsets reserves space equal
 * to the drawable's intrinsic height, and onDraw paints the drawable into that space for each
 * attached child.
 */
package app.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;

import androidx.appcompat.content.res.AppCompatResources;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public final Drawable divider;

    public final int dividerHeight;

    public final Rect bounds = new Rect();

    public DividerItemDecoration(Context context) {
        this( AppCompatResources.getDrawable(context, R.drawable.vertical_divider));
    }

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
        // A null drawable gives zero height, so no gap is reserved and onDraw returns early.
        dividerHeight = divider != null ? divider.getIntrinsicHeight() : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Compares adapter positions, so the last item of the data set gets no gap even when other
        // items are off screen.
        if (parent.getChildAdapterPosition(view) != state.getItemCount() - 1) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }
        // Saving and restoring keeps the padding clip from affecting later drawing on this canvas.
        c.save();
        final int left;
        final int right;

        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        final int lastItemPosition = state.getItemCount() - 1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int adapterPosition = parent.getChildAdapterPosition(child);

            if (adapterPosition < lastItemPosition) {
                parent.getDecoratedBoundsWithMargins(child, bounds);
                // Adding the translation keeps the divider attached to items that are moving. For
                // example, bounds.bottom 200 with translationY 4.6 gives bottom 205 and, for a
                // 2-pixel drawable, top 203.
                final int bottom = bounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
        c.restore();
    }
}
