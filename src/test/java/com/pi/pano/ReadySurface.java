package com.pi.pano;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/** Screens that load a stream in onCreate: the surface view has its Surface from the start, as a shown window's would. */
@Implements(SurfaceView.class)
public class ReadySurface extends ShadowSurfaceView {
    private final Surface surface = new Surface(new SurfaceTexture(0));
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
