/*
 * Drives the HDR control for one camera mode. The getters read the HDR flag and HDR state from the
 * linker's cached mPhotoArgs. The setters and loadHdr schedule linker calls through AsyncWork and
 * refresh bindings when the call completes. The cameraMode field is shared by every job and can be
 * changed with setCameraMode. Each public action returns early when the linker is not ready, and
 * completion callbacks skip binding updates once no view is attached.
 */
package com.pi.pilot.go.ui.control.camera;

import android.content.Context;

import com.pi.basic.utils.SingleClick;
import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.open.core.annotation.PiCameraMode;
import com.pi.pilot.open.core.entity.PiPhotoArgs;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.core.media.util.LogHelper;

public class HDRViewModel extends ControlBaseViewModel<HdrView> {

    public final String tag = HDRViewModel.class.getSimpleName();
    public int cameraMode;

    public HDRViewModel(Context context, @PiCameraMode int cameraMode) {
        super(context);
        this.cameraMode = cameraMode;
    }

    /**
     * Returns Void null only so the call fits AsyncWork's result-returning work signature.
     */
    private Void applyHdrEnabled(boolean enable) throws WorkException, WorkException2 {
        linker.setPhotoArgs(cameraMode, "hdr", enable);
        return null;
    }

    /**
     * Returns null, so loadHdr's onComplete receives null, and the bindings it raises re-read the
     * refreshed linker.mPhotoArgs through the getters.
     */
    private PiPhotoArgs refreshPhotoArgs() throws WorkException, WorkException2 {
        linker.refreshPhotoArgs();
        return null;
    }

    private Void applyPhotoHdrState(String _photoHdrState) throws WorkException, WorkException2 {
        linker.setPhotoHdrState(_photoHdrState, cameraMode);
        return null;
    }

    /**
     * Falls back to "0" when the linker or its photo args are absent; the same expression is
     * evaluated once for the log and once for the result.
     */
    public String getHdrState() {
        LogHelper.d(tag, "getHdrState=" +
                (
                        (linker != null && linker.mPhotoArgs != null) ? linker.mPhotoArgs.hdrState : "0"
                )
        );
        return ((linker != null && linker.mPhotoArgs != null) ? linker.mPhotoArgs.hdrState : "0");
    }

    /**
     * False unless the linker and its photo args both exist and hdr is set.
     */
    public boolean isHdr() {
        LogHelper.d(tag, "isHdr=" + ((linker != null && linker.mPhotoArgs != null && linker.mPhotoArgs.hdr) ? true : false));
        return (linker != null && linker.mPhotoArgs != null && linker.mPhotoArgs.hdr);
    }

    /**
     * The apply methods read this field when each job runs, so a change made before a queued job
     * executes also affects that job.
     */
    public void setCameraMode(@PiCameraMode int cameraMode) {
        this.cameraMode = cameraMode;
    }

    /**
     * synchronized only guards scheduling; the refresh itself is handed to AsyncWork and completes
     * later.
     */
    public synchronized void loadHdr() {
        if (!isLinkerReady()) {
            return;
        }
        AsyncWork.execute(this::refreshPhotoArgs, new AsyncWork.ToastWorkCallback<PiPhotoArgs>() {

            @Override
            public void onComplete(PiPhotoArgs _photoArgs) {
                LogHelper.d(tag, "getHdr,onComplete cameraMode:" + cameraMode + " ,photoArgs:" + _photoArgs);
                if (getView() == null) {
                    return;
                }
                // Raises two generated binding ids so that views bound to the getters re-read the
                // fresh photo args.
                notifyPropertyChanged(40);
                notifyPropertyChanged(42);
            }

        });
    }

    public void setHdr(boolean enable) {
        LogHelper.d(tag, "setHdr,enable:" + enable);
        if (!isLinkerReady()) {
            return;
        }
        AsyncWork.execute(() -> applyHdrEnabled(enable), new AsyncWork.ToastWorkCallback<Void>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onComplete(Void _t) {
                if (getView() == null) {
                    return;
                }
                // Refreshes every binding instead of one id after the flag changes.
                notifyChange();
            }

            @Override
            public void onEnd() {
                hideLoading();
            }

        });
    }

    public void setPhotoHdrState(String _photoHdrState) {
        LogHelper.d(tag, "setPhotoHdrState,hdrState:" + _photoHdrState);
        if (!isLinkerReady()) {
            return;
        }
        AsyncWork.execute(() -> applyPhotoHdrState(_photoHdrState), new AsyncWork.ToastWorkCallback<Void>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onComplete(Void _t) {
                if (getView() == null) {
                    return;
                }
                // Only one binding id is raised here, unlike setHdr, which refreshes everything.
                notifyPropertyChanged(42);
            }

            @Override
            public void onEnd() {
                hideLoading();
            }

            @Override
            public void onError(String _category, String _errorCode, String _errorMessage) {
                // Keeps the base error handling from ToastWorkCallback and only adds a log line.
                super.onError(_category, _errorCode, _errorMessage);
                LogHelper.d(tag, "setPhotoHdrState,failed.");
            }


        });
    }

    @SingleClick
    public void showHdrPopup() {
        // Returns quietly when no view is attached, so the popup is requested only while a view
        // exists.
        if (getView() == null) {
            return;
        }
        getView().showPopup();
    }

}
