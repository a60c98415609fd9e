/*
 * Adapts the data-binding seek bar start-tracking hook to a callback that also receives the
 * position fixed at construction, so one callback can tell seek bars apart.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

public final class StartTrackingListener implements SeekBarBindingAdapter.OnStartTrackingTouch {

    public final OnStartTrackingCallback callback;

    public final int position;

    public StartTrackingListener(OnStartTrackingCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onStartTrackingTouch(SeekBar view) {
        // Forwards the touched seek bar unchanged.
        callback.onStartTracking(position, view);
    }

    public interface OnStartTrackingCallback {
        void onStartTracking(int position, SeekBar view);
    }
}
