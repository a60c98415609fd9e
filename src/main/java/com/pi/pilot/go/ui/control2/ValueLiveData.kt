package com.pi.pilot.go.ui.control2

import androidx.lifecycle.MutableLiveData

class ValueLiveData<T> : MutableLiveData<T> {

    /**
     * This is the only constructor, so every instance starts with a value.
     */
    constructor(value: T) : super(value) {}

    /**
     * The unchecked cast makes getValue return T with no nullable wrapper.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun getValue(): T {
        return super.getValue() as T
    }

    override fun postValue(value: T) {
        super.postValue(value)
    }

    public override fun setValue(value: T) {
        super.setValue(value)
    }
}
