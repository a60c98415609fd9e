package com.pi.pano;

import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * A surface view's surface as a device gives it: invalid until the view is attached to its window, then
 * created (surfaceCreated, surfaceChanged) on the main thread, and destroyed when the view leaves the window.
 */
@Implements(SurfaceView.class)
public class ReadySurface extends ShadowSurfaceView {
    @RealObject
    private SurfaceView view;
    // An image reader's surface is valid under both graphics modes; a bare SurfaceTexture's is not under native graphics.
    private Surface surface = invalid();
    private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
        @Override
        public Surface getSurface() {
            return surface;
        }
    };

    private static Surface invalid() {
        Surface released = ImageReader.newInstance(64, 32, PixelFormat.RGBA_8888, 2).getSurface();
        released.release();
        return released;
    }

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Implementation
    @Override
    protected void onAttachedToWindow() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!view.isAttachedToWindow() || surface.isValid()) return;
            surface = ImageReader.newInstance(64, 32, PixelFormat.RGBA_8888, 2).getSurface();
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
            holder.emitSurfaceChanged(PixelFormat.RGBA_8888, Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceDestroyed(holder);
                    surface.release();
                }
            });
        });
    }
}
