/*
 * Counts down to a deadline, calling onTick at fixed intervals and onFinish once the deadline
 * passes. start fixes the deadline from elapsed realtime and sends the first message. Each message
 * computes the time left, ticks, and schedules the next message, shortening the delay by the
 * tick's own running time. cancel, start and the handler share the object's lock, and the
 * cancelled flag makes already queued messages return without effect.
 */
package com.pi.pilot.go.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Description: Count Down Timer
 */
public abstract class CountDownTimer {

    public final long millisInFuture;
    public final long countDownInterval;
    public long stopTimeInFuture;
    public boolean cancelled = false;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the timer must be
     * built on a looper thread, and ticks run there.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (CountDownTimer.this) {
                if (cancelled) {
                    return;
                }

                final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                com.pi.pilot.core.media.util.LogHelper.d("TAG", "handleMessage millisLeft = " + millisLeft);

                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                    long delay;

                    // Example: with an interval of 1000 and a tick that took 150, the next delay
                    // is 850. A tick of 2300 gives -1300, which becomes 700 after adding 1000
                    // twice, so missed ticks are skipped. With 400 ms left and a 50 ms tick, the
                    // delay is 350, landing on the deadline.
                    if (millisLeft < countDownInterval) {
                        delay = millisLeft - lastTickDuration;
                        if (delay < 0)
                            delay = 0;
                    } else {
                        delay = countDownInterval - lastTickDuration;
                        while (delay < 0)
                            delay += countDownInterval;
                    }

                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(1);
    }

    public final synchronized CountDownTimer start() {
        cancelled = false;
        // A non-positive duration calls onFinish synchronously inside start, with no tick.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }

        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(1));
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
