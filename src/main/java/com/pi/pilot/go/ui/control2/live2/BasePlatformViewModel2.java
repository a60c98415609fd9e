package com.pi.pilot.go.ui.control2.live2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.c_2;
import androidx.lifecycle.d_2;

import app.image.base.BackPressHandler;

import com.pi.pilot.go.base.BaseLoadingWrapperViewModel;

/**
 * Registers itself on the owner's lifecycle at construction, so every callback below comes from
 * that lifecycle. Each override forwards to its c_2 counterpart first. Only a and g change
 * started: a sets it, g clears it.
 */
public abstract class BasePlatformViewModel2<T extends BackPressHandler> extends BaseLoadingWrapperViewModel<T> implements d_2 {
    public boolean started = false;

    public BasePlatformViewModel2(LifecycleOwner lifecycleOwner) {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        lifecycle.a(this);
    }

    @Override
    public void a(LifecycleOwner owner) {
        c_2.d(this, owner);
        this.started = true;
    }

    @Override
    public void g(LifecycleOwner owner) {
        c_2.f(this, owner);
        this.started = false;
    }

    public void notifyRefresh() {
        if (getView() != null) {
            getView().handleBackPress();
        }
    }

    @Override
    public void d(LifecycleOwner owner) {
        c_2.c(this, owner);
    }

    @Override
    public void j(LifecycleOwner owner) {
        c_2.e(this, owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        c_2.a(this, owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        c_2.b(this, owner);
    }
}
