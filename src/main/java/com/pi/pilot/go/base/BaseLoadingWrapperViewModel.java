package com.pi.pilot.go.base;

import androidx.databinding.ObservableField;

import app.image.base.LoadingIndicator;

/**
 * View model with a loading state. Bindings read the state as loading (also named loadingState)
 * to dim and disable controls while a request runs. A view that is a LoadingIndicator also shows
 * its loading dialog between showLoading and hideLoading, so the two calls must stay paired.
 */
public class BaseLoadingWrapperViewModel<V> extends BaseViewModel<V> {

    public ObservableField<Boolean> loading = new ObservableField<>(false);
    public ObservableField<Boolean> loadingState = loading;

    public void setLoading(boolean isLoading) {
        loading.set(isLoading);
    }

    public void setLoadingOnStart(boolean isLoading) {
        setLoading(isLoading);
    }

    public void showLoading() {
        setLoading(true);
        V view = getView();
        if (view instanceof LoadingIndicator) {
            ((LoadingIndicator) view).showLoadingIndicator();
        }
    }

    public void hideLoading() {
        setLoading(false);
        V view = getView();
        if (view instanceof LoadingIndicator) {
            ((LoadingIndicator) view).hideLoadingIndicator();
        }
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    public void startLoading() {
        showLoading();
    }

    public void finishLoading() {
        hideLoading();
    }

    public void endLoading() {
        hideLoading();
    }

    public void onLoadStart() {
        showLoading();
    }

    public void onLoadEnd() {
        hideLoading();
    }

    public void showProgressDialog() {
        showLoading();
    }

    public void hideProgressDialog() {
        hideLoading();
    }
}
