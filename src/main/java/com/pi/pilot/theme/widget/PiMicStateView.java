/*
 * An image view that is shown only while at least one USB microphone device is attached, driven by
 * one shared MicStateMonitor. The monitor listens for USB attach and detach broadcasts. For
 * devices that UsbUtils recognizes as microphones, it recounts the connected microphones and
 * reduces the count to a boolean. Changes are posted to every attached view, and a newly attached
 * view gets the current value through a posted applyCurrent. The last detach unregisters the
 * receiver and clears the singleton.
 */
package com.pi.pilot.theme.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.widget.ListenerRegistry;

import com.pi.basic.utils.UsbUtils;
import com.pi.pilot.theme.DrawableIds;

public class PiMicStateView extends AppCompatImageView {

    public PiMicStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        setImageResource(DrawableIds.MIC_STATE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        monitor = MicStateMonitor.getInstance(getContext());
        monitor.attachView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        monitor.detachView(this);
        monitor = null;
        super.onDetachedFromWindow();
    }

    public MicStateMonitor monitor;

    public static void applyExternalMic(PiMicStateView view, boolean hasExternalMic) {
        view.setHasExternalMic(hasExternalMic);
    }

    private void setHasExternalMic(boolean hasExternalMic) {
        // VISIBLE versus GONE, so the view takes up no layout space without a microphone.
        if (hasExternalMic) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public static class MicStateMonitor extends ListenerRegistry<PiMicStateView> {

        public static MicStateMonitor instance;

        public static MicStateMonitor getInstance(Context context) {
            if (instance == null) {
                instance = new MicStateMonitor(context.getApplicationContext());
            }
            return instance;
        }

        public static void clearInstance() {
            instance = null;
        }


        public boolean registered = false;
        /**
         * False until register's first count; unregister sets it back to false.
         */
        public boolean hasExternalMic = false;

        public MicStateMonitor(Context context) {
            super(context);
        }

        public final void setConnected(int connectedCount) {
            // Example: a count of 2 gives true, and 0 gives false; views are only posted to when
            // this boolean flips.
            boolean connected = connectedCount > 0;
            if (hasExternalMic == connected) return;
            hasExternalMic = connected;
            for (PiMicStateView listener : listeners) {
                // applyMic reads the field when the post runs, not when it is queued, so a view
                // shows the latest value even after several quick changes.
                listener.post(() -> applyMic(listener));
            }
        }

        public final void register() {
            registered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            context.registerReceiver(receiver, filter);
            // Counts the devices once at start so the state is right before any USB broadcast
            // arrives.
            setConnected(UsbUtils.countMicDevices(context));
        }

        public final void unregister() {
            context.unregisterReceiver(receiver);
            registered = false;
            hasExternalMic = false;
        }

        public final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // Broadcasts without a device extra, or for devices that are not microphones, are
                // ignored. The count is recomputed instead of being changed by one, so removing
                // one of two microphones keeps the icon shown.
                if (device != null && UsbUtils.isMicDevice(device)) {
                    int count = UsbUtils.countMicDevices(context);
                    updateState(MicStateMonitor.this, count);
                }
            }
        };

        public static void updateState(MicStateMonitor monitor, int connectedCount) {
            monitor.setConnected(connectedCount);
        }

        private void applyMic(PiMicStateView view) {
            applyExternalMic(view, hasExternalMic);
        }

        private void applyCurrent(PiMicStateView view) {
            // Same work as applyMic; this is the entry point attachView posts for a newly attached
            // view.
            applyExternalMic(view, hasExternalMic);
        }

        public boolean detachView(PiMicStateView view) {
            boolean removed = super.removeListener(view);
            // Tear-down only happens when this removal leaves the registry empty while the
            // receiver is registered.
            if (registered && listeners.isEmpty()) {
                unregister();
                clearInstance();
            }
            return removed;
        }

        public boolean attachView(PiMicStateView view) {
            boolean added = super.addListener(view);
            if (!registered) {
                register();
            }
            // Posted so the view is updated on its own message queue after it has attached and
            // after register has counted the devices.
            view.post(() -> applyCurrent(view));
            return added;
        }

    }
}
