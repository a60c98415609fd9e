/*
 * Shows a panorama through PIPano. When the surface is created it builds a PIPano bound to the
 * view's surface and wakes any thread waiting on sLock. loadPanoImage queues a request on a
 * background HandlerThread, keeping only the newest pending one; the worker decodes a file or
 * content Uri, blocks until the surface exists, draws the bitmap into a fresh SurfaceTexture on
 * PIPano's native texture, reports the preview mode and then sets the gyroscope on the main
 * thread. One-finger touches drive tap, scroll and fling, two-finger touches drive pinch zoom. The
 * static viewCount lets the native drawing be released when another view takes over or the last
 * view goes away.
 */
package com.pi.render.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.io.Serializable;

/**
 * 全景图
 */
public final class PITexture extends SurfaceView {
    private static final String TAG = "PIPanoTexture";

    /**
     * Null outside the span from surfaceCreated to surfaceDestroyed, so the gesture and draw paths
     * test it before use.
     */
    private PIPano mPiPano;

    private PICallback mPICallback;

    private ScaleGestureDetector mScaleGestureDetector;
    private GestureDetector mGestureDetector;

    /**
     * Guards mSurfaceCreated and the swap of PIPano's texture; drawImage and getSurface wait on it
     * until surfaceCreated calls notifyAll.
     */
    private final Object sLock = new Object();

    /**
     * Static, so it is shared by every instance: it counts views whose surface has been created
     * and not yet destroyed.
     */
    private static int viewCount = 0;

    private boolean mSurfaceCreated = false;
    private SingleTapListener tapListener;

    public PITexture(final Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor no detectors or surface callbacks are set up, so PIPano is never
        // constructed there.
        if (isInEditMode()) {
            return;
        }

        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (null != mPiPano) {
                    mPiPano.OnScale(detector.getScaleFactor());
                }
                // Returning false leaves the event unhandled, so the detector keeps accumulating
                // movement and getScaleFactor stays relative to the span at the last handled event
                // rather than the previous one.
                return false;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap timeout has passed; the listener's own result is
                // returned when one is set.
                if(tapListener != null){
                   return tapListener.onSingleTap();
                }

                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (null != mPiPano) {
                    mPiPano.OnDoubleTap();
                }
                // Reads the mode back from native after the double tap has switched it, so the
                // callback receives the new mode.
                if (null != mPICallback && null != mPiPano) {
                    mPICallback.onChangeMode(mPiPano.muGetPreviewMode());
                }
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                if (null != mPiPano) {
                    mPiPano.OnDown();
                }
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (null != mPiPano) {
                    // The fling velocities in pixels per second are passed in the distanceX and
                    // distanceY positions, together with the frame-rate field.
                    mPiPano.OnFling(velocityX, velocityY, mPiPano.mSetPreviewFps);
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (null != mPiPano) {
                    // distanceX and distanceY are the movement since the previous scroll event,
                    // previous position minus current.
                    mPiPano.OnScroll(distanceX, distanceY);
                }
                return false;
            }
        });

        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Only logs; the new size is not passed on to PIPano.onSurfaceChanged.
                Log.d(TAG, "surfaceChanged holder = " + holder
                        + " getHolder() = " + getHolder());
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Log.d(TAG, "surfaceCreated holder = " + holder
                        + " getHolder() = " + getHolder());

                // 已有其他视图在绘制时，先释放原有的绘制
                if (viewCount > 0) {
                    PIPano.quitDraw();
                }

                // Prevents a repeated surfaceCreated without a destroy in between from building a
                // second PIPano or counting the view twice.
                if (!mSurfaceCreated) {
                    mPiPano = new PIPano(context);
                    mPiPano.setSurface(holder.getSurface());
                    // The flag is set under the lock before notifyAll, so a waiter that wakes up
                    // sees the PIPano already bound to the surface.
                    synchronized (sLock) {
                        mSurfaceCreated = true;
                        sLock.notifyAll();
                    }
                    viewCount++;
                }

                Log.d(TAG, "surfaceCreated after holder = " + holder
                        + " getHolder() = " + getHolder());
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.d(TAG, "surfaceDestroyed holder = " + holder
                        + " getHolder() = " + getHolder());

                // Clearing the flag and the PIPano under the lock means a worker already inside
                // drawImage finishes with the old object, and later draws find it null.
                synchronized (sLock) {
                    mSurfaceCreated = false;

                    if (null != mPiPano) {
                        mPiPano.onStop();
                        mPiPano = null;
                    }
                }

                // Drops any queued load and forgets the handler and thread, so the next
                // loadPanoImage creates fresh ones.
                if (null != handler) {
                    handler.removeMessages(1);
                    handler = null;
                }

                if (null != handlerThread) {
                    // quitSafely lets a message that is already running finish; the pending ones
                    // were removed just above.
                    handlerThread.quitSafely();
                    handlerThread.interrupt();
                    handlerThread = null;
                }

                // With two views, destroying the first takes the count from 2 to 1 and nothing is
                // released; destroying the second takes it from 1 to 0 and calls quitDraw.
                viewCount--;
                if (viewCount == 0) {
                    PIPano.quitDraw();
                }

                openGyroscope(false);
            }
        });

    }

    public final void setSingleTapListener(SingleTapListener tapListener) {
        this.tapListener = tapListener;
    }

    public final void setPICallback(PICallback PICallback) {
        mPICallback = PICallback;
    }

    public interface SingleTapListener{
        /**
         * 单击回调
         */
        boolean onSingleTap();
    }


    /**
     * Does nothing before the surface exists; mode takes a PIConfig value and rotation is passed
     * on as the azimuth.
     */
    public final void setPreviewMode(@PIConfig int mode, float rotation) {
        if (null != mPiPano) {
            mPiPano.muSetPreviewMode(mode, rotation);
        }
    }

    public final void loadPanoImage(String path) {
        // Path overloads pass a null Uri, Uri overloads pass an empty path, and all of them use an
        // azimuth of 0.
        loadPanoImage(null, path, false, 0);
    }

    public final void loadPanoImage(String path, boolean useGyroscope) {
        loadPanoImage(null, path, useGyroscope, 0);
    }

    public final void loadPanoImage(Uri uri) {
        loadPanoImage(uri, "", false, 0);
    }

    public final void loadPanoImage(Uri uri, boolean useGyroscope) {
        loadPanoImage(uri, "", useGyroscope, 0);
    }

    public final void loadPanoImage(Uri uri, String path, boolean useGyroscope, float azimuth) {
        // Thread and handler are created lazily on the first load and again after surfaceDestroyed
        // has cleared them.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("PITextureThread");
            handlerThread.start();
        }

        if (handler == null) {
            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    PanoMessageObj obj = (PanoMessageObj) msg.obj;
                    // A Uri wins over a path; a message with neither is ignored.
                    if (obj.uri != null) {
                        drawImage(obj.uri, obj.openGyroscope, obj.rotation);
                    } else if (!TextUtils.isEmpty(obj.path)) {
                        drawImage(obj.path, obj.openGyroscope, obj.rotation);
                    }
                }
            };
        }
        PanoMessageObj obj = new PanoMessageObj(path, uri, azimuth, useGyroscope);
        // Removes requests that are queued but not yet started, so only the newest waits: if A is
        // decoding when B and C are sent, A finishes, B is dropped and C is drawn.
        handler.removeMessages(1);
        Message.obtain(handler, 1, obj).sendToTarget();
    }

    private HandlerThread handlerThread;
    private Handler handler;

    /**
     * Payload of a load request carried in Message.obj; path is empty when a Uri is used.
     */
    public static class PanoMessageObj implements Serializable {
        public PanoMessageObj(String path, float rotation, boolean openGyroscope) {
            this(path, null, rotation, openGyroscope);
        }

        public PanoMessageObj(Uri uri, float rotation, boolean openGyroscope) {
            this("", uri, rotation, openGyroscope);
        }

        public PanoMessageObj(String path, Uri uri, float rotation, boolean openGyroscope) {
            this.path = path;
            this.uri = uri;
            this.rotation = rotation;
            this.openGyroscope = openGyroscope;
        }

        public String path;
        public boolean openGyroscope;

        public Uri uri;
        public float rotation;
    }

    /**
     * decodeFile yields null when the file cannot be decoded; the Bitmap overload then draws
     * nothing but still binds a new texture and reports the mode.
     */
    private void drawImage(final String pic_path, boolean useGyroscope, float azimuth) {
        try {
            drawImage(BitmapFactory.decodeFile(pic_path), useGyroscope, azimuth);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * An IOException from the resolver is only printed, so nothing is drawn and no mode is
     * reported.
     */
    private void drawImage(Uri sourceUri, boolean useGyroscope, float azimuth) {
        try {
            drawImage(MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), sourceUri), useGyroscope, azimuth);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the worker thread; sLock.wait releases the lock, which lets surfaceCreated enter and
     * notify.
     */
    private void drawImage(final Bitmap bitmap, boolean useGyroscope, float azimuth) {
        synchronized (sLock) {
            if (!mSurfaceCreated) {
                try {
                    sLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (null != mPiPano) {
                // A fresh SurfaceTexture is bound to the native texture for every image, and it
                // replaces st. onStop releases the old st under the lock UpdateSurfaceTexxImage
                // takes, so no texture update runs on it while it is released.
                SurfaceTexture next = new SurfaceTexture(mPiPano.getTextureId());
                mPiPano.onStop();
                mPiPano.st = next;
            }
            Surface surface = null;
            try {
                if (null != bitmap) {
                    if (null != mPiPano) {
                        // Sizes the buffer to the bitmap so drawing it at 0,0 fills the buffer
                        // exactly, for example a 4096x2048 image into a 4096x2048 buffer.
                        mPiPano.st.setDefaultBufferSize(bitmap.getWidth(), bitmap.getHeight());
                        surface = new Surface(mPiPano.st);
                        if (surface.isValid()) {
                            Canvas canvas = surface.lockCanvas(null);
                            canvas.drawBitmap(bitmap, 0, 0, null);
                            surface.unlockCanvasAndPost(canvas);
                        }
                        // The bitmap is recycled only after posting, and only when a PIPano exists
                        // to receive it.
                        bitmap.recycle();
                    }
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                // Only the Surface wrapper is released here; PIPano keeps st alive for rendering.
                if (null != surface) {
                    surface.release();
                }
            }
            // Reports the mode while still holding the lock, after the new image has been posted.
            initPreviewMode();
        }
        // Called outside the lock; the gyroscope change is posted to the main thread.
        openGyroscope(useGyroscope, azimuth);
    }

    /**
     * Reads the current mode from native and hands it to the callback; does nothing without a
     * PIPano.
     */
    public void initPreviewMode() {
        if (null != mPiPano) {
            int mode = mPiPano.muGetPreviewMode();
            if (null != mPICallback) {
                mPICallback.onChangeMode(mode);
            }
        }
    }

    /**
     * 供给调用者调用，方便调用者控制，是否需要在适当位置开启陀螺仪
     */
    public final void openGyroscope(boolean open) {
        openGyroscope(open, 0);
    }

    /**
     * Posts to the main looper, so setUseGyroscope runs on the main thread whether the caller is
     * the worker or the UI; mPiPano is read when the runnable runs, not when it is posted.
     */
    private void openGyroscope(boolean open, float rotation) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                if (null != mPiPano) {
                    mPiPano.setUseGyroscope(open, rotation);
                }
            }
        });
    }

    /**
     * Blocks the caller until the surface exists, then binds a new SurfaceTexture and returns a
     * Surface on it that is not stored here, so releasing it is left to the caller.
     */
    public final Surface getSurface() {

        synchronized (sLock) {
            if (!mSurfaceCreated) {
                // 调用线程 等待 Surface可用后触发sLock.notifyAll()唤醒
                try {
                    sLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Each call creates a new SurfaceTexture on the native texture and replaces st; onStop
            // releases the old st under the lock UpdateSurfaceTexxImage takes.
            SurfaceTexture next = new SurfaceTexture(mPiPano.getTextureId());
            mPiPano.onStop();
            mPiPano.st = next;
            return new Surface(mPiPano.st);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // One pointer feeds the tap, scroll and fling detector, two pointers feed the pinch
        // detector, and three or more are ignored; returning true keeps the rest of the touch
        // sequence coming to this view.
        int pCount = event.getPointerCount();

        if (pCount == 1) {
            mGestureDetector.onTouchEvent(event);
        } else if (pCount == 2) {
            mScaleGestureDetector.onTouchEvent(event);
        }
        return true;
    }
}
