/*
 * Fires a callback 300000 ms (five minutes) after the last restart, but only while the device runs
 * on battery, which it learns from the sticky battery broadcast. start registers the receiver and
 * arms the timer. Each battery broadcast updates the power state on the handler's thread and
 * restarts the timer. restartTimer cancels anything pending and, when on battery, schedules the
 * callback anew, so each call pushes the deadline back by the full delay. stop cancels pending
 * work and unregisters.
 */
package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

/**
 * 无操作定时器
 * 检测无操作状态并在电池供电时触发回调
 */
public final class InactivityTimer {
    public final BroadcastReceiver batteryReceiver;        // 电池状态广播接收器
    public final Context context;                          // 上下文对象
    public Runnable callback;                              // 定时器回调
    public Handler handler;                                // 定时器处理者
    /**
     * Holds true when the last battery broadcast reported no power source, meaning the plugged
     * extra was 0 or less; it starts as false.
     */
    public boolean plugged;                                // 是否使用电池供电
    public boolean registered = false;                       // 是否已注册电池监听器

    /**
     * 构造函数，初始化定时器
     */
    public InactivityTimer(Context context, Runnable callback) {
        this.context = context;
        this.callback = callback;
        this.batteryReceiver = new PowerStateReceiver();
        this.handler = new Handler();
    }

    /**
     * 更新电源连接状态
     */
    public final void setPlugged(boolean plugged) {
        this.plugged = plugged;
        // A setPlugged task posted before stop can still run afterwards; checking registered keeps
        // it from rearming the timer.
        if (this.registered) {
            restartTimer();
        }
    }

    /**
     * 取消定时器
     */
    public final void cancelTimer() {
        // Clears every callback and message on this handler, including setPlugged tasks posted by
        // the receiver but not yet run.
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * 注册电池状态监听器
     */
    public final void register() {
        // Because the battery broadcast is sticky, the receiver is delivered the current power
        // state shortly after registering.
        if (!this.registered) {
            this.context.registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            this.registered = true;
        }
    }

    /**
     * 取消电池状态监听器的注册
     */
    public final void unregister() {
        if (this.registered) {
            // The guard matters because unregistering a receiver that is not registered throws an
            // IllegalArgumentException.
            this.context.unregisterReceiver(this.batteryReceiver);
            this.registered = false;
        }
    }

    /**
     * 重启定时器，电池供电时设置定时器
     */
    public void restartTimer() {
        cancelTimer();
        if (this.plugged) {
            // Example: on battery, a restart at time T fires the callback at T plus 300000 ms,
            // unless another restart or a cancel comes first; when plugged in, nothing is
            // scheduled.
            this.handler.postDelayed(this.callback, 300000L);
        }
    }

    public void start() {
        register();
        // Right after register, plugged may still hold its old value; the first broadcast corrects
        // it through setPlugged, which restarts the timer.
        restartTimer();
    }

    public void stop() {
        cancelTimer();
        unregister();
    }

    /**
     * 电池状态广播接收器
     * 监听电池充电状态变化
     */
    public final class PowerStateReceiver extends BroadcastReceiver {

        public PowerStateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                boolean onBattery = false;
                // A missing extra defaults to -1 and so counts as on battery, as does 0; any
                // positive value means a power source is attached.
                if (intent.getIntExtra("plugged", -1) <= 0) {
                    onBattery = true;
                }
                final boolean plugged = onBattery;
                // Posted to the handler so the state change and the timer restart run on the same
                // thread that runs the timer.
                InactivityTimer.this.handler.post(new Runnable() {
                    public void run() {
                        InactivityTimer.this.setPlugged(plugged);
                    }
                });
            }
        }
    }
}
