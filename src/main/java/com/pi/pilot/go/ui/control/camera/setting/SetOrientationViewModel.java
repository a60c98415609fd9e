/*
 * Reads and writes one camera mode's orientation flag through the linker on background tasks. The
 * last state read is cached in orientationState, and the bound view gets it through
 * isOrientationEnabled. Both the load and the write raise the same binding notification when they
 * complete. A write updates the cached flag only after the device accepted it.
 */
package com.pi.pilot.go.ui.control.camera.setting;

import android.content.Context;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;

import app.ui.base.DialogCallback;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.open.core.entity.PiOrientationState;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

public class SetOrientationViewModel extends ControlBaseViewModel<DialogCallback> {
    public final int cameraMode;

    /**
     * Stays null until the first load completes, and until then isOrientationEnabled returns
     * false.
     */
    public PiOrientationState orientationState;

    public SetOrientationViewModel(Context context, int cameraMode) {
        super(context);
        this.cameraMode = cameraMode;
    }

    public boolean isOrientationEnabled() {
        if (orientationState != null) {
            return orientationState.orientation;
        }
        return false;
    }

    public void reload() {
        loadOrientation();
    }

    public final void loadOrientation() {
        if (!isLinkerReady()) return;
        AsyncWork.execute(this::readOrientationState, new AsyncWork.ToastWorkCallback<PiOrientationState>() {
            @Override
            public void onEnd() {
                onLoadEnd();
            }

            @Override
            public void onComplete(PiOrientationState piOrientationState) {
                super.onComplete(piOrientationState);
                // The whole cached state is replaced, then the notification is raised so the bound
                // toggle re-reads isOrientationEnabled.
                orientationState = piOrientationState;
                notifyPropertyChanged(79);
            }
        });
    }

    private PiOrientationState readOrientationState() throws WorkException, WorkException2 {
        // Runs as the AsyncWork task body for the mode fixed at construction.
        return linker.getOrientationState(cameraMode);
    }

    public void setOrientation(final boolean isOrientation) {
        if (!isLinkerReady()) return;
        AsyncWork.execute(() -> persistOrientation(isOrientation), new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onEnd() {
                onLoadEnd();
            }

            @Override
            public void onComplete(Void aVoid) {
                super.onComplete(aVoid);
                // The cache is patched only after setOrientationState returned. If no load has
                // finished yet, the cache stays null and the getter keeps returning false.
                if (orientationState != null) {
                    orientationState.orientation = isOrientation;
                }
                notifyPropertyChanged(79);
            }
        });
    }

    private Void persistOrientation(boolean isOrientation) throws WorkException, WorkException2 {
        linker.setOrientationState(cameraMode, isOrientation);
        return null;
    }


}
