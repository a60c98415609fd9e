/*
 * Stores the chosen RTMP format under RTMP_FORMAT, which InputRtmpViewModel reads, and listens on
 * the event bus for connection events of type 5. For each such event it tells the view whether the
 * app was in the background. Events arrive only after attachAndRegister, because attachView alone
 * does not register with the bus.
 */
package com.pi.pilot.go.ui.lookLive;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.pi.basic.utils.AppUtils;
import com.pi.basic.utils.SingleClick;
import com.pi.pilot.go.base.BaseViewModel;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.open.client.event.PiConnEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import prefs.FeatureSwitch;

public class RtmpFormatModel extends BaseViewModel<LiveDelayView> {
    public ObservableField<Integer> format = new ObservableField<>(0);
    public Context context;

    public RtmpFormatModel(Context context) {
        this.context = context;
        int suffix = FeatureSwitch.getInt("RTMP_FORMAT", 0);
        format.set(suffix);
    }

    @SingleClick
    public void changeFormat(int f) {
        // Persisted first, so InputRtmpViewModel.refreshFormat picks it up when its screen
        // resumes.
        FeatureSwitch.putInt("RTMP_FORMAT", f);
        format.set(f);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventPoster.unregisterIfRegistered(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnEvent(PiConnEvent event) {
        // Only type 5 is handled; delivery runs on the main thread, so the view may show a dialog
        // directly.
        if (event.type == 5) {
            if (getView() != null) {
                getView().setDelayEnabled(!AppUtils.isAppInForeground());
            }
        }
    }

    public void attachAndRegister(LiveDelayView baseView) {
        super.attachView(baseView);
        EventPoster.registerIfNotRegistered(this);
    }
}
