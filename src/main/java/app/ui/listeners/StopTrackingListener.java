/*
 * Adapts the data-binding seek bar stop-tracking hook to a callback that also receives the
 * position fixed at construction, so one callback can tell seek bars apart.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

public final class StopTrackingListener implements SeekBarBindingAdapter.OnStopTrackingTouch {

    public final OnStopTrackingCallback callback;

    public final int position;

    public StopTrackingListener(OnStopTrackingCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onStopTrackingTouch(SeekBar view) {
        // Forwards the released seek bar unchanged.
        callback.onStopTracking(position, view);
    }

    public interface OnStopTrackingCallback {
        void onStopTracking(int position, SeekBar view);
    }
}
