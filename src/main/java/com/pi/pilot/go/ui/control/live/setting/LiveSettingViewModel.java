/*
 * Reads and writes the older camera's live steady and orientation settings through the linker, for
 * LiveSettingActivity's binding. refreshLiveOrientationState and onFirstOptionClick run their
 * linker call through AsyncWork, with loading shown from onStart to onEnd, and then call
 * notifyPropertyChanged. The getters read linker.mLiveOrientationState, not the value the call
 * returned.
 */
package com.pi.pilot.go.ui.control.live.setting;

import android.content.Context;
import android.content.Intent;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;

import app.ui.base.DialogCallback;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.open.core.annotation.PiLiveSettingType;
import com.pi.pilot.open.core.entity.PiLiveOrientationState;
import com.pi.pilot.open.core.exception.WorkException;

/**
 * The older camera's live settings: the steady switch (1 on, 0 off) and, while it is on, the
 * orientation (PiLiveOrientation), both as the linker last read them from the camera.
 */
public class LiveSettingViewModel extends ControlBaseViewModel<DialogCallback> {

    public LiveSettingViewModel(Context context) {
        super(context);
    }

    public boolean isFirstOptionSelected() {
        // Any non-zero steadyValue counts as on. A missing linker or state reads as off.
        return linker != null && linker.mLiveOrientationState != null && linker.mLiveOrientationState.steadyValue != 0;
    }

    public int getOrientation() {
        if (linker != null && linker.mLiveOrientationState != null) {
            return linker.mLiveOrientationState.orientationValue;
        }
        // Returns 0 when there is no linker or no state has been read.
        return 0;
    }

    public void refreshLiveOrientationState() {
        // Without a ready linker nothing is read, and the screen keeps its last state.
        if (!isLinkerReady()) return;

        AsyncWork.execute(linker::refreshLiveOrientationState, new AsyncWork.ToastWorkCallback<PiLiveOrientationState>() {

            @Override
            public void onComplete(PiLiveOrientationState value) {
                super.onComplete(value);
                notifyPropertyChanged(0);
            }

            @Override
            public void onEnd() {
                hideLoading();
            }

            @Override
            public void onStart() {
                showLoading();
            }

        });
    }

    /**
     * Turns steady on or off, the inverse of the state shown at tap time.
     */
    public void onFirstOptionClick() {
        if (!isLinkerReady()) return;

        // The new value is decided at tap time, before the work runs. For example, steady shown on
        // (steadyValue 1) sends 0.
        final int steady = isFirstOptionSelected() ? 0 : 1;
        AsyncWork.execute(() -> setSteady(steady), new AsyncWork.ToastWorkCallback<Void>() {

            @Override
            public void onComplete(Void value) {
                super.onComplete(value);
                notifyPropertyChanged(107);
            }

            @Override
            public void onEnd() {
                hideLoading();
            }

            @Override
            public void onStart() {
                showLoading();
            }

        });
    }

    public void onSecondOptionClick() {
        // Opens even without a ready linker. SetLiveOrientationViewModel checks the linker before
        // it writes.
        context.startActivity(new Intent(context, SetLiveOrientationActivity.class));
    }

    private Void setSteady(int value) throws WorkException {
        linker.setLiveOrientationState(PiLiveSettingType.steady, value);
        // null is the only Void value, so the setter fits the Void callback.
        return null;
    }

}
