/*
 * Forwards a click to onSingleClick only when at least intervalMillis have passed since the last
 * forwarded click, measured with uptimeMillis. Each instance keeps its own timestamp, so listeners
 * do not block one another. With 1000 ms, clicks at 5000 and 5600 forward only the first, and a
 * click at 6000 forwards again.
 */
package com.pi.basic.utils;

import android.os.SystemClock;
import android.view.View;

public abstract class ThrottleClickListener implements View.OnClickListener {

    public long lastClickTime = 0L;

    public final long intervalMillis;

    /**
     * 抽象方法，必须重写
     * @param view
     */
    public abstract void onSingleClick(View view);

    /**
     * 默认时间1000毫秒
     */
    public ThrottleClickListener() {
        this(1000L);
    }

    public ThrottleClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onClick(View v) {
        long currentClickTime = SystemClock.uptimeMillis();   //系统自开机到现在的毫秒数
        long elapsedTime = currentClickTime - lastClickTime;  //操作间隔时长

        if (elapsedTime >= intervalMillis) {
            lastClickTime = currentClickTime;  //把前一次的点击时间设置成当前时间
            onSingleClick(v);
        }
    }

}
