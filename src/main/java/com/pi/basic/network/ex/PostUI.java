package com.pi.basic.network.ex;

import java.lang.reflect.Type;

/**
 * Receives the result of a request, and shows a loading state while it runs if isShowLoading.
 */
public interface PostUI<T> {

    /** The type the response data is parsed into. */
    Type getDataTypeClass();

    boolean isShowLoading();

    void showLoading();

    void hideLoading();

    void onSuccess(T data);

    void onFailure(int code, String message);
}
