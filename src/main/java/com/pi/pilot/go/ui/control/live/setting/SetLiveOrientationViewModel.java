package com.pi.pilot.go.ui.control.live.setting;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;

import app.ui.base.DialogCallback;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.open.core.annotation.PiLiveSettingType;
import com.pi.pilot.open.core.exception.WorkException;

/**
 * The older camera's live orientation (PiLiveOrientation: 0 fixed, 1 follows the camera), as the
 * linker last read it on the live settings screen.
 */
public class SetLiveOrientationViewModel extends ControlBaseViewModel<DialogCallback> {

    /** The rows are off while a change is on its way (the loading state, as the binding names it). */
    public ObservableField<Boolean> isDisabled = loading;

    public SetLiveOrientationViewModel(Context context) {
        super(context);
    }

    public int getOrientation() {
        if (linker != null && linker.mLiveOrientationState != null) {
            return linker.mLiveOrientationState.orientationValue;
        }
        return 0;
    }

    public void setOrientation(int orientation) {
        if (!isLinkerReady()) return;

        AsyncWork.execute(() -> persistOrientation(orientation), new AsyncWork.ToastWorkCallback<Void>() {

            @Override
            public void onComplete(Void value) {
                super.onComplete(value);
                notifyPropertyChanged(80);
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

    private Void persistOrientation(int orientation) throws WorkException {
        linker.setLiveOrientationState(PiLiveSettingType.orientation, orientation);
        return null;
    }

}
