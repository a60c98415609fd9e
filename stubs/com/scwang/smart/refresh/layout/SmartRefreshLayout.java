// Stand-in for SmartRefreshLayout (io.github.scwang90), whose served builds were never moved to
// androidx: a FrameLayout that holds the list it wraps.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
