/*
 * Repeats one-second vibrations on a background HandlerThread until stopped. startVibration
 * creates the thread and handler on first use and replaces any pending message 10 with a fresh
 * one. The handler then runs vibrateOnce, which vibrates and queues the next message 2000 ms
 * later, giving one second on and one second off. stopVibration quits the thread, drops the
 * handler and sets vibrationCancelled. resumeVibration must clear that flag before a later
 * startVibration, or the next run cancels instead of vibrating.
 */
package com.pi.pilot.go.utils;

import android.media.AudioAttributes;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.pi.pilot.core.media.util.LogHelper;

public class VibratorUtils {
    public static Handler vibrateHandler;
    public static final long[] vibratePattern = {1000, 1000};
    /**
     * Checked by vibrateOnce before each vibration; while it is true, vibrateOnce cancels any
     * ongoing vibration and stops rescheduling.
     */
    public static boolean vibrationCancelled = false;
    public static HandlerThread handlerThread = null;

    public static void vibrate(Vibrator vibrator){
        vibrateOnce(vibrator);
    }

    public static void stopVibration(){
        LogHelper.log("VibratorUtil", "cancel");
        if (null != handlerThread) {
            handlerThread.quit();
        }
        handlerThread = null;
        vibrateHandler =null;
        vibrationCancelled = true;
    }

    public static void resumeVibration(){
        vibrationCancelled = false;
    }

    public static void startVibration(Vibrator vibrator) {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("VibratorUtilThread");
            handlerThread.start();
        }

        // The handler captures the Vibrator from the call that created it, and later calls reuse
        // it until stopVibration clears it.
        if (vibrateHandler == null) {
            vibrateHandler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 10) {
                        VibratorUtils.vibrate(vibrator);
                    }
                }
            };
        }
        // Locked together with the rescheduling in vibrateOnce, so that removing and sending
        // cannot interleave with it; this keeps at most one message 10 queued.
        synchronized (VibratorUtils.class) {
            vibrateHandler.removeMessages(10);
            Message.obtain(vibrateHandler, 10).sendToTarget();
        }
    }

    public static void vibrateOnce(Vibrator vibrator) {
        LogHelper.log("VibratorUtil", "vibrateCompat hasVibrator()=" + vibrator.hasVibrator());
        if (!vibrator.hasVibrator()){
            return;
        }
        if (vibrationCancelled){
            vibrator.cancel();
            return;
        }

        // API 26 and later attach alarm audio attributes to a 1000 ms one-shot effect; older
        // versions use the plain 1000 ms vibrate call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(
                    1000, VibrationEffect.DEFAULT_AMPLITUDE), new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM).build());
        }else {
            vibrator.vibrate(1000);
        }

        // Schedule the next vibration to repeat until cancelled.
        synchronized (VibratorUtils.class) {
            Handler handler = vibrateHandler;
            // Returns when stopVibration has cleared the handler, and skips when a message is
            // already queued, so repeats do not pile up.
            if (handler == null || handler.hasMessages(10)) {
                return;
            }
            Message message = Message.obtain();
            message.what = 10;
            handler.sendMessageDelayed(message, 2000);
        }
    }
}
