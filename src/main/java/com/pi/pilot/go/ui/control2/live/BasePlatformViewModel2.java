/*
 * Observes its owner's lifecycle from construction, tracking whether the owner is between resume
 * and stop. refreshView lets subclasses re-run the view's back-press handling.
 */
package com.pi.pilot.go.ui.control2.live;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.image.base.BackPressHandler;
import com.pi.pilot.go.base.BaseLoadingWrapperViewModel;

/**
 * Holds isResumed, which onResume(owner) sets and onStop(owner) clears; the other overrides only
 * call the default.
 */
public abstract class BasePlatformViewModel2<T extends BackPressHandler> extends BaseLoadingWrapperViewModel<T> implements DefaultLifecycleObserver {
    public boolean isResumed = false;

    public BasePlatformViewModel2(LifecycleOwner owner) {
        // androidx brings a newly added observer up to the owner's current state, so an already
        // resumed owner sets isResumed at once.
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        isResumed = true;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        // Cleared on stop rather than pause, so isResumed stays true while the owner is only
        // paused.
        isResumed = false;
    }

    /**
     * Does nothing while getView returns null.
     */
    public void refreshView() {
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
