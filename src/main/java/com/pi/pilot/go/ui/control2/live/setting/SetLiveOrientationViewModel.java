package com.pi.pilot.go.ui.control2.live.setting;

import androidx.fragment.app.FragmentActivity;

import com.pi.pilot.go.ui.control2.BaseControlViewModel2;
import app.ui.base.DialogCallback;

/**
 * Adds nothing to BaseControlViewModel2 beyond its constructor.
 */
public class SetLiveOrientationViewModel extends BaseControlViewModel2<DialogCallback> {
    public SetLiveOrientationViewModel(FragmentActivity activity) {
        super(activity);
    }
}
