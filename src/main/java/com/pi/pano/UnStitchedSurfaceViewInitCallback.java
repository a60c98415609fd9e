/*
 * Runs when the native object reports onInit, after the stored aspect ratio has been applied.
 */
package com.pi.pano;

public interface UnStitchedSurfaceViewInitCallback {
    void onInit();
}
