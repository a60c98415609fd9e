/*
 * Sends the chosen encoding for one camera mode to the device on a background task and remembers
 * it only after success. While the request runs, the base class's loading hooks are toggled. On
 * completion the stored value is set and the attached view is told through onDismiss to refresh
 * its list.
 */
package com.pi.pilot.go.ui.control.camera.setting;

import android.content.Context;

import app.dismiss.DismissListener;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.open.core.annotation.PiCameraMode;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

public class SetEncodeViewModel extends ControlBaseViewModel<DismissListener> {
    public String selectedValue;
    public final int cameraMode;

    public SetEncodeViewModel(Context context, @PiCameraMode int cameraMode) {
        super(context);
        this.cameraMode = cameraMode;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public final void notifyViewRefresh() {
        if (getView() != null) {
            getView().onDismiss();
        }
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public void selectOption(String value) {
        // If the linker is not ready the tap is silently ignored, and the selection and highlight
        // stay as they were.
        if (!isLinkerReady()) {
            return;
        }
        AsyncWork.execute(() -> applyOptions(value), new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onComplete(Void aVoid) {
                super.onComplete(aVoid);
                // The value is stored only after setCameraOptions returned without throwing.
                // notifyViewRefresh then lets the activity read it back through getSelectedValue.
                setSelectedValue(value);
                notifyViewRefresh();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                onLoadEnd();
            }

            @Override
            public void onStart() {
                super.onStart();
                onLoadStart();
            }
        });
    }

    /**
     * Runs as the AsyncWork task body, with the mode fixed at construction and the tapped value.
     */
    private Void applyOptions(String value) throws WorkException, WorkException2 {
        linker.setCameraOptions(cameraMode, value);
        return null;
    }
}
