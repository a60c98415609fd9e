package com.pi.pilot.go.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of the option panels that slide in and out inside a MotionLayout; the screens only
 * use it as a FrameLayout (fragment container, enabled while no transition runs).
 */
public class TransitionFrameLayout extends FrameLayout {

    public TransitionFrameLayout(Context context) {
        super(context);
    }

    public TransitionFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransitionFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
