/*
 * Reads and writes the fan speed of the linked camera through the inherited linker, running each
 * device call through AsyncWork. Both the refresh and the set show loading when the work starts.
 * When it ends, they notify binding property 29 and hide loading, so the bound view reads
 * getFanSpeed again.
 */
package com.pi.pilot.go.ui.control.setting.fan;

import android.content.Context;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;

import app.ui.base.DialogCallback;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.open.core.entity.PiFan;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

public class SetFanViewModel extends ControlBaseViewModel<DialogCallback> {

    public SetFanViewModel(Context context) {
        super(context);

    }

    /**
     * Falls back to 0 when there is no linker or no fan value cached on it yet.
     */
    public int getFanSpeed() {
        if (linker != null) {
            PiFan fan = linker.mFan;
            if (fan != null) {
                return fan.value;
            }
        }
        return 0;
    }

    public void refreshFan() {
        if (!isLinkerReady()) return;

        AsyncWork.execute(linker::refreshFan, new AsyncWork.ToastWorkCallback<PiFan>() {

            @Override
            public void onEnd() {
                notifyPropertyChanged(29);
                hideLoading();
            }

            @Override
            public void onStart() {
                showLoading();
            }

        });
    }

    public void setFan(int value) {
        if (!isLinkerReady()) return;

        AsyncWork.execute(() -> setFanSpeed(value), new AsyncWork.ToastWorkCallback<Void>() {

            @Override
            public void onEnd() {
                notifyPropertyChanged(29);
                hideLoading();
            }

            @Override
            public void onStart() {
                showLoading();
            }

        });
    }

    /**
     * Wraps the void linker call so it returns Void and can be passed as value-returning work; its
     * checked exceptions propagate to AsyncWork.
     */
    private Void setFanSpeed(int value) throws WorkException, WorkException2 {
        linker.setFan(value);
        return null;
    }

}
