/*
 * Wraps a native stream player: the setters record the URL, output surface and flags, open()
 * starts a private HandlerThread and queues a START message, and close() queues a STOP that stops
 * the player and tears the thread down. Player events arrive through the public on* methods and go
 * to the single registered StreamStateCallback. State, first-frame and last-timestamp events are
 * posted to the main thread, while video and audio data are delivered on the calling thread. The
 * player handle lives in playerId, and while it still holds DEFAULT_PLAYER_ID every query and
 * control method returns 0 or does nothing.
 */
package com.pi.pilot.receiver;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.pi.render.sdk.PITexture;

public class StreamReceiver {
    private static final String TAG = "StreamReceiver";
    /**
     * Written on the main thread at the first video frame and on the handler thread by STOP, and
     * read on the caller's thread, hence volatile.
     */
    private volatile boolean mIsRunning = false;
    private static final long DEFAULT_PLAYER_ID = -1;
    private static final int START = 2;
    private static final int STOP = 1;

    /**
     * 15000 ms, passed to the native Start as its timeout.
     */
    private static final int TIME_OUT_MILL_SEC = 15 * 1000; //15s
    private String url;
    private Surface surface;
    private PITexture piTexture;
    private boolean isMute = false;
    private boolean isResample = false;
    private boolean isExport = false;
    private StreamStateCallback callback;
    private boolean isGyroscopeOpen;

    private HandlerThread handlerThread;

    /**
     * A one-element array, so the native Start can write the new player handle back into it; -1
     * means no player exists.
     */
    private final long[] playerId = {DEFAULT_PLAYER_ID};

    private Handler handler;

    private String variableMsg = null;
    /**
     * Id of the current HandlerThread, stamped into each START and STOP as arg1 so the handler can
     * reject messages stamped for another thread; STOP sets it back to -1.
     */
    private int currentThreadId = -1;

    static {
        // Both libraries load when the class is initialised, so a missing one fails with
        // UnsatisfiedLinkError before any receiver is created.
        System.loadLibrary("PiReceiver");
        System.loadLibrary("receiver");
    }

    /**
     * Quitting the looper discards messages still queued, and dropping both references makes the
     * next open() build a fresh thread and handler.
     */
    private void clearThread() {
        if (handlerThread != null) {
            handlerThread.quit();
        }
        handlerThread = null;
        handler = null;
    }

    private StreamReceiver() {
        //创建streamReceiver
    }

    /**
     * The constructor is private, so this is the only way to get a receiver; nothing runs until
     * open().
     */
    public static StreamReceiver newInstance() {
        return new StreamReceiver();
    }

    private void onStart() {
        Log.d(TAG, "onStart mIsRunning = " + mIsRunning);
        // Without a URL there is nothing to play, and a receiver that has already reported its
        // first frame is not started again.
        if (TextUtils.isEmpty(url) || mIsRunning) {
            return;
        }
        if (handler == null) {
            return;
        }
        if (handlerThread == null) {
            return;
        }
        // Removing any pending START first leaves at most one queued, however often open() is
        // called.
        handler.removeMessages(START);
        Message.obtain(handler, START, currentThreadId,0).sendToTarget();
    }

    private void onStop() {
        Log.d(TAG, "onStop mIsRunning = " + mIsRunning);
        if (handler == null) {
            return;
        }
        if (handlerThread == null) {
            return;
        }
        // As with START, at most one STOP stays queued.
        handler.removeMessages(STOP);
        Message.obtain(handler, STOP, currentThreadId, 0).sendToTarget();
    }

    /**
     * The stop happens later on the handler thread, but the callback is cleared at once, so events
     * that arrive afterwards find it null and are dropped.
     */
    public void close() {
        onStop();
        setStreamStateCallback(null);
    }

    public int getAudioInfoBits() {
        // Before open() or after STOP the handle is -1, so this returns 0 without calling native
        // code; the other getters below follow the same rule.
        if (playerId[0] != DEFAULT_PLAYER_ID) {
            return GetAudioInfoBits(playerId[0]);
        }
        return 0;
    }

    public int getAudioInfoChannels() {
        if (playerId[0] != DEFAULT_PLAYER_ID) {
            return GetAudioInfoChannels(playerId[0]);
        }
        return 0;
    }

    public int getAudioInfoSamplerate() {
        if (playerId[0] != DEFAULT_PLAYER_ID) {
            return GetAudioInfoSamplerate(playerId[0]);
        }
        return 0;
    }

    public long getCurrentPosition() {
        if (playerId[0] != DEFAULT_PLAYER_ID) {
            return GetCurrentPosition(playerId[0]);
        }
        return 0;
    }

    public long getFileDuration() {
        if (playerId[0] != DEFAULT_PLAYER_ID) {
            return GetFileDuration(playerId[0]);
        }
        return 0;
    }

    public double getVideoFramerate() {
        if (playerId[0] != DEFAULT_PLAYER_ID) {
            return GetVideoFramerate(playerId[0]);
        }
        return 0d;
    }

    public int getVideoHeight() {
        if (playerId[0] != DEFAULT_PLAYER_ID) {
            return GetVideoHeight(playerId[0]);
        }
        return 0;
    }

    public int getVideoWidth() {
        if (playerId[0] != DEFAULT_PLAYER_ID) {
            return GetVideoWidth(playerId[0]);
        }
        return 0;
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    /**
     * Runs on the calling thread, with the int size widened to the long the callback expects; with
     * no callback the data is dropped.
     */
    public void onAudioReceived(byte[] audioData, int dataSize, long pts, long variablePts) {
        if (callback == null) {
            return;
        }
        callback.onAudioUpdate(audioData, dataSize, pts, variablePts);
    }

    public void onLastPtsCallback(long pts, long variablePts) {
        // The lock covers only the posting; the callback field is read later, on the main thread,
        // when the runnable runs.
        synchronized (StreamReceiver.class) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Log.d(TAG, "onLastPtsCallback end timestamp=" + pts + " variableTimestamp=" + variablePts);
                if (callback != null) {
                    callback.onLastPtsCallback(pts, variablePts);
                }
            });
        }
    }

    /**
     * 在子线程调用此方法会回调到主线程
     *
     * @param state playerState
     * @param error 错误码
     */
    public void onStreamStateCallback(@MediaPlayerState int state, @PIMediaPlayerErrorCode int error) {
        Log.d(TAG, "PiReceiver onStreamStateCallback state = " + state + " error = " + error + " callback = " + callback);
        synchronized (StreamReceiver.class) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback != null) {
                    Log.d(TAG, "callback is not null" + StreamReceiver.this);
                    // Any negative code is an error and ends handling here; of the non-negative
                    // codes only MEDIA_PLAYER_ARRIVE_END_OF_STREAM (101) is passed on, so 0, 99
                    // and 100 are ignored.
                    if (error < 0) {
                        callback.onErrorCallBack(state, error);
                        return;
                    }
                    if (error == PIMediaPlayerErrorCode.MEDIA_PLAYER_ARRIVE_END_OF_STREAM) {
                        callback.onEndReceived();
                    }
                }
            });
        }
    }

    public void onVideoReceived(long sei, int width, int height, int rotate, long timestamp, long variableTimestamp) {
        Log.d(TAG, "onVideoReceived timestamp=" + timestamp + " variableTimestamp=" + variableTimestamp);
        synchronized (StreamReceiver.class) {
            // Texture setup and the start notification are posted to the main thread, while the
            // frame data below reaches the callback synchronously on the calling thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (piTexture != null) {
                    piTexture.initPreviewMode();
                }
                if (callback != null) {
                    // onStartReceived fires once per run, because mIsRunning blocks repeats until
                    // STOP clears it; with no callback set it stays false, so onStart() can still
                    // queue a START.
                    if (!mIsRunning) {
                        callback.onStartReceived();
                        mIsRunning = true;
                    }
                }
            });

            if (callback != null) {
                callback.onVideoUpdate(sei, width, height, rotate, timestamp, variableTimestamp);
            }
        }
    }

    /**
     * Creates the handler thread on the first call or after STOP has torn it down; otherwise the
     * existing thread is reused and only another START is queued.
     */
    public StreamReceiver open() {
        Log.d(TAG, "open this=" + this);
        if (handlerThread == null) { //没有初始化过
            handlerThread = new HandlerThread("JavaStreamReceiverThread_" + this);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    Log.d(TAG, "currentThreadId=" + currentThreadId + " ,id=" + msg.arg1 + " ,what=" + msg.what);
                    //当前线程为消息线程
                    if (msg.arg1 != currentThreadId) {
                        //不是同一个Handler和HandlerThread
                        clearThread();
                        // Quitting here also discards any other messages still queued on this
                        // looper.
                        return;
                    }
                    if (msg.what == START) {
                        // A START queued by a second open() before the first frame (mIsRunning still
                        // false) finds the player running: it is left as it is, as open() leaves it.
                        if (playerId[0] != DEFAULT_PLAYER_ID) {
                            return;
                        }
                        // Start gets the array itself so it can store the new handle in
                        // playerId[0]; if that stays -1, no surface is attached below.
                        Start(playerId, url, variableMsg, TIME_OUT_MILL_SEC, isMute, isResample, isExport);
                        Log.d(TAG, "handleMessage: Thread=" + Thread.currentThread() + " url=" + url);
                        // A PITexture's surface replaces one given through setSurface.
                        if (piTexture != null) {
                            surface = piTexture.getSurface();
                        }
                        if (surface != null && playerId[0] != DEFAULT_PLAYER_ID) {
                            SetSurface(playerId[0], surface);
                        }
                        if (piTexture != null) {
                            piTexture.openGyroscope(isGyroscopeOpen);
                        }
                        // onPrepare reaches only StreamCallback subclasses, so a plain
                        // StreamStateCallback implementation is never prepared.
                        if (callback instanceof StreamCallback) {
                            ((StreamCallback) callback).onPrepare(StreamReceiver.this);
                        }
                    } else if (msg.what == STOP) {
                        // STOP clears the URL and outputs, so a later open() needs setUrl again;
                        // without it, onStart() returns at once because url is null.
                        mIsRunning = false;
                        url = null;
                        surface = null;
                        piTexture = null;
                        currentThreadId = -1;
                        if (playerId[0] != DEFAULT_PLAYER_ID) {
                            Stop(playerId[0]);
                            playerId[0] = DEFAULT_PLAYER_ID;
                        }
                        // The handler quits its own thread last, so the next open() creates a new
                        // one.
                        clearThread();
                    }
                }
            };
        }
        // Refreshed on every open(), so the message queued next carries the id the handler
        // compares against.
        currentThreadId = handlerThread.getThreadId();
        Log.d(TAG, "currentThreadId=" + currentThreadId);
        onStart();
        return this;
    }

    public void pause() {
        Log.d(TAG, "pause playerId=" + playerId[0] + " url=" + url);
        if (playerId[0] != DEFAULT_PLAYER_ID) {
            Pause(playerId[0]);
        }
    }

    public void resume() {
        if (playerId[0] != DEFAULT_PLAYER_ID) {
            Resume(playerId[0]);
        }
    }

    public void seek(long ms) {
        Log.d(TAG, "seek position=" + ms);
        if (playerId[0] != DEFAULT_PLAYER_ID) {
            Seek(playerId[0], ms);
        }
    }

    /**
     * Passes the native result through, or returns 0 without a call when no player exists.
     */
    public int setCutLastPts(double pts) {
        if (playerId[0] != DEFAULT_PLAYER_ID) {
            return setCutLastPts(playerId[0], pts);
        }
        return 0;
    }

    /**
     * These setters only record values, which the handler reads at the next START, so changing
     * them while a player runs does not affect it.
     */
    public StreamReceiver setExport(boolean isExport) {
        this.isExport = isExport;
        return this;
    }

    public StreamReceiver setMute(boolean isMute) {
        this.isMute = isMute;
        return this;
    }

    public StreamReceiver setResample(boolean isResample) {
        this.isResample = isResample;
        return this;
    }

    /**
     * This setter and setStreamStateCallback write the same field, so the last call wins.
     */
    public StreamReceiver setStreamCallback(StreamCallback cb) {
        this.callback = cb;
        return this;
    }

    @Deprecated
    public StreamReceiver setStreamStateCallback(StreamStateCallback cb) {
        Log.d(TAG, "callback = null " + this);
        this.callback = cb;
        return this;
    }

    public StreamReceiver setSurface(Surface surface) {
        this.surface = surface;
        return this;
    }

    /**
     * 此方法已弃用，请使用 {@link #setSurface(Surface)}
     */
    @Deprecated
    public StreamReceiver setSurfaceView(PITexture surfaceView) {
        this.piTexture = surfaceView;
        return this;
    }

    public StreamReceiver setUrl(String url) {
        this.url = url;
        return this;
    }

    public StreamReceiver setVariableMsg(String variableMessage) {
        this.variableMsg = variableMessage;
        return this;
    }

    /**
     * Unlike setVariableMsg, which is read only at START, this sends the message to a running
     * player, and returns 0 without a call if there is none.
     */
    public int updateVariableMsg(String variableMessage) {
        if (playerId[0] != DEFAULT_PLAYER_ID) {
            return updateVariableMsg(playerId[0], variableMessage);
        }
        return 0;
    }

    /**
     * 此方法已弃用
     * @param open 是否打开陀螺仪
     */
    @Deprecated
    public StreamReceiver useGyroscope(boolean open) {
        // The flag is applied to the PITexture only during START.
        this.isGyroscopeOpen = open;
        return this;
    }

    private native int GetAudioInfoBits(long playerId);

    private native int GetAudioInfoChannels(long playerId);

    private native int GetAudioInfoSamplerate(long playerId);

    private native int GetCurrentDownloadPosition(long playerId);

    private native long GetCurrentPosition(long playerId);

    private native int GetCurrentState(long playerId);

    private native long GetFileDuration(long playerId);

    private native double GetVideoFramerate(long playerId);

    private native int GetVideoHeight(long playerId);

    private native int GetVideoWidth(long playerId);

    private native int Pause(long playerId);

    private native int Resume(long playerId);

    private native int Seek(long playerId, long position);

    private native int SetLiveMaxDelay(long playerId, int delay);

    private native int SetSurface(long playerId, Surface surface);

    private native int Start(long[] playerId, String url, String variableMessage, int timeout, boolean audioMute, boolean resample, boolean exportMode);

    private native int Stop(long playerId);

    private native int setCutLastPts(long playerId, double pts);

    private native int updateVariableMsg(long playerId, String variableMessage);

    /**
     * Its constants are plain ints, usable as MediaPlayerState.MEDIA_PLAYER_STATE_RUNNING, and the
     * annotation marks parameters that hold one of them.
     */
    public @interface MediaPlayerState {
        int MEDIA_PLAYER_STATE_NOT_READY = 0;
        int MEDIA_PLAYER_STATE_RUNNING = 1;
        int MEDIA_PLAYER_STATE_STOPPED = 2;
        int MEDIA_PLAYER_STATE_FINISHING = 3;
        int MEDIA_PLAYER_STATE_PAUSED = 4;
    }

    /**
     * Negative values go to onErrorCallBack; among the non-negative ones only 101 triggers
     * onEndReceived.
     */
    public @interface PIMediaPlayerErrorCode {
        int MEDIA_PLAYER_ERR_DISCONNECT = -11;
        int MEDIA_PLAYER_ERR_END_OF_STREAM = -9;
        int MEDIA_PLAYER_ERR_FAILED = -1;
        int MEDIA_PLAYER_ERR_CANNOT_CONNECT = -2;
        int MEDIA_PLAYER_ERR_UNEXPECTED_PARAMETER = -17;
        int MEDIA_PLAYER_ERR_INVALID_PARAMS = -10;
        int MEDIA_PLAYER_OK = 0;
        int MEDIA_PLAYER_NOT_MORE_INPUT_DATA = 99;
        int MEDIA_PLAYER_FIRST_VIDEO_FRAME_COMPLETED = 100;
        int MEDIA_PLAYER_ARRIVE_END_OF_STREAM = 101;
        int MEDIA_PLAYER_ERR_NOT_FIND_AUDIO_STREAM = -4;
        int MEDIA_PLAYER_ERR_NOT_FIND_VIDEO_STREAM = -5;
        int MEDIA_PLAYER_ERR_CREATE_AUDIO_DECODER = -6;
        int MEDIA_PLAYER_ERR_CREATE_VIDEO_DECODER = -7;
        int MEDIA_PLAYER_ERR_CREATE_AUDIO_RENDER = -8;
        int MEDIA_PLAYER_ERR_INVALID_FUNCC_CALL = -12;
        int MEDIA_PLAYER_ERR_SEEK_FAILED = -13;

        int MEDIA_PLAYER_ERR_VIDEO_DECODER_NOT_SUPPORT = -14;

        int MEDIA_PLAYER_ERR_VIDEO_DEC_FAIL = -15;

        int MEDIA_PLAYER_ERR_NETWORK_NOT_GOOD_ENOUGH = -16;
        int MEDIA_PLAYER_ERR_VIDEO_PARAMETER_CHANGE = -18;
    }

    /**
     * One instance receives all events, and onPrepare is called only when that instance is a
     * StreamCallback.
     */
    public interface StreamStateCallback {
        void onPrepare(StreamReceiver receiver);
        void onStartReceived();

        void onEndReceived();

        void onErrorCallBack(@MediaPlayerState int state, @PIMediaPlayerErrorCode int error);

        void onLastPtsCallback(long pts, long variablePts);

        void onVideoUpdate(long sei, int width, int height, int rotate, long timestamp, long variableTimestamp);

        void onAudioUpdate(byte[] audioData, long dataSize, long pts, long variablePts);
    }

    /**
     * No-op base whose interface methods forward to shorter overloads that drop variableTimestamp
     * and variablePts, so subclasses can override just those.
     */
    public static class StreamCallback implements StreamStateCallback {

        @Override
        public void onPrepare(StreamReceiver receiver) {

        }

        @Override
        public void onStartReceived() {

        }

        @Override
        public void onEndReceived() {

        }

        @Override
        public void onErrorCallBack(@MediaPlayerState int state, @PIMediaPlayerErrorCode int error) {

        }

        @Override
        public void onLastPtsCallback(long pts, long variablePts) {

        }

        @Override
        public void onVideoUpdate(long sei, int width, int height, int rotate, long timestamp, long variableTimestamp) {
            onVideoUpdate(sei, width, height, rotate, timestamp);
        }

        @Override
        public void onAudioUpdate(byte[] audioData, long dataSize, long pts, long variablePts) {
            onAudioUpdate(audioData, dataSize, pts);
        }

        public void onVideoUpdate(long sei, int width, int height, int rotate, long timestamp) {

        }

        public void onAudioUpdate(byte[] audioData, long dataSize, long pts) {

        }
    }
}
