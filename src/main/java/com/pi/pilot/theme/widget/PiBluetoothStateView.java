/*
 * Shows a Bluetooth icon whose visibility and selected state follow one shared
 * BluetoothStateMonitor. The monitor reduces adapter and connection broadcasts to one int: a
 * negative value hides the view, otherwise the view is visible and is selected only for
 * BluetoothProfile.STATE_CONNECTED. When it registers, the monitor reads the current state
 * directly, and each attached view gets that state through a posted applyCurrent. Changes from
 * broadcasts flow through updateState and setState, which post applyState to every attached view.
 * The last detach unregisters the receiver and clears the singleton.
 */
package com.pi.pilot.theme.widget;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.widget.ListenerRegistry;

import com.pi.pilot.theme.DrawableIds;

import java.lang.reflect.Method;

public class PiBluetoothStateView extends AppCompatImageView {


    public PiBluetoothStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        setImageResource(DrawableIds.BLUETOOTH_STATE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        monitor = BluetoothStateMonitor.getInstance(getContext());
        monitor.attachView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        monitor.detachView(this);
        monitor = null;
        super.onDetachedFromWindow();
    }

    public BluetoothStateMonitor monitor;

    public static void setStateOf(PiBluetoothStateView view, int newState) {
        view.setState(newState);
    }

    private void setState(int newState) {
        if (newState < 0) {
            // Both -1 (Bluetooth off) and -2 (no adapter) hide the view.
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            setSelected(newState == BluetoothProfile.STATE_CONNECTED);
        }
    }

    public static class BluetoothStateMonitor extends ListenerRegistry<PiBluetoothStateView> {

        public static BluetoothStateMonitor instance;

        public static BluetoothStateMonitor getInstance(Context context) {
            if (instance == null) {
                instance = new BluetoothStateMonitor(context.getApplicationContext());
            }
            return instance;
        }

        public static void clearInstance() {
            instance = null;
        }


        public boolean registered = false;
        /**
         * Holds the reduced state: -2 for no adapter, -1 for off, otherwise a BluetoothProfile
         * connection state; unregister sets it to -1.
         */
        public int state;

        public BluetoothStateMonitor(Context context) {
            super(context);
        }

        public final void setState(int newState) {
            // Repeated identical values are dropped, so views are only posted to on a real change.
            if (state == newState) return;
            state = newState;
            for (PiBluetoothStateView listener : listeners) {
                listener.post(() -> applyState(listener, newState));
            }
        }

        public final void register() {
            registered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
            context.registerReceiver(receiver, filter);
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // Seeds the state directly, without going through setState, so no views are posted to
            // here; attachView's posted applyCurrent delivers it instead.
            state = getConnectionState(adapter);
        }

        public final void unregister() {
            context.unregisterReceiver(receiver);
            registered = false;
            state = -1;
        }

        public final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    // STATE_ON and STATE_TURNING_ON map to disconnected but visible; off, turning
                    // off, a missing extra (-1) and any other value hide the view.
                    switch (state) {
                        case BluetoothAdapter.STATE_OFF:
                        case BluetoothAdapter.STATE_TURNING_OFF:
                        default:
                            updateState(BluetoothStateMonitor.this, -1);
                            break;
                        case BluetoothAdapter.STATE_ON:
                        case BluetoothAdapter.STATE_TURNING_ON:
                            updateState(BluetoothStateMonitor.this, BluetoothProfile.STATE_DISCONNECTED);
                            break;
                    }
                } else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);
                    // Connecting is already shown as connected; disconnecting, disconnected and
                    // any unknown or missing value all show as disconnected.
                    switch (state) {
                        case BluetoothAdapter.STATE_CONNECTING:
                        case BluetoothAdapter.STATE_CONNECTED:
                            updateState(BluetoothStateMonitor.this, BluetoothProfile.STATE_CONNECTED);
                            break;
                        case BluetoothAdapter.STATE_DISCONNECTING:
                        case BluetoothAdapter.STATE_DISCONNECTED:
                        default:
                            updateState(BluetoothStateMonitor.this, BluetoothProfile.STATE_DISCONNECTED);
                            break;
                    }
                }
            }
        };

        public static void updateState(BluetoothStateMonitor monitor, int newState) {
            monitor.setState(newState);
        }

        public static void applyState(PiBluetoothStateView view, int newState) {
            setStateOf(view, newState);
        }

        private void applyCurrent(PiBluetoothStateView view) {
            setStateOf(view, state);
        }

        public boolean detachView(PiBluetoothStateView view) {
            boolean removed = super.removeListener(view);
            // Tear-down only happens when this removal leaves the registry empty while the
            // receiver is registered.
            if (registered && listeners.isEmpty()) {
                unregister();
                clearInstance();
            }
            return removed;
        }

        public boolean attachView(PiBluetoothStateView view) {
            boolean added = super.addListener(view);
            // Registering here also reads the adapter state, so the posted applyCurrent below sees
            // a real value and not the initial field default.
            if (!registered) {
                register();
            }
            // Posted so the view is updated on its own message queue after it has attached.
            view.post(() -> applyCurrent(view));
            return added;
        }

    }

    /**
     * Returns -2 when there is no adapter and -1 when it is disabled. Otherwise it invokes the
     * adapter's getConnectionState through reflection and unboxes the result. Any exception during
     * that lookup or call is printed and the result falls back to disconnected. The reflected
     * value is passed through unchanged; setState only checks whether it equals STATE_CONNECTED.
     */
    @SuppressLint("MissingPermission")
    public static int getConnectionState(BluetoothAdapter adapter) {
        if (adapter == null) {
            return -2;
        }
        if (!adapter.isEnabled()) {
            return -1;
        }
        try {
            Method getConnectionState = adapter.getClass().getMethod("getConnectionState");
            getConnectionState.setAccessible(true);
            return (int)getConnectionState.invoke(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BluetoothProfile.STATE_DISCONNECTED;
    }
}
