/*
 * Base view model for control screens. At construction it takes the linker of the currently
 * selected device from ControlServiceMgr. Once a view is attached, it listens for connection
 * events on the main thread and reports connection changes to that view. attachView registers for
 * events and at once reports a missing linker. detachView unregisters before the view is dropped.
 * release clears the linker and context, after which onConnEvent returns early.
 */
package com.pi.pilot.go.ui.control;

import android.content.Context;
import android.text.TextUtils;

import com.pi.basic.utils.AppUtils;
import com.pi.pilot.go.base.BaseLoadingWrapperViewModel;
import com.pi.pilot.go.service.ControlServiceMgr;
import com.pi.pilot.open.client.IExecuteConfig;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.open.client.event.PiConnEvent;

import prefs.FeatureSwitch;

import com.pi.pilot.core.media.util.LogHelper;

import com.pi.pilot.go.utils.EventPoster;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.base.DialogCallback;

public abstract class ControlBaseViewModel<V extends DialogCallback> extends BaseLoadingWrapperViewModel<V> implements IExecuteConfig {

    public static final String logTag = "ControlBaseViewModel";

    public PiCameraLinker linker;
    public Context context;

    public ControlBaseViewModel(Context context){
        this.context = context;
        // linker can be null when no device is selected, so isLinkerReady and onConnEvent check it
        // before use.
        linker = ControlServiceMgr.getInstance(context).getSelectConnectDeviceLinker();
    }

    @Override
    public boolean isCanceled() {
        // Once no view is attached, work configured through this object reports itself as
        // canceled.
        return getView() == null;
    }

    @Override
    public void release() {
        super.release();
        linker = null;
        context = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnEvent(PiConnEvent event) {
        LogHelper.debug(logTag,"onConnEvent,event:" + event);
        // After release, or when no device was selected, events are logged and ignored.
        if (linker==null) return;
        switch (event.type){
            case 5:
                // Only events for the device this model was built with are relayed. The match is
                // by IP, and an event without a device is ignored.
                if (event.device != null && TextUtils.equals(event.device.ip,linker.mCameraDevice.ip)) {
                    if (getView() != null) {
                        // The flag passed is true when the app is in the background.
                        getView().onConnectionChanged(!AppUtils.isAppInForeground());
                    }
                }
                break;
            case 4:
                LogHelper.warn(logTag,"onConnEvent,session is loss code = " + event.code);
                // On a session timeout, the stored session id and the selected device are cleared
                // before the view is notified. Other codes of this event type only notify the
                // view.
                if (TextUtils.equals(event.code,"_sessionTimeout")) {
                    LogHelper.warn(logTag, "onConnEvent,session is loss");
                    FeatureSwitch.set("sessionId", null);
                    ControlServiceMgr.getInstance(AppUtils.getContext()).clearLinkDevice();
                }
                updateConnectionState();
                break;
            default:
                break;
        }
    }

    public void attachView(V view) {
        super.setView(view);
        EventPoster.registerIfNotRegistered(this);
        // Called for its side effect: without a linker, the view is told the connection state
        // right away.
        isLinkerReady();
    }

    @Override
    public void detachView() {
        // Unregistering first stops events from arriving while the view is being removed.
        EventPoster.unregisterIfRegistered(this);
        super.detachView();
    }

    public boolean isLinkerReady() {
        boolean linkerReady = linker != null;
        if (!linkerReady) updateConnectionState();
        return linkerReady;
    }

    public void refreshView(){
        if (getView() != null) {
            // Despite its name, this does not redraw; it hands off to the view's back-press
            // handling.
            getView().handleBackPress();
        }
    }

    public final void updateConnectionState() {
        if (getView() != null) {
            getView().onConnectionChanged(!AppUtils.isAppInForeground());
        }
    }
}
