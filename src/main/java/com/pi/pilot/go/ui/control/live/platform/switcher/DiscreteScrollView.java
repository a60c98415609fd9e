/*
 * Makes a RecyclerView into a horizontal carousel that comes to rest with one item centred, using
 * a horizontal LinearLayoutManager and a LinearSnapHelper. onLayout pads both ends, and a
 * layout-change listener runs onLaidOut, which centres a pending or current position. The scroll
 * callbacks rescale the children and report start, progress and end to the scroll-state listeners.
 * When the item that settles is new, they set currentPosition and tell the item-changed listeners.
 */
package com.pi.pilot.go.ui.control.live.platform.switcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pilot.go.ui.control.live.platform.switcher.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal carousel that settles with one item in the centre. Listeners hear when a scroll
 * starts and ends and which item is centred afterwards; the transformer scales items by their
 * distance from the centre.
 */
public class DiscreteScrollView extends RecyclerView {

    public final LinearLayoutManager layoutManager;
    public final LinearSnapHelper snapHelper = new LinearSnapHelper();
    /**
     * The unchecked casts in the add methods erase the listeners' holder types. Every callback
     * passes the RecyclerView's own ViewHolder.
     */
    public final List<OnItemChangedListener<ViewHolder>> itemChangedListeners = new ArrayList<>();
    public final List<ScrollStateChangeListener<ViewHolder>> scrollStateListeners = new ArrayList<>();
    public ScaleTransformer itemTransformer;
    public boolean slideOnFling;
    public boolean dataSetChangeShiftedPosition;
    public int itemTransitionTimeMillis = 150;
    /**
     * Adapter position of the centred item. It is NO_POSITION until an item settles, and only
     * notifyItemChanged changes it.
     */
    public int currentPosition = NO_POSITION;
    /**
     * scrollToPosition sets this. onLaidOut clears it only once that position has a laid-out view,
     * so a jump waits across layouts until the item exists.
     */
    public int pendingPosition = NO_POSITION;
    /**
     * True from the first non-idle state until idle, so onScrollStart fires once per gesture even
     * when dragging turns into settling.
     */
    public boolean scrolling;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
        // With clipToPadding off, items scrolled into the side padding set in onLayout are still
        // drawn.
        setClipToPadding(false);
        addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> onLaidOut());
    }

    public void setSlideOnFling(boolean slideOnFling) {
        this.slideOnFling = slideOnFling;
    }

    public void setDataSetChangeShiftedPosition(boolean shifted) {
        this.dataSetChangeShiftedPosition = shifted;
    }

    public void setItemTransitionTimeMillis(int millis) {
        this.itemTransitionTimeMillis = millis;
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        this.itemTransformer = transformer;
        applyItemTransform();
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewHolder> void addOnItemChangedListener(OnItemChangedListener<T> listener) {
        itemChangedListeners.add((OnItemChangedListener<ViewHolder>) listener);
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewHolder> void addScrollStateChangeListener(ScrollStateChangeListener<T> listener) {
        scrollStateListeners.add((ScrollStateChangeListener<ViewHolder>) listener);
    }

    /**
     * Jumps to the position and centres it once it is laid out.
     */
    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        // Offset 0 lines the item up at the start. The layout requested next lets onLaidOut
        // measure the remaining distance with the snap helper and scroll the item to the centre.
        layoutManager.scrollToPositionWithOffset(position, 0);
        requestLayout();
    }

    /**
     * Scrolls until the position sits in the centre; the item is current once the scroll ends.
     */
    @Override
    public void smoothScrollToPosition(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Moves the view's centre onto the box's centre. For example, box 0..1080 and view
                // 100..400 give 540 - 250 = 290, so the item shifts 290 px to the right.
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    /**
     * Pads both ends by half the free width, so that the first and last items of a finite list can
     * reach the centre too.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View child = getChildAt(0);
        // The side padding is half the free width, measured with the first child, so it fits the
        // other items only when all are equally wide. For example, a view 1080 wide with a child
        // 300 wide gives 390 on each side. With no child the padding is 0.
        int side = child == null ? 0 : Math.max(0, (getWidth() - child.getWidth()) / 2);
        if (side != getPaddingLeft()) {
            setPadding(side, getPaddingTop(), side, getPaddingBottom());
            // Lays out again so the children are placed against the new padding. When the padding
            // is unchanged this is skipped, which ends the loop.
            super.onLayout(changed, l, t, r, b);
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (!slideOnFling) {
            // without slide-on-fling a fling moves one item at most
            velocityX = Integer.signum(velocityX) * Math.min(Math.abs(velocityX), getWidth());
        }
        return super.fling(velocityX, velocityY);
    }

    /**
     * Centres the pending position once it is laid out, or, while idle, the current item again
     * after a resize, and makes a newly centred position the current item.
     */
    private void onLaidOut() {
        // A pending jump comes first. Otherwise the current item is recentred only while idle, and
        // during a scroll no position is chosen.
        int position = pendingPosition != NO_POSITION ? pendingPosition
                : getScrollState() == SCROLL_STATE_IDLE ? currentPosition : NO_POSITION;
        View child = position == NO_POSITION ? null : layoutManager.findViewByPosition(position);
        if (child == null) {
            applyItemTransform();
            return;
        }
        // The snap helper measures the distance from the child's centre to the centre, and
        // scrollBy covers it. A null or zero distance skips the scroll.
        int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, child);
        pendingPosition = NO_POSITION;
        if (distance != null && distance[0] != 0) {
            scrollBy(distance[0], 0);
        }
        applyItemTransform();
        if (position != currentPosition) {
            notifyItemChanged(position, getChildViewHolder(child));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            if (!scrolling) {
                scrolling = true;
                // No start is reported when no current item is set or its view is not attached.
                ViewHolder holder = currentPosition == NO_POSITION ? null : findViewHolderForAdapterPosition(currentPosition);
                if (holder != null) {
                    for (ScrollStateChangeListener<ViewHolder> listener : scrollStateListeners) {
                        listener.onScrollStart(holder, currentPosition);
                    }
                }
            }
            return;
        }
        scrolling = false;
        // Once settled, the snap view is the child nearest the centre. When no children are
        // attached it is null and nothing is reported.
        View centre = snapHelper.findSnapView(layoutManager);
        if (centre == null) {
            return;
        }
        int position = getChildAdapterPosition(centre);
        // Taken before the scroll-end listeners run: one may reset the adapter, which detaches it.
        ViewHolder holder = getChildViewHolder(centre);
        for (ScrollStateChangeListener<ViewHolder> listener : scrollStateListeners) {
            listener.onScrollEnd(holder, position);
        }
        // onScrollEnd runs on every settle, but the item-changed listeners run only when the
        // centred position differs from currentPosition.
        if (position != currentPosition) {
            notifyItemChanged(position, holder);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyItemTransform();
        // The transform above runs on every scroll. The centre lookup below is skipped when nobody
        // listens or no child is attached.
        if (scrollStateListeners.isEmpty() || getChildCount() == 0) {
            return;
        }
        View centre = snapHelper.findSnapView(layoutManager);
        if (centre == null) {
            return;
        }
        int newPosition = getChildAdapterPosition(centre);
        float offset = offsetFromCentre(centre);
        ViewHolder currentHolder = currentPosition == NO_POSITION ? null : findViewHolderForAdapterPosition(currentPosition);
        ViewHolder newHolder = getChildViewHolder(centre);
        for (ScrollStateChangeListener<ViewHolder> listener : scrollStateListeners) {
            listener.onScroll(offset, currentPosition, newPosition, currentHolder, newHolder);
        }
    }

    private void notifyItemChanged(int position, ViewHolder holder) {
        currentPosition = position;
        for (OnItemChangedListener<ViewHolder> listener : itemChangedListeners) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    /**
     * Distance of the child's centre from this view's centre, in item widths.
     */
    private float offsetFromCentre(View child) {
        float childCentre = (child.getLeft() + child.getRight()) / 2f;
        // The width is at least 1, so an unmeasured child causes no division by zero. For example,
        // view 1080 and child 690..990 give a centre of 840, so (840 - 540) / 300 = 1.0, one item
        // to the right.
        float width = Math.max(1, child.getWidth());
        return (childCentre - getWidth() / 2f) / width;
    }

    private void applyItemTransform() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            itemTransformer.transformItem(child, offsetFromCentre(child));
        }
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable T currentHolder, @Nullable T newCurrent);
    }
}
