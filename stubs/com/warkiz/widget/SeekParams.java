// Stand-in for IndicatorSeekBar's seek event (com.github.warkiz), which is not served.
package com.warkiz.widget;

public class SeekParams {
    public int progress;
}
