/*
 * Receives the preview mode the view reports after double taps and image loads.
 */
package com.pi.render.sdk;

/**
 * 回调接口
 */
public interface PICallback {
    void onChangeMode(@PIConfig int mode);
}
