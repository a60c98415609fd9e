package com.pi.basic.utils;

import android.content.Context;

/**
 * Size of the display in pixels, in the current orientation.
 */
public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
