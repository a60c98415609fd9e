/*
 * Base for control view models that reach ControlService2 through ControlServiceMgr2, looked up
 * again from the activity on each call. attachView stores the view, registers observer and checks
 * the connection. release unregisters observer and then drops the activity. Property changes go
 * from observer to notifyPropertyChange, which subclasses may override, and "battery" triggers
 * notifyPropertyChanged(5).
 */
package com.pi.pilot.go.ui.control2;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.pi.basic.utils.AppUtils;
import com.pi.pilot.go.base.BaseLoadingWrapperViewModel;
import com.pi.pilot.go.service.ControlServiceMgr2;
import com.pi.pilot.go.service.impl.ControlService2;
import com.pi.pilot.open.client.IExecuteConfig2;
import com.pi.pilot.open.client.PiOscWorkService;
import com.pi.pilot.open.entity.PiHeart;

import com.pi.pilot.core.media.util.LogHelper;
import app.ui.base.DialogCallback;

public abstract class BaseControlViewModel2<V extends DialogCallback> extends BaseLoadingWrapperViewModel<V> implements IExecuteConfig2 {
    public static final String TAG = BaseControlViewModel2.class.getSimpleName();

    public Activity activity;

    @Override
    public boolean isCanceled() {
        // Reports cancelled as soon as no view is attached.
        return null == getView();
    }

    public BaseControlViewModel2(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        // This must run before activity is cleared, because getService2 needs the activity to find
        // the service.
        if (getService2() != null) {
            getService2().removePropertyObserver(observer);
        }
        super.release();
        activity = null;
    }

    /**
     * Only "battery" is acted on here; other properties are ignored unless a subclass overrides
     * this.
     */
    public void notifyPropertyChange(String property, Object... args) {
        if ("battery".equals(property)) {
            notifyPropertyChanged(5);
        }
    }

    public final PiOscWorkService.SimplePropertyObserver observer = new PiOscWorkService.SimplePropertyObserver() {
        @Override
        public void notifyPropertyChange(String property, Object... args) {
            BaseControlViewModel2.this.notifyPropertyChange(property, args);
        }
    };

    public void attachView(V view) {
        super.setView(view);
        if (getService2() != null) {
            getService2().addPropertyObserver(observer);
        }
        // The result is discarded; the call is made for its side effect of updating the view when
        // there is no connection.
        isConnected();
    }

    /**
     * Returns false and pushes a connection update to the view when the service is missing or not
     * connected. Otherwise it returns true.
     */
    public boolean isConnected() {
        ControlService2 controlService2 = getService2();
        if (controlService2 == null || !controlService2.isConn()) {
            this.updateConnectionState();
            return false;
        } else {
            return controlService2.isConn();
        }
    }

    /**
     * Returns -1 when the service is missing or disconnected, or when the heartbeat or its state
     * is null. Otherwise it returns the state's batteryLevel cast to int.
     */
    public int getBattery() {
        LogHelper.d(TAG, "getBattery");
        ControlService2 controlService = this.getService2();
        if (controlService == null || !controlService.isConn()) {
            return -1;
        } else {
            PiHeart piHeart = controlService.mPiHeart;
            if (piHeart != null && piHeart.getState() != null) {
                return (int) controlService.mPiHeart.getState().batteryLevel;
            }
        }
        return -1;
    }

    /**
     * There is no caching, so each call fetches the service anew, and the result can be null.
     */
    public ControlService2 getService2() {
        ControlServiceMgr2 manager = ControlServiceMgr2.getInstance(activity);
        return manager.getService();
    }

    /**
     * Delegates to the view's handleBackPress; it does nothing without a view.
     */
    public void refreshView() {
        if (getView() != null) {
            getView().handleBackPress();
        }
    }

    /**
     * The argument passed to the view is the negation of AppUtils.isAppInForeground().
     */
    public void updateConnectionState() {
        if (getView() != null) {
            getView().onConnectionChanged(!AppUtils.isAppInForeground());
        }
    }
}
