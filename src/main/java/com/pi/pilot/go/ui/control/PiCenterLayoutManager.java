/*
 * RecyclerView layout manager that lays items out in a row with the selected item centred,
 * optionally wrapping so the last item is followed by the first. onLayoutChildren builds the row
 * outward from targetPosition. scrollHorizontallyBy adds views at the edge being revealed, shifts
 * the children and recycles those fully off screen, while refreshTargetView marks the child
 * spanning the centre as selected. When scrolling stops, onScrollStateChanged picks the position
 * to settle on, and scrollToPosition stores it and requests a new layout that recentres it.
 * Scrolling stays off until setScrollEnabled(true).
 */
package com.pi.pilot.go.ui.control;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pi.pilot.core.media.util.LogHelper;

/**
 * 中间选中的item 可适配循环和非循环
 */
public class PiCenterLayoutManager extends RecyclerView.LayoutManager {

    private static final String TAG = "PiCenterLayoutManager";

    //当前是否为循环模式
    public final boolean loop;

    //当前是横向还是竖向模式
    public final int orientation;

    //当前滚动的状态
    public int scrollState;

    //滚动的目标view
    public View targetView;
    //滚动到的targetView position
    public int targetPosition;

    //是否允许滚动
    public boolean scrollEnabled;

    public PiCenterLayoutManager(int orientation) {
        this(orientation, false);
    }


    public PiCenterLayoutManager(int orientation, boolean loop) {
        this.orientation = orientation;
        this.loop = loop;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * layoutChild   初始化布局
     *
     * @param recycler
     * @param state
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With an empty adapter nothing is detached or laid out, so existing children stay in
        // place.
        if (getItemCount() <= 0) {
            return;
        }
        //将view全部detach
        detachAndScrapAttachedViews(recycler);

        //临时的左边坐标
        int offset = getWidth() / 2;

        //下标
        int pos = targetPosition;
        // The left pass starts one position before the target. For target 0 it starts at the last
        // item when looping, or is skipped entirely (pos -1) otherwise.
        if (targetPosition == 0) {
            if (!loop) pos = -1;
            else pos = getItemCount() - 1;
        }  else {
            pos--;
        }
        while (pos >= 0) {
            View scrap = recycler.getViewForPosition(pos);
            dispatchUnselected(scrap, pos);
            addView(scrap, 0);
            measureChildWithMargins(scrap, 0, 0);
            int w = getViewWidthWithMargins(scrap);
            int h = getViewHeightWithMargins(scrap);
            // Each left view is centred on offset minus w. With equal widths of 200 in a 1080-wide
            // parent, the first left view spans 240..440, right beside the target at 440..640.
            layoutDecoratedWithMargins(scrap, offset - w * 3 / 2, 0, offset - w * 1 / 2, h);
            offset = offset - w;
            // When looping, the index wraps from 0 to the last item, so only the offset dropping
            // below 0 ends this pass.
            if (pos == 0 && loop) {
                pos = getItemCount() ;
            }
            pos--;
            if (offset < 0) {
                break;
            }
        }

        //临时的右边坐标
        offset = getWidth() / 2;
        pos = targetPosition;
        // The right pass starts at the target itself, the only view dispatched as selected, and
        // centres it on width/2.
        while (pos < getItemCount()) {
            View scrap = recycler.getViewForPosition(pos);
            if (pos == targetPosition) {
                dispatchSelected(scrap, pos);
                targetView = scrap;
            } else {
                dispatchUnselected(scrap, pos);
            }
            addView(scrap);
            measureChildWithMargins(scrap, 0, 0);
            int w = getViewWidthWithMargins(scrap);
            int h = getViewHeightWithMargins(scrap);
            // With width 1080 and w 200, views land at 440..640, 640..840, 840..1040 and
            // 1040..1240. The offset then reaches 1240, which exceeds 1080 and ends the pass.
            layoutDecoratedWithMargins(scrap, offset - w / 2, 0, offset + w / 2, h);
            offset = offset + w;

            // In loop mode pos wraps from the last item back to 0, so the while condition never
            // ends the pass; only the width check does.
            if (pos == getItemCount() - 1 && loop) {
                pos = 0;
            } else {
                pos++;
            }

            if (offset > getWidth()) {
                break;
            }
        }
    }

    /**
     * 获取view的widthWithMargins
     *
     * @param view
     * @return
     */
    public final int getViewWidthWithMargins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Full horizontal footprint of a child. It is the step used when placing views side by
        // side.
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    /**
     * 获取view的heightWithMargins
     *
     * @param view
     * @return
     */
    public final int getViewHeightWithMargins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    /**
     * onScrollStateChanged   监听滚动状态
     *
     * @param state
     */
    @Override
    public void onScrollStateChanged(int state) {
        LogHelper.debug(TAG,"onScrollStateChanged state=" + state + ",targetPosition=" + targetPosition);
        // Only the idle state is acted on; any other state leaves scrollState unchanged.
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE://静止
                scrollState = state;
                if (targetView == null) {
                    return;
                }
                int left = getDecoratedLeft(targetView);
                int right = getDecoratedRight(targetView);
                int centerX = getWidth() / 2;
                // targetPosition is re-read from targetView's current adapter position before
                // deciding where to settle.
                targetPosition = getPosition(targetView);
                // If the whole target lies left of center, selection moves to the next position.
                // Past the last it wraps to 0 when looping; otherwise it stays on the last.
                if (left < centerX && right < centerX) {//屏幕左侧
                    if (targetPosition < getItemCount() - 1) {
                        targetPosition++;
                    } else {
                        targetPosition = loop ? 0 : getItemCount() - 1;
                    }
                    // findViewByPosition can return null if the new target is not attached. The
                    // layout requested by scrollToPosition then sets targetView again.
                    targetView = findViewByPosition(targetPosition);
                    scrollToPosition(targetPosition);
                } else if (left > centerX && right > centerX) {//屏幕右侧
                    if (targetPosition > 0) {
                        targetPosition--;
                    } else {
                        targetPosition = loop ? getItemCount() - 1 : 0;
                    }
                    targetView = findViewByPosition(targetPosition);
                    scrollToPosition(targetPosition);
                } else {//不在屏幕两侧
                    // The target overlaps the centre, and a relayout snaps it exactly to the
                    // middle.
                    scrollToPosition(targetPosition);
                }
                break;
            default:
                break;
        }
    }

    /**
     * scrollHorizontallyBy   横向滚动
     *
     * @param dx       拖动的距离
     * @param recycler
     * @param state
     * @return
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        LogHelper.debug("PiCenterLayoutManager", "scrollHorizontallyBy ");
        // Before the first layout targetView is null, and a scroll request then moves nothing.
        if (targetView == null) {
            return 0;
        }
        // fillLayout may return 0 to stop a drag at an end in non-loop mode. Children are shifted
        // by the returned amount, and that same amount is reported as consumed.
        int travel = fillLayout(dx, recycler);
        offsetChildrenHorizontal(-travel);
        //扫尾,销毁不显示的项
        recycleInvisibleViews(travel, recycler);

        return travel;
    }

    /**
     * recycleInvisibleViews 回收左右两边的不可见的view
     *
     * @param dx
     * @param recycler
     */
    public final void recycleInvisibleViews(int dx, RecyclerView.Recycler recycler) {
        View child;
        // Iterating from the last index keeps the indices still to visit valid as views are
        // removed.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            child = getChildAt(i);
            if (child == null) continue;
            // Only the side the content moved away from is checked. Positive dx drops views whose
            // right edge passed 0; otherwise views starting beyond the width are dropped. Raw
            // getRight and getLeft are used here, without margins.
            if (dx > 0) {//向左移动
                if (child.getRight() < 0) {
                    removeAndRecycleView(child, recycler);
                    Log.d(TAG, "循环: 移除 一个view  childCount=" + getChildCount());
                }
            } else {//向右移动
                if (child.getLeft() > getWidth()) {
                    removeAndRecycleView(child, recycler);
                    Log.d(TAG, "循环: 移除 一个view  childCount=" + getChildCount());
                }
            }
        }
    }

    @Override
    public void scrollToPosition(int position){
        targetPosition = position;
        LogHelper.debug("PiCenterLayoutManager","scrollToPosition position = " + position);
        // No animation: the next onLayoutChildren pass places this position at the centre.
        requestLayout();
    }

    /**
     * fillLayout 动态的向左或向右填充View
     *
     * @param travel
     * @param recycler
     * @return
     */
    public final int fillLayout(int travel, RecyclerView.Recycler recycler) {
        int pos;
        View scrap = null;
        // Views are added until the edge view, moved by this travel, reaches the screen edge.
        if (travel > 0) {

            LogHelper.debug("PiCenterLayoutManager","fill getChildCount() = " + getChildCount());
            //从右向左拖动,填充右边
            View lastView = getChildAt(getChildCount() - 1);
            LogHelper.debug("PiCenterLayoutManager","fill lastView = " + lastView);
            if (lastView == null) {
                return 0;
            }
            pos = getPosition(lastView);
            LogHelper.debug("PiCenterLayoutManager","fill lastView.getRight()  = " + lastView.getRight());
            LogHelper.debug("PiCenterLayoutManager","fill getWidth() = " + getWidth());
            // Example: width 1080, last right edge 1100, travel 30. Since 1070 < 1080, a view is
            // appended at 1100, and its right edge becomes the next test.
            while (lastView.getRight() - travel < getWidth()) {//最后一个view的右边将进入屏幕

                if (pos == getItemCount() - 1) {
                    if (loop) {
                        scrap = recycler.getViewForPosition(0);
                    } else {//不循环 且已经是最后一个 暂时不处理移动
                        // At the last item without looping, travel becomes 0 once that item's
                        // right edge is left of centre, which stops the drag. Either way scrap
                        // stays null and the loop exits through break.
                        if (lastView.getRight() < getWidth() / 2) {
                            travel = 0;
                        }
                    }
                } else {
                    scrap = recycler.getViewForPosition(pos + 1);
                }

                if (scrap != null) {
                    addView(scrap);
                    measureChildWithMargins(scrap, 0, 0);
                    int w = getViewWidthWithMargins(scrap);
                    int h = getViewHeightWithMargins(scrap);
                    // The new view starts at the last view's right edge, which the
                    // getDecoratedRight override extends by the right margin.
                    layoutDecoratedWithMargins(scrap, getDecoratedRight(lastView),
                            0, getDecoratedRight(lastView) + w, h);
                    lastView = scrap;
                    pos = getPosition(lastView);
                    scrap = null;
                } else {
                    break;
                }
            }
        } else {
            //从左向右拖动,填充左边
            View firstView = getChildAt(0);
            if (firstView == null) {
                return 0;
            }
            pos = getPosition(firstView);
            // The test is >= 0, so a first view exactly at the left edge still gets a neighbour
            // added before it.
            while (firstView.getLeft() - travel >= 0) {//第一个item将可见
                if (pos == 0) {
                    if (loop) scrap = recycler.getViewForPosition(getItemCount() - 1);
                    else {//不循环 并且已经是第一个 暂时不处理 移动
                        // Mirror of the right end: at position 0 without looping, travel becomes 0
                        // once the first view's left edge is past centre.
                        if (firstView.getLeft() > getWidth() / 2) {
                            travel = 0;
                        }
                    }
                } else {
                    scrap = recycler.getViewForPosition(pos - 1);
                }
                if (scrap != null) {
                    addView(scrap, 0);
                    measureChildWithMargins(scrap, 0, 0);
                    int w = getViewWidthWithMargins(scrap);
                    int h = getViewHeightWithMargins(scrap);
                    layoutDecoratedWithMargins(scrap, getDecoratedLeft(firstView) - w, 0,
                            getDecoratedLeft(firstView), h);
                    firstView = scrap;
                    pos = getPosition(firstView);
                    scrap = null;
                } else {
                    break;
                }
            }
        }
        // This runs before scrollHorizontallyBy offsets the children, so the centre test sees
        // positions from before this step's movement.
        refreshTargetView();
        return travel;
    }

    /**
     * refreshTargetView 刷新选中目标view
     */
    public final void refreshTargetView() {
        View child;
        // If no child spans the centre, targetView and targetPosition keep their previous values.
        for (int i = 0; i < getChildCount(); i++) {
            child = getChildAt(i);
            // A child is centered only if it strictly spans the middle; an edge lying exactly on
            // it does not count. targetPosition is set to its adapter position here.
            if (child != null && getDecoratedLeft(child) < getWidth() / 2 && getDecoratedRight(child) > getWidth() / 2) {
                LogHelper.debug("PiCenterLayoutManager","refreshTargetView position = " + i + " targetPosition = " + targetPosition);
                dispatchSelected(child,getPosition(child));
                targetView = child;
                targetPosition = getPosition(child);
            } else {
                // All other children are dispatched unselected, so the listener hears about every
                // attached child on each pass.
                dispatchUnselected(child,getPosition(child));
            }
        }
    }

    /**
     * Optional: the dispatch methods do nothing while it is null.
     */
    public OnCenterItemListener listener;

    public void setOnCenterItemListener(OnCenterItemListener listener) {
        this.listener = listener;
    }

    public interface OnCenterItemListener {

        void onItemSelected(View v, int position);

        void onItemUnselected(View v, int position);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Both axes require scrollEnabled; orientation only decides which axis may scroll.
        return orientation == RecyclerView.HORIZONTAL && scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL && scrollEnabled;
    }


    /**
     * 重写此方法 返回item的左边界
     */
    @Override
    public int getDecoratedLeft(View child) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Extending the edge by the margin makes the centre test in refreshTargetView and
        // onScrollStateChanged, and the neighbour placement in fillLayout, cover the margin too.
        return super.getDecoratedLeft(child) - params.leftMargin;
    }


    /**
     * 重写此方法 返回item的右边界
     */
    @Override
    public int getDecoratedRight(View child) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Same margin extension on the right edge as getDecoratedLeft.
        return super.getDecoratedRight(child) + params.rightMargin;
    }

    public final void dispatchSelected(View child, int position) {
        if (listener != null) {
            listener.onItemSelected(child, position);
        }
    }

    public final void dispatchUnselected(View child, int position) {
        if (listener != null) {
            listener.onItemUnselected(child, position);
        }
    }

    public View getTargetView() {
        return targetView;
    }
}
