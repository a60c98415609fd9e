/*
 * Detects the Android soft keyboard by comparing window heights, and can also hide it.
 * isKeyboardShowing makes a one-off check against two thirds of the decor view height.
 * addKeyboardListener instead hooks every global layout pass into checkKeyboardState. That method
 * compares the visible frame with the height kept in the shared static lastWindowHeight and
 * reports only jumps of 200 px or more.
 */
package com.pi.pilot.go.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    /**
     * 0 means no baseline yet. The field is shared by every registered listener, so listeners on
     * several activities overwrite each other's baseline.
     */
    public static int lastWindowHeight = 0;

    public static int getNavigationBarHeight(Activity activity){
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes system decorations, so the difference to getMetrics is the navigation bar height.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

        int realHeight = metrics.heightPixels;

        // Example: a real height of 2400 px and a usable height of 2280 px give 120; equal heights
        // give 0.
        if (realHeight > usableHeight)
            return realHeight - usableHeight;
        else
            return 0;
    }

    public static void hideKeyboard(Activity activity){
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token addresses the whole window, so this works whichever view holds
        // focus.
        IBinder token = activity.getWindow().getDecorView().getWindowToken();
        inputMethodManager.hideSoftInputFromWindow(token,0);
    }

    public static boolean isKeyboardShowing(Activity activity) {

        int rootViewHeight = activity.getWindow().getDecorView().getHeight();

        Rect windowVisibleDisplayFrame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);

        // Adds the navigation bar back so that a visible frame ending above the bar is not taken
        // for a keyboard. Example: root 2400, frame bottom 1400 and bar 120 give 1520, which is
        // below 1600, so the keyboard counts as shown.
        int currentWindowHeight = windowVisibleDisplayFrame.bottom + getNavigationBarHeight(activity);
        // 如果两者的比例大于三分之二，就说明键盘弹出了
        return rootViewHeight * 2 / 3 > currentWindowHeight;

    }

    public interface KeyboardListener {
        void onKeyboardShown();
        void onKeyboardHidden();
    }

    public static void checkKeyboardState(KeyboardListener listener, View decorView) {
        if (listener == null) return;

        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        int currentWindowHeight = r.height();

        // The first call only records a baseline and never fires a callback.
        if (lastWindowHeight == 0) {
            lastWindowHeight = currentWindowHeight;
            return;
        }

        int heightDifference = Math.abs(lastWindowHeight - currentWindowHeight);
        int threshold = 200; // 可以根据实际情况调整
        // Changes under 200 px only move the baseline, so the next comparison starts from the
        // current height.
        if (heightDifference < threshold) {
            lastWindowHeight = currentWindowHeight;
            return;
        }

        // Example: going from 2200 to 1300 is a 900 px drop and reports shown; going from 1300
        // back to 2200 reports hidden.
        if (currentWindowHeight > lastWindowHeight) {
            listener.onKeyboardHidden();
        } else {
            listener.onKeyboardShown();
        }

        lastWindowHeight = currentWindowHeight;
    }

    public static void addKeyboardListener(Activity activity, KeyboardListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        // Runs on every layout pass of the window; no method in this class removes this listener.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() ->
                checkKeyboardState(listener, decorView));
    }
}
