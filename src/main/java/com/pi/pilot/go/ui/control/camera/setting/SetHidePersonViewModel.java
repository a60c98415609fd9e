/*
 * Backs the hide-person screen for photo mode (0) and roam mode (5). It reads the enabled flag and
 * two timer values from the linker's per-mode query beans. toggleEnabled sends the inverse of the
 * current flag to the device. updateP1Cd and updateP2Cd open SetHidePersonTimeLapseActivity with
 * the matching option key and current value. A PiQryBean event makes the view model raise binding
 * notifications, so bound views re-read the getters from the beans.
 */
package com.pi.pilot.go.ui.control.camera.setting;

import android.content.Context;
import android.content.Intent;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;

import app.ui.base.DialogCallback;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.open.core.annotation.PiCameraMode;
import com.pi.pilot.open.core.annotation.PiOptions;
import com.pi.pilot.open.core.entity.PiQryBean;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetHidePersonViewModel extends ControlBaseViewModel<DialogCallback> {

    @PiCameraMode
    public final int cameraMode;

    public SetHidePersonViewModel(Context context, @PiCameraMode int cameraMode) {
        super(context);
        this.cameraMode = cameraMode;
    }

    public boolean isQryEnabled() {
        // Mode 0 reads photoQryBean and mode 5 reads roamQryBean. Any other mode, a missing linker
        // or a missing bean ends at return false. In case 5 a null bean falls into default and
        // reaches the same return.
        switch (cameraMode) {
            case 0:
                if (linker != null && linker.photoQryBean != null) {
                    return linker.photoQryBean.isAble();
                }
                break;
            case 5:
                if (linker != null && linker.roamQryBean != null) {
                    return linker.roamQryBean.isAble();
                }
            default:
                break;
        }
        return false;
    }

    /**
     * Uses the same mode-to-bean selection as isQryEnabled and returns 0 when no bean is
     * available. getP1Cd below does the same for the P1 value.
     */
    public int getP2Cd() {
        switch (cameraMode) {
            case 0:
                if (linker != null && linker.photoQryBean != null) {
                    return linker.photoQryBean.getP2_cd();
                }
                break;
            case 5:
                if (linker != null && linker.roamQryBean != null) {
                    return linker.roamQryBean.getP2_cd();
                }
            default:
                break;
        }

        return 0;
    }

    public int getP1Cd() {
        switch (cameraMode) {
            case 0:
                if (linker != null && linker.photoQryBean != null) {
                    return linker.photoQryBean.getP1_cd();
                }
                break;
            case 5:
                if (linker != null && linker.roamQryBean != null) {
                    return linker.roamQryBean.getP1_cd();
                }
            default:
                break;
        }

        return 0;
    }

    public void toggleEnabled() {
        if (!isLinkerReady()) return;
        // The current flag is read on the calling thread before the task starts. applyQryEnable
        // sends its inverse, so true becomes false.
        final boolean enable = isQryEnabled();
        AsyncWork.execute(() -> applyQryEnable(enable),
                new AsyncWork.ToastWorkCallback<Void>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        onLoadStart();
                    }

                    @Override
                    public void onComplete(Void n) {
                        // Nothing is changed locally. The posted PiQryBean reaches
                        // onTimeLapseChanged, whose notifications make the getters read the beans
                        // again.
                        EventPoster.post(new PiQryBean());
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        onLoadEnd();
                    }
                });
    }


    /**
     * 定时间隔 P1
     */
    public void updateP1Cd() {
        // Modes other than 0 and 5 open nothing.
        switch (cameraMode) {
            case 0:
                launchTimeLapse("_camera$photo$qry$p1_cd", getP1Cd());
                break;
            case 5:
                launchTimeLapse("_camera$roam$qry$p1_cd", getP1Cd());
                break;
        }
    }

    public void updateP2Cd() {
        switch (cameraMode) {
            case 0:
                launchTimeLapse("_camera$photo$qry$p2_cd", getP2Cd());
                break;
            case 5:
                launchTimeLapse("_camera$roam$qry$p2_cd", getP2Cd());
                break;
        }
    }


    private Void applyQryEnable(boolean enable) throws WorkException, WorkException2 {
        linker.setCameraQryEnable(cameraMode, !enable);
        return null;
    }


    public final void launchTimeLapse(@PiOptions String type, int value) {
        // Passes the option key and the current value, so the picker opens with that delay
        // highlighted.
        Intent intent = SetHidePersonTimeLapseActivity.newIntent(context, type, value);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeLapseChanged(PiQryBean bean) {
        // Raises change notifications for three data-binding property ids, so the views bound to
        // them call the getters again.
        notifyPropertyChanged(43);
        notifyPropertyChanged(31);
        notifyPropertyChanged(96);
    }
}
