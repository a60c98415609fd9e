/*
 * Shows custom-layout toasts that are centred, at a bottom offset, or just above an anchor view.
 * The show*Toast methods build the Toast on the calling thread. showToast, showToastAboveView and
 * the post and offset variants instead hand that work to mainHandler on the main looper. Each new
 * toast cancels the previous one through the shared static toast field, so the toasts from this
 * class replace each other rather than queueing.
 */
package com.pi.pilot.go.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pi.basic.utils.ScreenUtils;
import com.pi.pi8895.R;

import com.pi.pilot.core.media.util.LogHelper;

public class ToastUtils {


    /**
     * Holds the last shown toast so that the next call can cancel it.
     */
    @SuppressLint("StaticFieldLeak")
    public static Toast toast;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static View createCenterView(Context context, String message) {
        final int resId = R.layout.layout_custom_center_toast;
        return createToastView(context, resId, message);
    }

    public static View createToastView(Context context, int resId, String message) {
        // Inflated without a parent, so the layout root's own layout params are not applied. The
        // text is set only when the root is itself a TextView; otherwise the message is dropped.
        View view = LayoutInflater.from(context).inflate(resId, null);
        if (view instanceof TextView) {
            ((TextView) view).setText(message);
        }
        return view;
    }

    public static View createGalleryToastView(Context context, String message) {
        final int resId = R.layout.layout_custom_gallery_toast;
        return createToastView(context, resId, message);
    }

    public static View createDefaultToastView(Context context, String message) {
        final int resId = R.layout.layout_custom_toast;
        return createToastView(context, resId, message);
    }

    /**
     * Creates the Toast on the calling thread, which needs a Looper; other threads should use
     * postBlueStrokeToast. With bottom gravity, yOffset is measured upward from the bottom edge.
     */
    public static void showBlueStrokeToast(Context context, String message, int yOffset) {
        LogHelper.log("ToastUtil","showBlueStrokeToast context="+context);
        View view = createGalleryToastView(context, message);
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, yOffset);
        toast.show();
    }

    public static void showCenterToast(Context context, String message) {
        View view = createCenterView(context, message);
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showAboveViewToast(Context context, String message, View anchorView) {
        View view = createDefaultToastView(context, message);
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        // anchorView.getY() is relative to the anchor's parent, so this equals the distance from
        // the screen bottom only when that parent starts at the top. Example: a 2000 px screen and
        // an anchor at 1600 give 400, plus 5 dp, so the toast's bottom sits just above the
        // anchor's top.
        int y = (int) (ScreenUtils.getScreenHeight(context) - anchorView.getY());
        int yOffset = y + DensityUtils.dp2px(context, 5.0f);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, yOffset);
        toast.show();
    }

    public static void postBlueStrokeToast(Context context, String message, int yOffset) {
        mainHandler.post(() -> showBlueStrokeToast(context, message, yOffset));
    }

    public static void showToastFromRes(Context context, int resId) {
        // The string is resolved on the calling thread; only the showing of the toast is posted to
        // the main thread.
        String message = context.getResources().getString(resId);
        showToast(context, message);
    }

    public static void showToast(Context context, String message) {
        mainHandler.post(() -> showCenterToast(context, message));
    }

    public static void showToastAboveViewFromRes(Context context, View anchorView, int resId) {
        String message = context.getString(resId);
        showToastAboveView(context, anchorView, message);
    }

    public static void showToastAboveView(Context context, View anchorView, String message) {
        mainHandler.post(() -> showAboveViewToast(context, message, anchorView));
    }

    public static void showBlueStrokeToastAtXOffset(Context context, View anchorView, String message, int yOffset) {
        int y = (int) (ScreenUtils.getScreenHeight(context) - anchorView.getY());
        // Uses the same placement as showAboveViewToast plus the caller's yOffset: screen height
        // minus anchor Y, plus yOffset, plus 5 dp.
        int totalOffset = y + yOffset + DensityUtils.dp2px(context, 5.0f);
        postBlueStrokeToast(context, message, totalOffset);
    }

    public static void showBlueStrokeToastAtOffset(Context context, String message, int yOffset) {
        // Behaves exactly like postBlueStrokeToast.
        postBlueStrokeToast(context, message, yOffset);
    }

    public static void showNoop(Context context, String message) {
        // Intentionally left blank
    }

}
