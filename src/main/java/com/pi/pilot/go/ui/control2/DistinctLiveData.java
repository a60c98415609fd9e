/*
 * Both setValue and postValue apply one check before passing a value on. A non-null value equal to
 * the current one is dropped, null over null is dropped, and any other value goes through.
 */
package com.pi.pilot.go.ui.control2;

import androidx.lifecycle.MutableLiveData;

/**
 * Skips values equal to the current one.
 */
public class DistinctLiveData<T> extends MutableLiveData<T> {

    public DistinctLiveData() {
    }

    public DistinctLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        T oldValue = getValue();
        // The else binds to the inner if, so a null replacing a non-null value is still set.
        if ((oldValue != null || value != null))
            if (value != null && value.equals(oldValue)) return;
            else super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        // The check compares against the current value, not against a post still waiting to be
        // applied.
        T oldValue = getValue();
        if ((oldValue != null || value != null))
            if (value != null && value.equals(oldValue)) return;
            else super.postValue(value);
    }
}
