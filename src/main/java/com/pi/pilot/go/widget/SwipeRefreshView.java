/*
 * A SwipeRefreshLayout that adds load-more for its first RecyclerView child. onLayout finds that
 * child once and binds a scroll listener; dispatchTouchEvent records where each touch starts and
 * ends. When scrolling changes state, shouldLoadMore checks for an upward swipe past the touch
 * slop with the last item visible, then startLoadMore marks loading and calls onLoadMore. The
 * loading flag blocks both load-more and pull-to-refresh until the caller clears it with
 * setLoading(false).
 */
package com.pi.pilot.go.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pi.pilot.core.media.util.LogHelper;

public class SwipeRefreshView extends SwipeRefreshLayout {

    public static final String TAG = SwipeRefreshView.class.getSimpleName();
    /**
     * 触摸事件控制
     */
    public final int touchSlop;
    /**
     * Y of the last ACTION_DOWN and ACTION_UP, read by shouldLoadMore.
     */
    public float downY, upY;

    public boolean loading;
    public OnLoadMoreListener loadMoreListener;
    public RecyclerView recyclerView;

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }


    private void dispatchRefresh() {
        // Pull-to-refresh is passed on only while no load-more is running.
        if (loadMoreListener != null && !loading) {
            loadMoreListener.onRefresh();
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * 检查是否允许加载更多
     */
    public final boolean shouldLoadMore() {
        //沿着Y轴向上滑动距离必须超过触摸滑动系数
        boolean upDistance = (downY - upY) >= touchSlop;

        // 判断RecyclerView的状态是 空闲时 和 滑到底部时
        boolean state = false;
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int lastItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int recyclerViewState = recyclerView.getScrollState();

                // Example: downY 800 and upY 700 with a slop of 16 give 100, enough. The list also
                // needs at least one child, its last adapter item visible and no scroll in
                // progress. Only a LinearLayoutManager is checked; other managers never load more.
                if (visibleItemCount > 0 &&
                        lastItemPosition == totalItemCount - 1 &&
                        recyclerViewState == RecyclerView.SCROLL_STATE_IDLE) {
                    state = true;
                }
            }
        }
        return upDistance && state && !loading;
    }


    public final void startLoadMore() {
        LogHelper.log(TAG,"加载数据...");
        //执行加载
        if (loadMoreListener != null) {
            // Loading is set before the callback, so a callback that finishes at once can clear it
            // with setLoading(false) inside onLoadMore.
            setLoading(true);
            loadMoreListener.onLoadMore();
        }
    }

    public final void bindScrollListener() {
        // Replaces any refresh listener set before the first layout.
        setOnRefreshListener(this::dispatchRefresh);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked on each scroll state change, so a load starts when scrolling settles at
                // the bottom, not on every scrolled pixel.
                if (shouldLoadMore()) {
                    startLoadMore();
                }
            }
        });
    }

    /*
     * 讀取經TouchEvent
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                upY = event.getY();
                break;
        }
        // Positions are recorded before dispatch, so touches that children consume still count.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 获取到RecyclerView：取第一个RecyclerView类型的孩子
        if (recyclerView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof RecyclerView) {
                    recyclerView = ((RecyclerView) getChildAt(i));
                    bindScrollListener();
                    break;
                }
            }
        }
    }

    /**
     * 滚动到底部刷新监听接口
     */
    public interface OnLoadMoreListener {

        /**
         * 加载更多
         */
        void onLoadMore();

        /**
         * 下拉刷新
         */
        void onRefresh();
    }


}
