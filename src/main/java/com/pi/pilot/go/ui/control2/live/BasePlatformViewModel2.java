package com.pi.pilot.go.ui.control2.live;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.image.base.BackPressHandler;
import com.pi.pilot.go.base.BaseLoadingWrapperViewModel;

/**
 * Holds isResumed, which a(owner) sets and g(owner) clears; the other overrides only call the
 * default.
 */
public abstract class BasePlatformViewModel2<T extends BackPressHandler> extends BaseLoadingWrapperViewModel<T> implements DefaultLifecycleObserver {
    public boolean isResumed = false;

    /**
     * Registers this instance through owner's lifecycle at construction.
     */
    public BasePlatformViewModel2(LifecycleOwner owner) {
        owner.getLifecycle().a(this);
    }

    @Override
    public void a(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.a(owner);
        isResumed = true;
    }

    @Override
    public void g(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.g(owner);
        isResumed = false;
    }

    /**
     * Does nothing when no view is attached.
     */
    public void refreshView() {
        if (getView() != null) {
            getView().handleBackPress();
        }
    }

    @Override
    public void d(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.d(owner);
    }

    @Override
    public void j(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.j(owner);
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
