/*
 * Shows panoramic images or video on a SurfaceView by driving a native renderer through JNI, and
 * relays its editing events back to Java. Each load wraps the caller's editor listener in a
 * listener whose onInit reapplies the stored aspect ratio and then runs the init callback. open
 * hands that listener, the settings and the file to the native object, or parks the file name
 * until surfaceCreated replays it. Texture, key-frame, export and editor-state calls forward to
 * native methods, and surfaceDestroyed releases the native object. Touches are packed into
 * coordinate arrays for native code.
 */
package com.pi.pano;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class UnStitchedSurfaceView extends SurfaceView {
    static {
        // Loads the native library when the class is first used; every native method below depends
        // on it and throws UnsatisfiedLinkError without it.
        System.loadLibrary("PilotGoCore");
    }

    /**
     * Interval used by video loads and by image loads when needStitch is false; needStitch true
     * replaces it with 1.
     */
    public static final int CALCUATE_FIELD_DEPTH_INTERVAL = 0;
    private static final String TAG = UnStitchedSurfaceView.class.getSimpleName();
    private final byte[] mExportBuffer = new byte[0];
    /**
     * Display density read once in the constructor and passed to native code as the UI scale, for
     * example 2.0 on a screen with two pixels per dp.
     */
    private final float mUIScale;
    /**
     * Last requested ratio, kept even while the surface is invalid so each load's onInit can push
     * it to native code.
     */
    private float aspectRadio;
    private boolean isShowSeekBar = false;
    private boolean needStitch = false;
    private boolean needSurface = false;
    private int calcuateFieldDepthInterval = CALCUATE_FIELD_DEPTH_INTERVAL;
    /**
     * File name parked by open while the surface is not valid; surfaceCreated replays it and
     * release clears it. These fields are volatile, so writes from the caller's thread are visible
     * in the surface callbacks.
     */
    private volatile String mDelayOpenFilename;
    private volatile UnStitchedSurfaceViewListener mUnStitchedSurfaceViewListener;
    private volatile UnStitchedSurfaceViewEditorListener mUnStitchedSurfaceViewEditorListener;

    public UnStitchedSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mUIScale = getContext().getResources().getDisplayMetrics().density;
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Log.d(TAG, "surfaceCreated");
                // Replays a parked open with the settings stored by the earlier call; when nothing
                // is parked the name is null and open returns at its empty check.
                open(mDelayOpenFilename, isShowSeekBar, needStitch, needSurface, calcuateFieldDepthInterval, mUnStitchedSurfaceViewListener);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.d(TAG, "surfaceDestroyed");
                // Releasing also clears the parked name, so after the surface is destroyed and
                // recreated nothing reopens until another load call.
                release();
            }
        });
    }

    private void open(String stiFilename, boolean isShowSeekBar, boolean needStitch, boolean needSurface, int calcuateFieldDepthInterval,
                      UnStitchedSurfaceViewListener listener) {
        Log.d(TAG, "open stiFilename=" + stiFilename + " isShowSeekBar=" + isShowSeekBar + " needStitch=" + needStitch + " needSurface=" + needSurface);
        // Null or empty names return before any setting is stored, so the previous settings stay
        // in place.
        if (TextUtils.isEmpty(stiFilename)) {
            return;
        }
        // Settings are stored before the validity check, so the delayed open that surfaceCreated
        // replays and later calls such as updateTexture and exportPlaneImage see the same values.
        this.needStitch = needStitch;
        this.needSurface = needSurface;
        this.isShowSeekBar = isShowSeekBar;
        this.calcuateFieldDepthInterval = calcuateFieldDepthInterval;
        this.mUnStitchedSurfaceViewListener = listener;
        // Opening is delayed until the surface has been created
        if (!getHolder().getSurface().isValid()) {
            this.mDelayOpenFilename = stiFilename;
            return;
        }
        Surface surface = null;
        // With needSurface false, the native object gets a null surface instead of this view's
        // surface.
        if (needSurface) {
            surface = getHolder().getSurface();
        }
        // Passes zero as the feature value and -1 as the canvas id, while the texture calls below
        // use canvas id 0.
        nativeCreateNativeObj(getContext(), surface, mUIScale, 0, isShowSeekBar, calcuateFieldDepthInterval, -1, stiFilename, listener);
    }

    public void release() {
        Log.d(TAG, "release");
        this.mDelayOpenFilename = null;
        nativeRelease();
    }

    public void setAspectRatio(float aspectRadio) {
        this.aspectRadio = aspectRadio;
        // The ratio is forwarded only when the surface is valid; otherwise the next onInit sends
        // the stored value.
        if (!getHolder().getSurface().isValid()) {
            return;
        }
        nativeSetAspectRatio(aspectRadio);
    }

    public void loadImage(Uri imageUri, boolean isShowSeekBar, boolean needStitch, boolean needSurface) {
        // Loads by the Uri's string form through the String overload.
        loadImage(imageUri.toString(), isShowSeekBar, needStitch, needSurface);
    }

    public void loadImage(String fileName, boolean isShowSeekBar, boolean needStitch, boolean needSurface) {
        loadImage(fileName, isShowSeekBar, needStitch, needSurface, () -> {
            // After init, this default callback loads the file as a texture, passing needStitch as
            // the is2D flag, no second path and a maximum texture size of 100.
            int maxTexture = 100;
            updateFileTexture(needStitch, fileName, null, maxTexture);
        });
    }

    public void loadImage(String fileName, boolean isShowSeekBar, boolean needStitch, boolean needSurface, UnStitchedSurfaceViewInitCallback callback) {
        // Image loads use interval 1 when needStitch is true and CALCUATE_FIELD_DEPTH_INTERVAL (0)
        // otherwise. The editor listener is read at this point, so
        // setUnStitchedSurfaceViewEditorListener must be called before loading for this load's
        // events to reach it.
        open(fileName, isShowSeekBar, needStitch, needSurface, needStitch ? 1 : CALCUATE_FIELD_DEPTH_INTERVAL, new SimpleUnStitchSurfaceViewListener(mUnStitchedSurfaceViewEditorListener) {
            @Override
            public void onInit() {
                super.onInit();
                nativeSetAspectRatio(aspectRadio);
                // The callback is posted to the view's message queue, so it runs on the UI thread
                // after onInit returns, unlike in loadVideo.
                UnStitchedSurfaceView.this.post(() -> {
                    if (callback != null) {
                        callback.onInit();
                    }
                });
            }
        });
    }

    public void loadVideo(String fileName, boolean isShowSeekBar, boolean needStitch, boolean needSurface, UnStitchedSurfaceViewInitCallback callback) {
        loadVideo(fileName, isShowSeekBar, needStitch, needSurface, CALCUATE_FIELD_DEPTH_INTERVAL, callback);
    }

    public void loadVideo(String fileName, boolean isShowSeekBar, boolean needStitch, boolean needSurface, int calcuateFieldDepthInterval,
                          UnStitchedSurfaceViewInitCallback callback) {
        // Same listener wrapping as loadImage, but the interval comes from the caller.
        open(fileName, isShowSeekBar, needStitch, needSurface, calcuateFieldDepthInterval, new SimpleUnStitchSurfaceViewListener(mUnStitchedSurfaceViewEditorListener) {
            @Override
            public void onInit() {
                super.onInit();
                nativeSetAspectRatio(aspectRadio);
                // Runs the callback directly on the thread that delivers onInit, without posting
                // to the view.
                if (callback != null) {
                    callback.onInit();
                }
            }
        });
    }

    public void updateFileTexture(boolean is2D, String path1, String path2, int maxTextureSize) {
        nativeUpdateFileTexture(0, is2D, path1, path2, maxTextureSize);
    }

    public void updateTexture(byte[] data, int w, int h, long pts) {
        updateTexture(data, w, h, pts, null);
    }

    public void updateTexture(byte[] data, int w, int h, long pts, byte[] mask) {
        // The is2D argument is the needStitch value stored by the last open, and the onGPU flag is
        // always true.
        nativeUpdateTexture(0, pts, needStitch, w, h, data, true, mask);
    }

    public void updateTexturePointer(long dataPointer, int w, int h, long pts, byte[] mask) {
        Log.d(TAG, "updateTexturePointer start timestamp=" + pts);
        // The long is handed to native code unchanged, with canvas 0 and the stored needStitch as
        // in updateTexture.
        nativeUpdateTexturePointer(0, pts, needStitch, w, h, dataPointer, true, mask);
    }

    public void updateThumbTexture(int w, int h, int position, int count, long dataPointer) {
        nativeUpdateThumbTexturePointer(w, h, position, count, dataPointer, true);
    }

    public void setDetectionDebugDir(String debugDir) {
        nativeSetDetectionDebugDir(debugDir);
    }

    public void setVideoSpeedToChange(float speed) {
        nativeSetVideoSpeedToChange(speed);
    }

    public void setEditorState(@EditorState int state) {
        nativeSetEditorState(state);
    }

    public void setLensProtectedEnable(boolean enabled) {
        nativeSetLensProtectedEnable(enabled);
    }

    public void setIsMediaRunning(boolean isRunning) {
        Log.d(TAG, "setIsMediaRunning isRunning=" + isRunning);
        nativeSetIsMediaRunning(isRunning);
    }

    public void setIsMotionBlur(boolean enable) {
        Log.d(TAG, "setIsMotionBlur enable=" + enable);
        nativeSetIsMotionBlur(enable);
    }

    public void setStopState() {
        nativeSetStopState();
    }

    public void setTrackLostMaxCount(int count) {
        nativeSetTrackLostMaxCount(count);
    }

    public void exportVideo(int duration, int offset, boolean save) {
        nativeExportVideo(duration, offset, save);
    }

    public void exportPanoramicImage(String dst, String src, boolean pano, boolean disableHdr, int debugFlag) {
        nativeStitchJpegFile(dst, src, pano, disableHdr, debugFlag);
    }

    public void exportPlaneImage(String stiFilename, String orgFilename, boolean is2D, boolean needHdr, int calcuateFieldDepthInterval, UnStitchedSurfaceViewInitCallback callback) {
        // Stitches first, then reopens orgFilename with the settings stored by the last open. The
        // reopen's interval comes from the stored needStitch (1 or 0), not from the parameter,
        // which goes only to the stitch.
        nativeStitchJpegFile(stiFilename, orgFilename, is2D, needHdr, calcuateFieldDepthInterval);
        open(orgFilename, isShowSeekBar, this.needStitch, this.needSurface, this.needStitch ? 1 : CALCUATE_FIELD_DEPTH_INTERVAL, new SimpleUnStitchSurfaceViewListener(mUnStitchedSurfaceViewEditorListener) {
            @Override
            public void onInit() {
                super.onInit();
                nativeSetAspectRatio(aspectRadio);
                UnStitchedSurfaceView.this.post(() -> {
                    if (callback != null) {
                        callback.onInit();
                    }
                });
            }
        });
    }

    public void exportFinish(boolean exportError) {
        // Ends an export by sending zero duration and offset, with exportError in the save
        // argument.
        nativeExportVideo(0, 0, exportError);
    }

    public void updateSeekPos(float posx) {
        nativeUpdateSeekPos(posx);
    }

    public void setKeyFrameFile(String path) {
        nativeSetKeyFrameFile(path);
    }

    public void loadKeyFrameFile(String path) {
        nativeLoadKeyFrameFile(path);
    }

    public boolean isAddingKeyFrame() {
        return nativeIsAddingKeyFrame();
    }

    public void saveKeyFrames() {
        nativeSaveKeyFrames();
    }

    public float[] getKeyFramesData() {
        return nativeGetKeyFrames();
    }

    public int getSelectedKeyFrameType() {
        return nativeGetSelectedKeyFrameType();
    }

    public void spatialMediaFromOldMp4(String outFile, String inFile, boolean vrFromStart) {
        nativeSpatialMediaFromOldMp4(outFile, inFile, vrFromStart);
    }

    private native void nativeCreateNativeObj(Context ctx, Surface surface, float uiScale, int supportFeature, boolean isShowSeekBar, int calcuateFieldDepthInterval,
                                              int canvasId, String stiFilename, UnStitchedSurfaceViewListener listener);

    private native void nativeRelease();

    public native void nativeSetAspectRatio(float aspectRadio);

    public native void nativeUpdateFileTexture(int canvasId, boolean is2D, String path1, String path2, int maxTextureSize);

    public native void nativeUpdateTexture(int canvasId, long pts, boolean is2D, int w, int h, byte[] data, boolean onGPU, byte[] mask);

    public native void nativeUpdateTexturePointer(int canvasId, long pts, boolean is2D, int w, int h, long data, boolean onGPU, byte[] mask);

    public native void nativeUpdateThumbTexturePointer(int w, int h, int position, int count, long data, boolean onGPU);

    public native void nativeUpdateThumbTexture(int w, int h, int position, int count, byte[] data, boolean onGPU);

    private native void nativeOnTouchEvent(int event_action, int num_touch_pointers, long ts_nanos, float[] touch_xys);

    public native void nativeSetEditorState(int state);

    public native int nativeGetEditorState();

    public native void nativeSetIsMotionBlur(boolean isMotionBlur);

    public native void nativeSetLensProtectedEnable(boolean enabled);

    public native void nativeSetIsMediaRunning(boolean isRunning);

    public native void nativeSetStopState();

    public native int nativeSetTrackLostMaxCount(int count);

    public native void nativeExportVideo(int duration, int offset, boolean save);

    public native boolean nativeIsCurrentExportFrameWriteToStream();

    public native void nativeStitchJpegFile(String stiFilename, String orgFilename, boolean is2D, boolean needHdr, int calcuateFieldDepthInterval);

    public native void nativeSpatialMediaFromOldMp4(String outFile, String inFile, boolean vrFromStart);

    private native void nativeSetDetectionDebugDir(String debugDir);

    public native void nativeSetKeyFrameFile(String path);

    public native void nativeLoadKeyFrameFile(String path);

    public native boolean nativeIsAddingKeyFrame();

    public native void nativeSaveKeyFrames();

    public native float[] nativeGetKeyFrames();

    public native int nativeGetSelectedKeyFrameType();

    public native void nativeSetParamByMedia(String path);

    public native void nativeSetVideoSpeedToChange(float speed);

    public native void nativeUseGyroscope(boolean enableGyroscope, String gyroscopePath);

    public native void nativeSetVideoDuration(float duration);

    public void setParamByMedia(String mediaPath) {
        nativeSetParamByMedia(mediaPath);
    }

    public void setUnStitchedSurfaceViewEditorListener(UnStitchedSurfaceViewEditorListener listener) {
        // Takes effect on the next load or exportPlaneImage, because each of those wraps whichever
        // listener is set at that moment.
        mUnStitchedSurfaceViewEditorListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d(TAG, "onTouchEvent");
        // A disabled view still returns true below, so its touches are consumed but not sent to
        // native code.
        if (isEnabled()) {
            // x and y of every pointer, interleaved
            float[] pointers = new float[event.getPointerCount() * 2];
            for (int i = 0; i < event.getPointerCount(); ++i) {
                pointers[i * 2] = event.getX(i);
                pointers[i * 2 + 1] = event.getY(i);
            }
            // ACTION_MASK strips the pointer index from the action. The event time in milliseconds
            // is scaled to nanoseconds, so 1500 ms becomes 1,500,000,000.
            nativeOnTouchEvent(event.getAction() & MotionEvent.ACTION_MASK, event.getPointerCount(), event.getEventTime() * 1000000, pointers);
        }
        return true;
    }

    private native void nativeUpdateSeekPos(float posx);

    public void useGyroscope(boolean enable, String path) {
        nativeUseGyroscope(enable, path);
    }
}
