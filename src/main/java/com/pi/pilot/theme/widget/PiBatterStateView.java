/*
 * Shows battery percentage as text, and charging as the activated state, using drawable levels fed
 * by one shared BatteryStateMonitor. Attaching a view fetches the process-wide monitor, which
 * registers a battery-changed receiver when the first view attaches. Each broadcast goes through
 * updateState to setState, which posts applyState to every attached view. When the last view
 * detaches, the monitor unregisters and drops its singleton, so the next attach builds a fresh
 * one. Views must attach before they detach, because detaching dereferences the monitor set on
 * attach.
 */
package com.pi.pilot.theme.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.LayerDrawable;
import android.os.BatteryManager;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.widget.ListenerRegistry;

import com.pi.pilot.theme.ConfigStrings;
import com.pi.pilot.theme.ThemeAttrIds;

public class PiBatterStateView extends AppCompatTextView {

    public boolean charging = false;
    /**
     * Starts at -1 so that resetState's setBatteryLevel(0) is seen as a change and runs the text
     * and drawable update.
     */
    public int level = -1;

    public PiBatterStateView(Context context, AttributeSet attrs) {
        this(context, attrs, ThemeAttrIds.BATTERY_STATE_STYLE);
    }

    public PiBatterStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fills in the text and drawables for level 0 before any broadcast arrives; charging is
        // already false, so setActivated is not called here.
        resetState();
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // A state change such as activated can switch the current child of a state drawable, so
        // levels are re-applied to whichever child is now current.
        updateDrawables();
    }

    public final void updateDrawables() {
        Drawable[] drawables = getCompoundDrawables();
        // below 20 the level is shown on the secondary progress layer
        int lowPower = level < 20 ? 1 : 0;
        for (Drawable drawable : drawables) {
            if (drawable == null) continue;
            if (drawable instanceof DrawableContainer) {
                // Unwraps state-list style containers so the layer search runs on the child
                // actually being drawn.
                drawable = ((DrawableContainer) drawable).getCurrent();
            }
            if (drawable instanceof LayerDrawable) {
                LayerDrawable batteryDrawable = (LayerDrawable) drawable;
                Drawable powerD = batteryDrawable.findDrawableByLayerId(android.R.id.progress);
                Drawable lowPowerD = batteryDrawable.findDrawableByLayerId(android.R.id.secondaryProgress);
                if (lowPower != 0) {
                    setLayerLevels(lowPowerD, powerD, level);
                } else {
                    setLayerLevels(powerD, lowPowerD, level);
                }
            } else {
                // Drawables without layers just receive the scaled level directly.
                drawable.setLevel(toLevel(level));
            }
        }
    }

    public final void resetState() {
        setBatteryCharging(false);
        setBatteryLevel(0);
    }

    public final void setLayerLevels(Drawable setDrawable, Drawable resetDrawable, int level) {
        if (resetDrawable != null) {
            // Zeroing the other layer keeps only one of the two fill layers showing at a time.
            resetDrawable.setLevel(0);
        }
        if (setDrawable != null) {
            setDrawable.setLevel(toLevel(level));
        }
    }

    public final int toLevel(int level) {
        // Treats the level as a percentage and scales it onto the drawable level range of 0 to
        // 10000, for example 45 becomes 4500.
        return level * 100;
    }

    public BatteryStateMonitor monitor;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        monitor = BatteryStateMonitor.getInstance(getContext());
        monitor.attachView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // The monitor is told first so it can unregister when this was the last view; the field is
        // cleared afterwards.
        monitor.detachView(this);
        monitor = null;
        super.onDetachedFromWindow();
    }

    public void setBatteryCharging(boolean isCharging) {
        // The early return avoids a redundant setActivated call and the drawable state refresh it
        // triggers.
        if (charging == isCharging) return;
        charging = isCharging;
        setActivated(isCharging);
    }

    public void setBatteryLevel(int level) {
        if (this.level == level) return;
        this.level = level;
        // The early return above means an unchanged level neither rewrites the text nor touches
        // the drawables.
        setText(getContext().getString(ConfigStrings.BATTERY_LEVEL, this.level));
        updateDrawables();
    }


    public static class BatteryStateMonitor extends ListenerRegistry<PiBatterStateView> {

        /**
         * The single shared monitor; it is null between the last detach and the next attach.
         */
        public static BatteryStateMonitor instance;

        public static BatteryStateMonitor getInstance(Context context) {
            if (instance == null) {
                // The application context is used so the shared monitor does not hold on to the
                // context of the first view.
                instance = new BatteryStateMonitor(context.getApplicationContext());
            }
            return instance;
        }

        public static void clearInstance() {
            instance = null;
        }

        public boolean registered = false;

        public boolean charging = false;
        /**
         * -1 means no broadcast has been received since register or unregister; applyCurrent
         * checks for this.
         */
        public int level = -1;

        public BatteryStateMonitor(Context context) {
            super(context);
        }

        public final void setState(boolean charging, int level) {
            // Identical repeated broadcasts are dropped, so views are only posted to on a real
            // change.
            if (this.charging == charging && this.level == level) return;
            this.charging = charging;
            this.level = level;
            for (PiBatterStateView listener : listeners) {
                // The lambda captures the parameters, not the fields, so each view gets the values
                // from this call even if later calls change the fields.
                listener.post(() -> applyState(listener, charging, level));
            }
        }

        public final void register() {
            registered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            // Battery-changed is a sticky broadcast, so the receiver also gets the current state
            // soon after registering; that is where the first real level comes from.
            context.registerReceiver(receiver, filter);
        }

        public final void unregister() {
            context.unregisterReceiver(receiver);
            registered = false;
            // Resetting level to -1 makes any later applyCurrent on this object wait for a fresh
            // broadcast; charging keeps its old value.
            level = -1;
        }

        public final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                    // A missing level is read as 0, and a missing status as -1, which counts as
                    // not charging.
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                    boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                            status == BatteryManager.BATTERY_STATUS_FULL;
                    if (!charging) {
                        // Being plugged in also counts, for example when the status is discharging
                        // but the plugged extra is non-zero.
                        charging = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
                    }
                    updateState(BatteryStateMonitor.this, charging, level);
                }
            }
        };

        public static void updateState(BatteryStateMonitor monitor, boolean charging, int level) {
            monitor.setState(charging, level);
        }

        public static void applyState(PiBatterStateView view, boolean charging, int level) {
            view.setBatteryCharging(charging);
            view.setBatteryLevel(level);
        }

        private void applyCurrent(PiBatterStateView view) {
            // No battery state has arrived yet; setState delivers it to the view once it does.
            if (level < 0) return;
            view.setBatteryCharging(charging);
            view.setBatteryLevel(level);
        }

        public boolean detachView(PiBatterStateView view) {
            boolean removed = super.removeListener(view);
            // Only the removal that empties the registry while registered tears down the receiver
            // and the singleton.
            if (registered && listeners.isEmpty()) {
                unregister();
                clearInstance();
            }
            return removed;
        }

        public boolean attachView(PiBatterStateView view) {
            boolean added = super.addListener(view);
            // Registration happens only for the first view, after it has been added to the
            // registry.
            if (!registered) {
                register();
            }
            // Posted so the cached state reaches the view on its own message queue after it
            // attaches; while no state has arrived yet, this does nothing.
            view.post(() -> applyCurrent(view));
            return added;
        }

    }
}
