/*
 * RecyclerView that switches between an empty placeholder and a content view as its adapter's item
 * count changes. It also routes multi-touch gestures to an external touch listener. An observer is
 * registered on whichever adapter is current and calls updateEmptyState on change, insert and
 * remove events. Multi-pointer events are intercepted and handed to the listener instead of to
 * children, and the list never scrolls on them.
 */
package com.pi.pilot.go.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.pi.pilot.core.media.util.LogHelper;

public class CRecyclerView extends RecyclerView {

    public static final String TAG = CRecyclerView.class.getSimpleName();
    public View emptyView;
    public View contentView;
    public EmptyListener emptyListener;
    public OnTouchListener touchListener;

    public final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    public CRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void updateEmptyState() {
        // Does nothing until both the emptyView and contentView fields are assigned and an adapter
        // is set.
        if (emptyView == null || getAdapter() == null || contentView == null) return;
        boolean empty = getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        contentView.setVisibility(empty ? GONE : VISIBLE);

        if (emptyListener != null) {
            if (emptyView.getVisibility() == View.VISIBLE) {
                emptyListener.onEmptyChanged(false);
            } else {
                emptyListener.onEmptyChanged(true);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogHelper.debug(TAG, "dispatchTouchEvent()");
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogHelper.debug(TAG, "onInterceptTouchEvent()");
        // Applies only when a touch listener is set: a second pointer makes this view take the
        // gesture from its children and pass it to the listener.
        if (null != touchListener && ev.getPointerCount() > 1) {
            touchListener.onTouch(this, ev);
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        LogHelper.debug(TAG, "onTouchEvent()");
        // Multi-pointer events are consumed without calling super, so pinches do not scroll the
        // list.
        if (e.getPointerCount() > 1) {

            return true;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        // Detaching the observer from the old adapter stops its later changes from toggling the
        // views.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
        // Refreshes at once, so an empty adapter shows the empty view right away; with a null
        // adapter the views are left as they were.
        updateEmptyState();
    }

    public void setEmptyListener(EmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    public interface EmptyListener {
        // true when the list has items, false when the empty view is shown
        void onEmptyChanged(boolean hasItems);
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        LogHelper.debug(TAG, "setOnTouchListener()");
        // Also kept in a field, so onInterceptTouchEvent can call it directly for multi-touch.
        touchListener = l;
        super.setOnTouchListener(l);
    }
}
