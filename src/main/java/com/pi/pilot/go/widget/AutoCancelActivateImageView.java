/*
 * Image view that reports vertical swipes and keeps an activated state for a short time after
 * being deselected. Touch events feed a GestureDetector. Its scroll callback forwards an upward
 * swipe only while the view is unselected and a downward swipe only while it is selected.
 * setSelected(false) turns activated on and schedules a runnable that turns it off three seconds
 * later. Any later setSelected call cancels that pending runnable first.
 */
package com.pi.pilot.go.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import com.pi.pilot.core.media.util.LogHelper;

/**
 * 可自动取消激活状态的 ImageView.
 * Notes: 激活-必须调用 setSelected(false); 由 deactivateRunnable 自动取消激活
 *       状态.
 */
public class AutoCancelActivateImageView extends AppCompatImageView {

    public Runnable deactivateRunnable;
    public GestureDetector gestureDetector;
    public TouchMoveListener touchMoveListener;

    public AutoCancelActivateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector(context);
    }

    public final void initGestureDetector(Context context) {
        gestureDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        LogHelper.debug("AutoCancelActivateImageView", "onScroll distanceX = " + distanceX + " distanceY = " + distanceY
                        + " isSelected = " + isSelected());
                        if (touchMoveListener != null) {
                            // GestureDetector reports distanceY as the last y minus the current y,
                            // so a positive value means the finger moved up. Moves within 2 px
                            // either way are ignored.
                            if (distanceY > 2) {
                                // up
                                if (!isSelected()) touchMoveListener.onSwipeUp(distanceY);
                            } else if (distanceY < -2){
                                // down
                                if (isSelected()) touchMoveListener.onSwipeDown(distanceY);
                            }
                            // With a listener set, every scroll is consumed, even one below the
                            // threshold or filtered out by the selected state.
                            return true;
                        }
                        return super.onScroll(e1, e2, distanceX, distanceY);
                    }
                });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogHelper.debug("AutoCancelActivateImageView", "onTouchEvent distanceX = " + event.getX() + " distanceY = " + event.getY());
        // The non-short-circuit | makes the gesture detector see every event, even when the
        // superclass already handled it.
        return super.onTouchEvent(event) | gestureDetector.onTouchEvent(event);
    }

    public void setOnTouchMoveListener(TouchMoveListener touchMoveListener) {
        this.touchMoveListener = touchMoveListener;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (deactivateRunnable != null) {
            removeCallbacks(deactivateRunnable);
        }
        if (!selected) {
            setActivated(true);
            // Created once and reused, so removeCallbacks can find and cancel an earlier posting.
            if (deactivateRunnable == null) {
                deactivateRunnable = new Runnable() {
                    @Override
                    public void run() {
                        setActivated(false);
                    }
                };
            }
            postDelayed(deactivateRunnable, 3 * 1000);
        }
    }

    public interface TouchMoveListener {
        void onSwipeUp(float distanceY);
        void onSwipeDown(float distanceY);
    }
}
