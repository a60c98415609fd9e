/*
 * View model behind the launcher screen. It exposes battery level and current time from the
 * linker's last heartbeat as bindable getters, and opens the camera, gallery, live and settings
 * screens. A property observer is added in bindView and removed in release. It turns linker
 * property changes into data-binding notifications, so the layout re-reads those getters.
 */
package com.pi.pilot.go.ui.control;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.ui.base.LauncherView;

import com.pi.basic.utils.SingleClick;
import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.camera.CameraActivity;
import com.pi.pilot.go.ui.control.gallery.GalleryActivity;
import com.pi.pilot.go.ui.control.live.LiveActivity;
import com.pi.pilot.go.ui.control.setting.CameraSettingActivity;
import com.pi.pilot.open.client.CameraLinker;
import com.pi.pilot.open.core.annotation.PiCameraMode;
import com.pi.pilot.open.core.entity.PiHeart;
import com.pi.pilot.open.core.entity.PiSessionEntity;

import permission.PermissionConfig;
import permission.PermissionHelper;

import annotation.Throttle;

public class LauncherViewModel extends ControlBaseViewModel<LauncherView> {

    public LauncherViewModel(Context context){
        super(context);
    }

    public void bindView(LauncherView view){
        // The observer is added before the view is attached. With no linker nothing is observed,
        // and attachView reports the connection state instead.
        if (linker!=null) linker.addPropertyObserver(propertyObserver);
        super.attachView(view);
    }

    @Override
    public void release() {
        if (linker != null) linker.removePropertyObserver(propertyObserver);
        super.release();
    }

    public final CameraLinker.SimplePropertyObserver propertyObserver = new CameraLinker.SimplePropertyObserver() {
        @Override
        public void notifyPropertyChange(String key, Object... params) {
            // Only the battery and current-time keys cause a notification; any other key is
            // ignored.
            if ("battery".equals(key)) {
                notifyPropertyChanged(5);
            }else if("currentTime".equals(key)){
                notifyPropertyChanged(16);
            }
        }
    };

    // 电量
    public int getBatteryLevel() {
        if (linker!=null && linker.mPiHeart != null) {
            PiHeart heart = linker.mPiHeart;
            return heart.battery;
        }
        // -1 means there is no linker or no heartbeat has arrived yet.
        return -1;
    }

    // 当前时间
    public long getCurrentTime() {
        if (linker!=null && linker.mPiHeart != null) {
            PiHeart heart = linker.mPiHeart;
            return heart.currentTime;
        }
        // Same -1 fallback as getBatteryLevel when there is no linker or heartbeat.
        return -1;
    }


    @SingleClick
    public void gotoCamera() {
        // The camera screen opens in video mode unless the session reports the first entry of
        // PiCameraMode.modeStr.
        context.startActivity(CameraActivity.createIntent(context, isVideoMode()));
    }

    public final boolean isVideoMode() {
        // A missing linker and a missing session both fall back to video mode.
        if(linker==null) return true;
        PiSessionEntity entity = linker.mSessionEntity;
        if (entity != null) {
            return !TextUtils.equals(entity.mode, PiCameraMode.modeStr[0]);
        }
        return true;
    }

    @SingleClick
    @Throttle(value = 1000)
    public void gotoGallery() {
        String[] permissions = PermissionConfig.getRequiredPermissions();
        // Without the required permissions, they are requested with request code 1000 and the
        // gallery is not opened on this tap.
        if (!PermissionHelper.hasPermissions(context, permissions)) {
            PermissionHelper.requestPermissions(getView(), context.getString(R.string.tip_permission), 1000, permissions);
            return;
        }
        context.startActivity(GalleryActivity.createIntent(context, false));
    }

    @SingleClick
    public void gotoLive() {
        context.startActivity(LiveActivity.createIntent(context, false));
    }

    @SingleClick
    public void gotoSetting() {
        Intent intent = new Intent(context, CameraSettingActivity.class);
        context.startActivity(intent);
    }
}
