/*
 * Reads and writes the delay value for one camera mode through the shared linker, on behalf of the
 * delay list screen. isDelaySet and getDelayForMode map the mode number to one field of the cached
 * PiDelay in the same way. refreshDelay loads the delays only when none are cached, and
 * setDelayTime sends a value and then asks the view to rebind its rows. Each request is wrapped in
 * startLoading and endLoading, which the list checks to ignore taps while a request runs.
 */
package com.pi.pilot.go.ui.control.camera.setting;

import android.content.Context;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.open.core.entity.PiDelay;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import com.pi.pilot.core.media.util.LogHelper;

public class SetDelayTimeViewModel extends ControlBaseViewModel<SettingActionView> {
    public static final String TAG = "SetDelayTimeViewModel";
    public final int cameraMode;

    public SetDelayTimeViewModel(Context context, int cameraMode) {
        super(context);
        this.cameraMode = cameraMode;
    }

    /**
     * Returns null only to fit the Void-typed AsyncWork callback.
     */
    private Void setDelayValue(int delayTime) throws WorkException, WorkException2 {
        linker.setDelay(cameraMode, delayTime);
        return null;
    }

    public boolean isDelaySet() {
        if (linker == null) {
            return false;
        }

        if (linker.mDelay == null) {
            return false;
        }

        // Modes 0 to 5 each map to their own delay field. Any other mode throws instead of
        // returning false, so this model must only be built with one of these modes.
        switch (cameraMode) {
            case 0:
                return linker.mDelay.delayphoto > 0;
            case 2:
                return linker.mDelay.delayvideo > 0;
            case 5:
                return linker.mDelay.delaytours > 0;
            case 1:
                return linker.mDelay.delayvideo_feye > 0;
            case 4:
                return linker.mDelay.delayvideo_time_lapse > 0;
            case 3:
                return linker.mDelay.delayvideo_street_view > 0;
            default:
                throw new RuntimeException("Unknown CameraMode:" + cameraMode);
        }
    }

    /**
     * Uses the same mapping as isDelaySet but returns the raw value. It gives 0 when nothing is
     * cached, while an unknown mode still throws once a delay is cached.
     */
    public int getDelayForMode() {
        if (linker != null) {
            if (linker.mDelay != null) {
                switch (cameraMode) {
                    case 0:
                        return linker.mDelay.delayphoto;
                    case 2:
                        return linker.mDelay.delayvideo;
                    case 5:
                        return linker.mDelay.delaytours;
                    case 1:
                        return linker.mDelay.delayvideo_feye;
                    case 4:
                        return linker.mDelay.delayvideo_time_lapse;
                    case 3:
                        return linker.mDelay.delayvideo_street_view;
                    default:
                        throw new RuntimeException("Unknown CameraMode:" + cameraMode);
                }
            }
        }
        return 0;
    }

    // Loads the delay settings only if they are not known yet.
    public void refreshDelay() {
        if (!isLinkerReady()) {
            return;
        }
        if (linker.mDelay != null) {
            return;
        }

        // After loading, this notifies property 0 and rebinds the list so the row matching the
        // loaded value is marked.
        AsyncWork.execute(linker::refreshDelay, new AsyncWork.ToastWorkCallback<PiDelay>() {
            @Override
            public void onStart() {
                startLoading();
            }

            @Override
            public void onEnd() {
                endLoading();
            }

            @Override
            public void onComplete(PiDelay piDelay) {
                super.onComplete(piDelay);
                notifyPropertyChanged(0);
                refreshDelayList();
            }
        });
    }

    public final void refreshDelayList() {
        // Does nothing when no view is attached.
        if (getView() != null) {
            getView().onActionChosen();
        }
    }

    public void setDelayTime(int delayTime) {
        LogHelper.log(TAG, "setDelayTime,_delayTime:" + delayTime);
        if (!isLinkerReady()) {
            return;
        }
        // The cache is not written here; after completion the list rebinds and reads whatever
        // linker.mDelay then holds.
        AsyncWork.execute(() -> setDelayValue(delayTime), new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onStart() {
                startLoading();
            }

            @Override
            public void onEnd() {
                endLoading();
            }

            @Override
            public void onComplete(Void aVoid) {
                notifyPropertyChanged(0);
                refreshDelayList();
            }
        });
    }

    // Turns the delay off when one is set, otherwise sets it to 3.
    public void toggleDelayTime() {
        int newDelayTime = 3;
        // Goes through isDelaySet, so an unknown mode throws here as well, and with no cached
        // delay the toggle sends 3.
        if (isDelaySet()) {
            newDelayTime = 0;
        }
        setDelayTime(newDelayTime);
    }
}
