/*
 * Wraps the native render library that the static block loads, and most methods pass their
 * arguments straight to native calls for surface setup, drawing, gestures, preview mode and the
 * gyroscope. The constructor hands the app's package name to native CheckIdentifier, so the
 * library must be loaded before any instance exists. Field st holds a SurfaceTexture that callers
 * replace from outside. onStop and UpdateSurfaceTexxImage both take SurfaceTextureLock around it,
 * so one thread cannot update the image while another releases it. quitDraw is static and needs no
 * instance.
 */
package com.pi.render.sdk;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;

class PIPano {

    private static final String TAG = "Pipano";

    public String picpath;

    /**
     * Frame rate that PITexture passes as the third argument of OnFling; it defaults to 15.
     */
    public int mSetPreviewFps = 15;

    public SurfaceTexture st;
    /**
     * Guards st only, so a texture update and a release of st never overlap.
     */
    private final Object SurfaceTextureLock = new Object();

    public void onSurfaceChanged(int width, int height) {

    }

    /**
     * SurfaceTexture.updateTexImage must run on the thread whose GL context owns the texture; the
     * null check skips the update when no texture is bound or after onStop.
     */
    public void UpdateSurfaceTexxImage() {
        synchronized (SurfaceTextureLock) {
            if (null != st) {
                st.updateTexImage();
            }
        }
    }

    /**
     * 构造函数
     */
    public PIPano(Context context) {
        String packageName = context.getPackageName();
        Log.v(TAG, "" + packageName);
        CheckIdentifier(packageName);
    }


    public native void CheckIdentifier(String pkName);

    public void setSurface(Surface surface) {
        setPreviewSurface(surface);
    }

    public void setUseGyroscope(boolean use, float azimuth) {
        Log.d(TAG, "setUseGyroscope rotation=" + azimuth);
        useGyroscope(use, azimuth);
    }

    /**
     * Releases and clears st so later updates do nothing; PITexture calls this just before it
     * assigns a new st.
     */
    public void onStop() {
        synchronized (SurfaceTextureLock) {
            if (null != st) {
                st.release();
                st = null;
            }
        }
    }

    public void DrawPreviewStart(String path, int start_mode) {
        drawStart(path, start_mode);
    }

    /**
     * PITexture calls this when another view is already drawing and when the last view's surface
     * is destroyed.
     */
    public static void quitDraw() {
        panoRelease();
    }

    /************ 手势 Start ****************/
    public void OnScale(float scale) {
        muOnScale(scale);
    }

    public void OnScroll(float dx, float dy) {
        muOnScroll(dx, dy);
    }

    public void OnDoubleTap() {
        muOnDoubleTap();
    }

    public void OnDown() {
        muOnDown();
    }

    /**
     * The parameter shadows the field of the same name; PITexture passes the field's value here.
     */
    public void OnFling(float distanceX, float distanceY, int mSetPreviewFps) {
        muOnFling(distanceX, distanceY, mSetPreviewFps);
    }

    public native void muOnScale(float scale);

    public native void muOnScroll(float dx, float dy);

    public native void muOnDoubleTap();

    public native void muOnDown();

    public native void muOnFling(float distanceX, float distanceY, int mSetPreviewFps);

    public native int muGetPreviewMode();

    public native void muSetPreviewMode(int mode, float azimuth);

    public native int getTextureId();

    public native void useGyroscope(boolean boole, float azimuth);
    /************ 手势 End ****************/

    private native void drawStart(String pic_path, int start_mode);

    private static native void panoRelease();

    private native void setPreviewSurface(Surface surface);

    static {
        // Class initialization runs this before the constructor's native CheckIdentifier call.
        System.loadLibrary("PIRenderSDK");
    }
}
