/*
 * Counts down once per second on the main thread. Each tick, and then either finish or cancel, is
 * reported to the subclass hooks and to the optional listener. start resets the state and posts
 * the ticker, which reschedules itself until count reaches zero. cancel and finish are ignored
 * once either one has happened, so each run dispatches one end event.
 */
package com.pi.basic.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public class CountdownHelper {

    public final int total;

    public final CountdownListener listener;

    /**
     * Checked at the top of the ticker, so a tick that is already queued does nothing after
     * cancel.
     */
    public final AtomicBoolean canceled = new AtomicBoolean(false);

    public final AtomicBoolean finished = new AtomicBoolean(false);

    /**
     * The next value to report; the ticker decrements it after each tick.
     */
    public int count;

    public final Handler handler;

    public final Runnable ticker;

    public interface CountdownListener {
        void onTick(int count);

        void onFinish();

        void onCancel();
    }

    public CountdownHelper(int total, CountdownListener listener) {
        // With total 3, the ticker reports 3, 2 and 1 one second apart, then finishes one second
        // after the last tick. A total of 0 or less finishes at once.
        ticker = () -> {
            if (canceled.get()) return;

            if (count <= 0) {
                finished.set(true);
                dispatchFinish();
            } else {
                dispatchTick(count);
                count--;
                CountdownHelper.this.handler.postDelayed(CountdownHelper.this.ticker, 1000);
            }
        };
        this.total = total;
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Removing the pending ticker first lets start restart a running countdown without two tickers
     * running together.
     */
    public final CountdownHelper start() {
        handler.removeCallbacks(ticker);
        canceled.set(false);
        finished.set(false);
        count = total;
        handler.post(ticker);
        return this;
    }

    public final void cancel() {
        if (finished.get() || canceled.get()) return;
        canceled.set(true);
        handler.removeCallbacks(ticker);
        // Cancel is delivered through the handler, so the hooks and the listener receive it on the
        // main thread.
        handler.post(this::dispatchCancel);
    }

    public final void finish() {
        if (finished.get() || canceled.get()) return;
        finished.set(true);
        handler.removeCallbacks(ticker);
        handler.post(this::dispatchFinish);
    }

    /**
     * Empty hooks for subclasses, each called before the listener for the same event.
     */
    public void onTick(int count) {}

    public void onFinished() {}

    public void onCancelled() {}

    public void dispatchTick(int count) {
        onTick(count);
        if (listener != null) listener.onTick(count);
    }

    public void dispatchFinish() {
        onFinished();
        if (listener != null) listener.onFinish();
    }

    public void dispatchCancel() {
        onCancelled();
        if (listener != null) listener.onCancel();
    }

}
