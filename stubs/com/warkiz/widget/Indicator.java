// Stand-in for IndicatorSeekBar's indicator (com.github.warkiz), which is not served: it holds the
// view shown above the thumb.
package com.warkiz.widget;

import android.view.View;

public class Indicator {
    private View contentView;

    public void setContentView(View view) {
        this.contentView = view;
    }
}
