package com.pi.pano;

import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/** Screens that load a stream in onCreate: the surface view has its Surface from the start, as a shown window's would. */
@Implements(SurfaceView.class)
public class ReadySurface extends ShadowSurfaceView {
    // An image reader's surface is valid under both graphics modes; a bare SurfaceTexture's is not under native graphics.
    private final Surface surface = ImageReader.newInstance(64, 32, PixelFormat.RGBA_8888, 2).getSurface();
    private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
        @Override
        public Surface getSurface() {
            return surface;
        }
    };

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }
}
