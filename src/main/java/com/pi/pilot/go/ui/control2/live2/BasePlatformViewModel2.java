package com.pi.pilot.go.ui.control2.live2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import app.image.base.BackPressHandler;

import com.pi.pilot.go.base.BaseLoadingWrapperViewModel;

/**
 * Registers itself on the owner's lifecycle at construction, so every callback below comes from
 * that lifecycle. Each override forwards to its DefaultLifecycleObserver default first. Only
 * onResume and onStop change started: onResume sets it, onStop clears it.
 */
public abstract class BasePlatformViewModel2<T extends BackPressHandler> extends BaseLoadingWrapperViewModel<T> implements DefaultLifecycleObserver {
    public boolean started = false;

    public BasePlatformViewModel2(LifecycleOwner lifecycleOwner) {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        lifecycle.addObserver(this);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        this.started = true;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        this.started = false;
    }

    public void notifyRefresh() {
        if (getView() != null) {
            getView().handleBackPress();
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }
}
