/*
 * Backs the photo settings screen, reading current values from the shared linker cache and pushing
 * changes to the camera through AsyncWork. On resume it runs a chained refresh (resolution, then
 * delay, then photo args) under one loading state that spans the chain. It also starts a camera
 * options query when the firmware passes a version check. Most getters choose the mode 0 or mode 5
 * field of the cached data and fall back to a default for other modes. Toggles send a flipped
 * flag, write the cached value only after the request completes, and notify the bound view by
 * numeric property id.
 */
package com.pi.pilot.go.ui.control.camera.setting;

import android.content.Context;
import android.content.Intent;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;

import app.ui.base.DialogCallback;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.ToastUtils;
import com.pi.pilot.open.client.utils.PiOscCheckVersion;
import com.pi.pilot.open.core.annotation.PiResolutionPhoto;
import com.pi.pilot.open.core.entity.PiCameraOptions;
import com.pi.pilot.open.core.entity.PiDelay;
import com.pi.pilot.open.core.entity.PiPhotoArgs;
import com.pi.pilot.open.core.entity.PiQryBean;
import com.pi.pilot.open.core.entity.PiResolution;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoSettingViewModel extends ControlBaseViewModel<DialogCallback> {
    public int cameraMode;

    public PhotoSettingViewModel(Context context, int cameraMode) {
        super(context);
        this.cameraMode = cameraMode;
    }

    /**
     * The three open methods start sub-setting screens with this model's context, passing the same
     * cameraMode on to them.
     */
    public void openHidePersonSettings() {
        Intent intent = SetHidePersonActivity.newIntent(context, cameraMode);
        context.startActivity(intent);
    }

    public void openDelayTimeSettings() {
        Intent intent = SetDelayTimeActivity.createIntent(context, cameraMode);
        context.startActivity(intent);
    }

    public void openSizeSettings() {
        Intent intent = SetSizeActivity.createIntent(context, cameraMode);
        context.startActivity(intent);
    }

    /**
     * Reports true only when a session is known and its firmware version passes
     * PiOscCheckVersion.checkVersion against "5028". With no linker or session it reports false,
     * which also skips the camera options query on resume.
     */
    public boolean isFirmwareSupported() {
        if (linker != null && linker.mSessionEntity != null) {
            return PiOscCheckVersion.checkVersion("5028", linker.mSessionEntity.firmwareVersion);
        }
        return false;
    }

    /**
     * Mode 0 reads the photo delay and mode 5 the tours delay. Any other mode, or no cached delay
     * yet, gives 0.
     */
    public int getDelayForMode() {
        if (linker != null) {
            if (linker.mDelay != null) {
                if (cameraMode == 0) {
                    return linker.mDelay.delayphoto;
                } else if (cameraMode == 5) {
                    return linker.mDelay.delaytours;
                }
            }
        }
        return 0;
    }

    /**
     * Flow is only reported for mode 0; in mode 5 this reads false even when mPhotoArgs.flow is
     * true.
     */
    public boolean isFlowEnabled() {
        if (linker != null) {
            if (linker.mPhotoArgs != null && cameraMode == 0) {
                return linker.mPhotoArgs.flow;
            }
        }
        return false;
    }

    /**
     * Finds the PiResolutionPhoto.data entry equal to this mode's cached resolution and returns
     * the showNames entry at the same index, so the two lists must stay aligned by position. For
     * example, a match at index 2 shows showNames[2]. It returns "-" when nothing matches, nothing
     * is cached, or the mode is neither 0 nor 5.
     */
    public String getResolutionName() {
        if (linker != null && linker.mResolution != null) {
            for (int i = 0; i < PiResolutionPhoto.data.size(); i++) {
                if (cameraMode == 0 && PiResolutionPhoto.data.get(i).equals(linker.mResolution.resolutionphoto)) {
                    return PiResolutionPhoto.showNames[i];
                } else if (cameraMode == 5 && PiResolutionPhoto.data.get(i).equals(linker.mResolution.resolutiontours)) {
                    return PiResolutionPhoto.showNames[i];
                }
            }
        }
        return "-";
    }

    /**
     * Unlike flow, this is read regardless of cameraMode.
     */
    public boolean isGyroscopeEnabled() {
        if (linker != null && linker.mPhotoArgs != null) {
            return linker.mPhotoArgs.gyroscope;
        }
        return false;
    }

    /**
     * Mode 0 uses photoQryBean and mode 5 uses roamQryBean; a missing bean or any other mode
     * reports false.
     */
    public boolean isPhotoQueryAble() {
        if (linker == null) {
            return false;
        } else {
            if (cameraMode == 0) {
                if (linker.photoQryBean != null) {
                    return linker.photoQryBean.isAble();
                }
            } else if (cameraMode == 5) {
                if (linker.roamQryBean != null) {
                    return linker.roamQryBean.isAble();
                }
            }
            return false;
        }
    }

    public void refreshOnResume() {
        refreshResolutionSetting();
        // The options query is started here directly rather than chained, so it does not wait for
        // the resolution step.
        if (isFirmwareSupported()) {
            refreshCameraOptions();
        }
    }

    // Second step of the resume refresh chain: delay, then photo args.
    public final void refreshDelayValue() {
        if (!isLinkerReady()) {
            return;
        }
        // The chain advances from onEnd. If the link is no longer ready at that point, loading is
        // ended here, because no later step would end it.
        AsyncWork.execute(linker::refreshDelay, new AsyncWork.ToastWorkCallback<PiDelay>() {
            @Override
            public void onEnd() {
                notifyPropertyChanged(20);
                if (isLinkerReady()) {
                    refreshPhotoArgsValue();
                } else {
                    endLoading();
                }
            }
        });
    }

    // Last step of the resume refresh chain; ends the loading state.
    public final void refreshPhotoArgsValue() {
        if (!isLinkerReady()) {
            return;
        }
        AsyncWork.execute(linker::refreshPhotoArgs, new AsyncWork.ToastWorkCallback<PiPhotoArgs>() {
            @Override
            public void onEnd() {
                notifyPropertyChanged(32);
                notifyPropertyChanged(35);
                // The loading started in refreshResolutionSetting ends here, after the last step,
                // unless the link drops earlier in the chain.
                endLoading();
            }
        });
    }

    // First step of the resume refresh chain; starts the loading state.
    public final void refreshResolutionSetting() {
        if (!isLinkerReady()) {
            return;
        }
        // The refresh runs for this screen's cameraMode, and the chain continues from onEnd once
        // the view has been told about the new resolution.
        AsyncWork.execute(() -> refreshResolution(), new AsyncWork.ToastWorkCallback<PiResolution>() {
            @Override
            public void onStart() {
                super.onStart();
                startLoading();
            }

            @Override
            public void onEnd() {
                notifyPropertyChanged(94);
                if (isLinkerReady()) {
                    refreshDelayValue();
                } else {
                    endLoading();
                }
            }
        });
    }

    /**
     * Passes this screen's cameraMode so the linker refreshes the resolution for that mode.
     */
    private PiResolution refreshResolution() throws WorkException, WorkException2 {
        return linker.refreshResolution(cameraMode);
    }

    /**
     * Sends the flag with mode 0 hard-coded, whatever cameraMode is. Without cached photo args it
     * shows a toast and stops, because isFlowEnabled would read false and the toggle would always
     * send true.
     */
    public void toggleFlow() {
        if (!isLinkerReady()) {
            return;
        }
        if (linker.mPhotoArgs == null) {
            ToastUtils.showNoop(context, "PhotoArgs is null!");
            return;
        }
        // Captured once, so the value sent and the value later cached are the same.
        boolean enabled = !isFlowEnabled();
        AsyncWork.execute(() -> setFlowEnabled(enabled), new AsyncWork.ToastWorkCallback<Void>() {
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
                // Rechecked because the cached photo args may have been cleared while the request
                // ran.
                if (linker.mPhotoArgs != null) {
                    linker.mPhotoArgs.flow = enabled;
                }
                notifyPropertyChanged(32);
            }
        });
    }

    private Void setFlowEnabled(boolean enabled) throws WorkException, WorkException2 {
        linker.setPhotoArgs(0, "flow", enabled);
        return null;
    }

    /**
     * No null check on photo args here; with none cached, isGyroscopeEnabled reads false, so the
     * toggle sends true.
     */
    public void toggleGyroscope() {
        if (!isLinkerReady()) {
            return;
        }
        boolean enabled = !isGyroscopeEnabled();
        AsyncWork.execute(() -> setGyroscopeEnabled(enabled), new AsyncWork.ToastWorkCallback<Void>() {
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
                if (linker.mPhotoArgs != null) {
                    linker.mPhotoArgs.gyroscope = enabled;
                }
                notifyPropertyChanged(35);
            }
        });
    }

    private Void setGyroscopeEnabled(boolean enabled) throws WorkException, WorkException2 {
        linker.setPhotoArgs(0, "gyroscope", enabled);
        return null;
    }

    private PiCameraOptions queryCameraOptions() throws WorkException, WorkException2 {
        return linker.getCameraQryOption();
    }

    /**
     * The result is not stored by this method; the view is only told to re-read property 43, the
     * same id onHidePersonChanged refreshes.
     */
    public final void refreshCameraOptions() {
        if (!isLinkerReady()) {
            return;
        }
        AsyncWork.execute(() -> queryCameraOptions(), new AsyncWork.ToastWorkCallback<PiCameraOptions>() {
            @Override
            public void onComplete(PiCameraOptions piCameraOptions) {
                super.onComplete(piCameraOptions);
                notifyPropertyChanged(43);
            }
        });
    }

    /**
     * EventBus delivers PiQryBean posts on the main thread. The bean itself is unused, and the
     * view just re-reads property 43.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHidePersonChanged(PiQryBean qryBean) {
        notifyPropertyChanged(43);
    }
}
