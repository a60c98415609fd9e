package com.pi.pilot.go.base;

import androidx.databinding.BaseObservable;

/**
 * Observable view model that holds the screen's view callback between attach and detach. Binding
 * classes observe it, and subclasses notify them with notifyPropertyChanged. getView returns null
 * while no view is attached, so callers check it before each use.
 */
public class BaseViewModel<V> extends BaseObservable {

    private V view;

    public V getView() {
        return view;
    }

    public void setView(V view) {
        this.view = view;
    }

    public void attachView(V view) {
        setView(view);
    }

    public void bindView(V view) {
        setView(view);
    }

    public void bind(V view) {
        setView(view);
    }

    public void attach(V view) {
        setView(view);
    }

    public void attachOwner(V view) {
        setView(view);
    }

    public void observeLifecycle(V view) {
        setView(view);
    }

    public void detachView() {
        view = null;
    }

    public void detach() {
        detachView();
    }

    public void onDetach() {
        detachView();
    }

    public void unbind() {
        detachView();
    }

    public void destroy() {
        detachView();
    }

    public void onDestroy() {
        detachView();
    }

    public void release() {
        detachView();
    }
}
