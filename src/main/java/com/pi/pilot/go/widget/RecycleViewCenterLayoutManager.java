/*
 * Lays out one horizontal row of RecyclerView items centred on a selected item and scales each by
 * its distance from the centre. onLayoutChildren places the selected item in the middle. fillLeft
 * and fillRight then add neighbours until each edge is passed, wrapping around the adapter when
 * circular is set. scrollHorizontallyBy shifts children, fills the exposed side, recycles
 * off-screen views and rescans for the centre item. computeScale blends normalScale and
 * selectScale, moves selectedPosition to the item nearest the centre, and applyScale caches the
 * last scale in a view tag.
 */
package com.pi.pilot.go.widget;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;

import java.util.Objects;

public class RecycleViewCenterLayoutManager extends RecyclerView.LayoutManager {
    public static final String TAG = "RecycleViewCenterLayoutManager";

    /**
     * 横向、纵向布局
     */
    public int orientation;
    /**
     * 是否无限循环
     */
    public boolean circular;

    /**
     * 选中子view 缩放大小
     */
    public float selectScale = 1.2f;

    /**
     * 普通子view 缩放大小
     */
    public float normalScale = 1.0f;

    /**
     * When false both canScroll methods report false, so the RecyclerView does not scroll.
     */
    public boolean scrollEnabled = true;

    /**
     * Recomputed in onLayoutChildren; scrolling limits and scaling measure against centerX.
     */
    public int centerX = 0;
    public int centerY = 0;
    public int scrollOffsetX = 0;
    public int scrollOffsetY = 0;

    /**
     * Adapter position of the centre item; computeScale overwrites it whenever a child's centre
     * comes within half its width of centerX.
     */
    public int selectedPosition;

    /**
     * Added to each child's own centre when setting its scale pivot; both default to 0, so
     * children scale about their centres.
     */
    public float pivotX;
    public float pivotY;

    /**
     * 横向、不循环、缩放布局
     */
    public RecycleViewCenterLayoutManager() {

    }

    /**
     * 不循环、缩放布局
     */
    public RecycleViewCenterLayoutManager(int orientation) {
        this();
        this.orientation = orientation;
    }

    /**
     * 是否循环、缩放布局
     */
    public RecycleViewCenterLayoutManager(int orientation, boolean circular) {
        this(orientation);
        this.circular = circular;
    }

    /**
     * 是否循环、缩放布局，指定缩放大小
     */
    public RecycleViewCenterLayoutManager(int orientation, boolean circular, float zoomNormalScale, float zoomSelectScale) {
        this(orientation, circular);
        this.normalScale = zoomNormalScale;
        this.selectScale = zoomSelectScale;
        Log.d(TAG, "init,zoomNormalScale=" + zoomNormalScale + ",zoomSelectScale=" + zoomSelectScale);
    }

    /**
     * 是否可以横向滚动
     */
    @Override
    public boolean canScrollHorizontally() {
        return orientation == 0 && scrollEnabled;
    }

    /**
     * 是否可以纵向滚动
     */
    @Override
    public boolean canScrollVertically() {
        return orientation == 1 && scrollEnabled;
    }

    /**
     * 设置默认选择的postion
     */
    public void setSelectedPosition(int position) {
        if (position != selectedPosition) {
            this.selectedPosition = position;
        }
    }

    /**
     * 生成item 的默认布局参数
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 横向滚动
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no children nothing moves, and returning 0 tells RecyclerView none of dx was used.
        if (getChildCount() == 0) {
            return 0;
        }
        final View firstChild = getChildAt(0);
        final View lastChild = getChildAt(getChildCount() - 1);
        if (firstChild == null || lastChild == null) {
            return dx;
        }
        if (dx > 0) {
            int max = 0;
            if (!circular) { // 不循环的处理
                // Non-circular rows stop once the last attached child's right edge reaches
                // centerX. Example: right edge 700, centerX 500 and dx 300 give max 200.
                int lastCenterOffset = lastChild.getRight() - centerX;
                max = lastCenterOffset < dx ? lastCenterOffset : dx;
            } else {
                max = dx;
            }
            if (max == 0) {
                return 0;
            }

            // scroll left 向左滚动，item 在右侧填充
            offsetChildrenHorizontal(-max);
            // Children are shifted first, so lastChild.getRight() already gives the moved edge
            // that fillRight continues from.
            fillRight(recycler, state, lastChild.getRight(), getPosition(lastChild));

            // recycle
            recycleLeftViews(recycler);
            // select center
            int centerPosition = getChildCount() - 1;
            // Called for its side effects: computeScale rescales scanned children and may move
            // selectedPosition. Scanning starts at the last child because new items were appended
            // on the right.
            findCenterBackward(centerPosition);
            return max;
        } else { // scroll right 向右滚动，item 在左侧填充
            int max = 0;
            if (!circular) {
                int firstCenterOffset = firstChild.getLeft() - centerX;
                // Mirror of the right-hand clamp with dx negative. Example: left edge 300, centerX
                // 500 and dx -300 give offset -200, so max is -200.
                max = firstCenterOffset > dx ? firstCenterOffset : dx;
            } else {
                max = dx;
            }
            if (max == 0) {
                return 0;
            }
            offsetChildrenHorizontal(-max);
            fillLeft(recycler, state, firstChild.getLeft(), getPosition(firstChild));

            // recycle
            recycleRightViews(recycler);
            // select center
            int centerPosition = 0;
            findCenterForward(centerPosition);
            return max;
        }
    }

    /**
     * item 滚动输出选择项
     */
    @Override
    public void scrollToPosition(int position) {
        // Only records the position and requests a layout; onLayoutChildren then places that item
        // in the centre without animation.
        if (selectedPosition != position) {
            selectedPosition = position;
            requestLayout();
        }
    }

    /**
     * 布局开始
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An empty adapter recycles every child and skips the layout.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // remove all item view
        removeAllViews();

        int initPos;
        // if circular is true, wrap selectedPosition into the item count;
        // otherwise clamp it to [0, count - 1]
        if (circular) {
            initPos = selectedPosition % state.getItemCount();
        } else {
            initPos = selectedPosition < 0 ? 0 : selectedPosition >= state.getItemCount() ? state.getItemCount() - 1 : selectedPosition;
        }

        // layout select item
        int initOffsetX = centerX;
        // Example: width 1000 and 200 px items put the selected item at 400–600. fillLeft then
        // adds 200–400 and 0–200 and stops at left 0, and fillRight adds 600–800 and 800–1000 and
        // stops at right 1000.
        View selectedItem = recycler.getViewForPosition(initPos);
        int itemWidth = layoutItem(initPos, selectedItem, true, initOffsetX, 0, selectScale);
        itemWidth = itemWidth / 2;
        int left = initOffsetX - itemWidth;
        int right = initOffsetX + itemWidth;
        // layout to left
        fillLeft(recycler, state, left, initPos);
        // layout to right
        fillRight(recycler, state, right, initPos);

        setSelectedPosition(initPos);
    }

    /**
     * 填充左侧 view
     */
    public final int fillLeft(RecyclerView.Recycler recycler, RecyclerView.State state, int left, int startPosition) {
        // Walks positions downward, placing each item with its right edge at left. It stops when
        // left reaches 0 or, if not circular, once position 0 is placed; circular rows wrap to the
        // last item. Returns the final left edge.
        int leftPos = startPosition;
        while (true) {
            leftPos--;
            if (leftPos == -1) {
                if (circular) {
                    leftPos = state.getItemCount() - 1;
                } else {
                    break;
                }
            }
            // At left 0 or less, any further item would lie wholly off-screen.
            if (left <= 0) {
                break;
            } else {
                View item = recycler.getViewForPosition(leftPos);
                int itemWidth = layoutItem(leftPos, item, false, left, -1, normalScale);
                left -= itemWidth;
            }
        }
        return left;
    }

    /**
     * 填充右侧 view
     */
    public final int fillRight(RecyclerView.Recycler recycler, RecyclerView.State state, int right, int startPosition) {
        // Mirror of fillLeft: positions walk upward, each item starts at right, and the loop ends
        // when right reaches getWidth() or, if not circular, after the last adapter item.
        int rightPos = startPosition;
        while (true) {
            rightPos++;
            if (rightPos == state.getItemCount()) {
                if (circular) {
                    rightPos = 0;
                } else {
                    break;
                }
            }
            if (right >= getWidth()) {
                break;
            } else {
                View item = recycler.getViewForPosition(rightPos);
                int itemWidth = layoutItem(rightPos, item, false, right, 1, normalScale);
                right += itemWidth;
            }
        }
        return right;
    }

    /**
     * 布局展示view
     *
     * @param start          true 为选中项
     * @param layoutPosition 小于0 向左布局，大于0 向右布局，0 居中布局
     */
    public final int layoutItem(int position, View view, boolean start, int offSet, int layoutPosition, float scale) {
        // Left-side items go in at child index 0 so child order matches screen order, which the
        // recycle loops and centre scans rely on.
        if (layoutPosition < 0) {
            addView(view, 0);
        } else {
            addView(view);
        }
        measureChildWithMargins(view, 0, 0);

        int viewWidth = getDecoratedMeasuredWidth(view);
        int viewHeight = getDecoratedMeasuredHeight(view);

        int left = 0;
        int right = 0;
        if (layoutPosition < 0) {
            right = offSet;
            left = right - viewWidth;
        } else if (layoutPosition > 0) {
            left = offSet;
            right = left + viewWidth;
        } else {
            // Centred on offSet: width 200 at offSet 500 spans 400 to 600.
            int dimen = viewWidth / 2;
            right = offSet + dimen;
            left = offSet - dimen;
        }

        // Items sit at top 0 with unscaled widths; setScaleX and setScaleY change only drawing, so
        // neighbours stay spaced by measured widths.
        layoutDecoratedWithMargins(view, left, 0, right, viewHeight);
        applyScale(view, scale, start);
        return viewWidth;
    }

    /**
     * 回收左侧的view
     */
    public final void recycleLeftViews(RecyclerView.Recycler recycler) {
        // The index is never advanced because removing child 0 shifts the next child into index 0;
        // the loop ends at the first child still reaching 0 or beyond.
        for (int i = 0; i < getChildCount(); ) {
            View child = getChildAt(i);
            if (child == null) {
                return;
            }
            if (child.getRight() < 0) {
                removeAndRecycleView(child, recycler);
            } else {
                break;
            }
        }
    }

    /**
     * 回收右侧的view
     */
    public final void recycleRightViews(RecyclerView.Recycler recycler) {
        // Walks back from the last child, recycling those starting past the width until one does
        // not.
        for (int i = getChildCount() - 1; i >= 0; ) {
            View child = getChildAt(i);
            if (child == null) {
                return;
            }
            if (child.getLeft() > getWidth()) {
                removeAndRecycleView(child, recycler);
            } else {
                break;
            }
            i--;
        }
    }

    public final void applyScale(View view, float scale, boolean selected) {
        view.setSelected(selected);
        // The tag keyed by this resource id holds the last scale applied; an equal value skips the
        // pivot and scale calls.
        Object tag = view.getTag(R.id.tv_title);
        if (!Objects.equals(tag, scale)) {
            view.setPivotX(pivotX + view.getWidth() / 2f);
            view.setPivotY(pivotY + view.getHeight() / 2f);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTag(R.id.tv_title, scale);
        }
    }

    /**
     * Rescales children from startPosition upward. Once a child off normalScale at
     * selectedPosition is found, the next child at normalScale ends the scan, so later children
     * keep their old scale until another pass.
     */
    public final View findCenterForward(int startPosition) {
        View centerChild = null;
        for (int i = startPosition; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                float scale = computeScale(child);
                //find center child
                if (scale != normalScale) {
                    if (getPosition(child) == selectedPosition) {
                        centerChild = child;
                    }
                } else {
                    // find normal child
                    if (centerChild != null) {
                        return centerChild;
                    }
                }
            }
        }
        return centerChild;
    }

    /**
     * 从背面找到中心item view
     */
    public final View findCenterBackward(int startPosition) {
        View centerChild = null;
        // Same scan as findCenterForward, run downward to child 0.
        for (int i = startPosition; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != null) {
                float scale = computeScale(child);
                //find center child
                if (scale != normalScale) {
                    if (getPosition(child) == selectedPosition) {
                        centerChild = child;
                    }
                } else {
                    if (centerChild != null) {
                        return centerChild;
                    }
                }
            }
        }
        return centerChild;
    }

    /**
     * 计算缩放大小
     */
    public final float computeScale(View child) {
        int position = getPosition(child);
        float scale;
        float halfChild = child.getWidth() / 2;
        int childLeft = child.getLeft() + (int) halfChild;
        float delta = Math.abs(childLeft - centerX);
        // Example: width 200, centerX 500 and left 350 give centre 450 and delta 50. Then sub =
        // 0.75, so scales 1.0 and 1.2 give 1.15, and because 50 < 100 this child becomes selected.
        if (delta < child.getWidth()) {
            // processing scale
            float sub = 1 - delta / child.getWidth();
            scale = normalScale + (selectScale - normalScale) * sub;
            if (delta < halfChild) {
                setSelectedPosition(position);
            }
        } else {
            // A full width or more from centre keeps normalScale.
            scale = normalScale;
        }
        applyScale(child, scale, position == selectedPosition);
        return scale;
    }

}
