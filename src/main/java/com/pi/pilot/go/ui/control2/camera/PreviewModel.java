/*
 * Base model that plays a stream through a StreamReceiver and forwards its audio and video frames,
 * through dispatchAudio and dispatchVideoUpdate, to the attached FrameListener view. openStream
 * reuses or creates the receiver, configures it and opens it; its callbacks record stream
 * metadata, post startedLiveData and dispatch frames. errorCount bounds the number of attempts:
 * every open increments it, a successful start or a lifecycle pause or resume clears it, and past
 * four openStream hands off to the view's handleBackPress instead. The model observes the given
 * lifecycle: pausing stops the stream, and resuming re-publishes previewUrlLiveData so its
 * observers react again.
 */
package com.pi.pilot.go.ui.control2.camera;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.camera.control.ControlEventsKt;
import app.camera.control.FrameListener;
import app.camera.control.LoggingStreamCallback;

import com.pi.pilot.go.ui.control2.BaseControlViewModel2;
import com.pi.pilot.receiver.StreamReceiver;

import prefs.FeatureSwitch;
import com.pi.pilot.core.media.util.LogHelper;

import java.math.BigDecimal;

public abstract class PreviewModel<T extends FrameListener> extends BaseControlViewModel2<T>
        implements DefaultLifecycleObserver {

    public static final String TAG = "PreviewModel";
    public MutableLiveData<String> previewUrlLiveData = new MutableLiveData<>();
    /**
     * Becomes true once the receiver reports its start, and false whenever stopStream runs.
     */
    public MutableLiveData<Boolean> startedLiveData = new MutableLiveData<>(false);
    /**
     * Holds the last video presentation timestamp, or the target of the last setProgress call.
     */
    public MutableLiveData<Long> progressLiveData = new MutableLiveData<>(0L);
    /**
     * Cached file duration, where 0 means not yet known; getDuration fills it in lazily.
     */
    public long duration;
    public int videoHeight = 0;
    public int videoWidth = 0;
    public double videoFramerate = 0.0;
    public int audioSamplerate = 0;
    public int audioChannels = 0;
    public int audioBits = 0;
    public int audioBitrate = 128000;
    public boolean resample = false;
    /**
     * Number of openStream attempts since the last successful start or reset.
     */
    public int errorCount;

    public StreamReceiver streamReceiver;
    public final Lifecycle lifecycle;

    public String variableMsg = null;

    public PreviewModel(FragmentActivity activity, Lifecycle lifecycle) {
        super(activity);
        this.lifecycle = lifecycle;
        // Registered here and removed in release, so the model must be released to stop receiving
        // callbacks.
        lifecycle.addObserver(this);
    }

    /**
     * Pauses and then closes the receiver, and drops the reference so that the next openStream
     * builds a fresh one.
     */
    public void stopStream() {
        startedLiveData.postValue(false);
        if (streamReceiver != null) {
            streamReceiver.pause();
            streamReceiver.close();
            streamReceiver = null;
        }
    }

    /**
     * Asks the receiver only while the cached value is 0; without a receiver it returns the cached
     * value.
     */
    public long getDuration() {
        if (duration == 0 && streamReceiver != null) {
            duration = streamReceiver.getFileDuration();
        }
        return duration;
    }

    public void dispatchAudio(byte[] data, long size, long presentationTimeUs, long decodeBufferIndex) {
        if (getView() != null) {
            getView().onAudioUpdate(data, size, presentationTimeUs, decodeBufferIndex);
        }
    }

    /**
     * Called when openStream gives up after repeated failures.
     */
    public final void dispatchStart() {
        if (getView() != null) {
            getView().handleBackPress();
        }
    }

    public void dispatchVideoUpdate(long size, int width, int height, long presentationTimeUs, long decodeBufferIndex) {
        // Progress is posted even when no view is attached.
        progressLiveData.postValue(presentationTimeUs);
        if (getView() != null) {
            getView().onVideoFrame(size, width, height, presentationTimeUs, decodeBufferIndex);
        }
    }

    /**
     * Hook for subclasses; the base does nothing.
     */
    public void onStreamError(int errorType, int errorCode) {
    }

    /**
     * Hook for subclasses; the base does nothing.
     */
    public void onLastPts(long currentPts, long lastPts) {
    }

    public void seek(long seek) {
        if (streamReceiver != null) {
            streamReceiver.seek(seek);
        }
    }

    public void setLastPts(double pts) {
        if (streamReceiver != null) {
            streamReceiver.setCutLastPts(pts);
        }
    }

    /**
     * Does nothing unless the model is connected and a view is attached. errorCount goes 1 to 5
     * over five attempts; on the sixth call it reads 5, which is above 4, so the method dispatches
     * and returns. The flag named duration controls setExport, and isPhoto controls both resample
     * and setResample.
     */
    public final void openStream(final String previewUrl, final boolean isFisheye, final boolean progress, final boolean isPhoto, final boolean duration) {
        LogHelper.log(TAG, ""
                + " getHe setLiveUri "
                + " PIPanoTexture"
                + " errorCount = " + errorCount
                + " url = " + previewUrl);
        if (isConnected() && getView() != null) {
            // Give up after repeated failures: the observer leaves the screen without a stream
            if (errorCount > 4) {
                dispatchStart();
                return;
            } else {
                resample = isPhoto;
                errorCount++;
            }

            // The receiver is null after stopStream, so a new one is created here; otherwise the
            // existing one is reconfigured.
            if (null == streamReceiver) {
                streamReceiver = StreamReceiver.newInstance();
            }
            StreamReceiver streamReceiver1 = streamReceiver.setUrl(previewUrl)
                    .setMute(isFisheye)
                    .setResample(isPhoto)
                    .setVariableMsg(variableMsg)
                    .setExport(duration)
                    .setStreamCallback(new LoggingStreamCallback(){
                        @Override
                        public void onErrorCallBack(int errorType, int errorCode) {
                            super.onErrorCallBack(errorType, errorCode);
                            // The error path notifies the subclass, then tears down the receiver.
                            // It reopens only in retry mode, and each reopen raises errorCount, so
                            // retries end after the limit unless a start resets it.
                            PreviewModel.this.onStreamError(errorType, errorCode);
                            stopStream();
                            if (progress) {
                                openStream(previewUrl, isFisheye, true, isPhoto, duration);
                            }
                        }


                        @Override
                        public void onStartReceived() {
                            super.onStartReceived();
                            LogHelper.log(TAG, "setLiveUri "
                                    + " onStartReceived");
                            // A successful start clears the failure count and copies the stream's
                            // size, frame rate, audio and duration values.
                            errorCount = 0;
                            if (streamReceiver != null) {
                                PreviewModel.this.duration = streamReceiver.getFileDuration();
                                videoWidth = streamReceiver.getVideoWidth();
                                videoHeight = streamReceiver.getVideoHeight();
                                videoFramerate = streamReceiver.getVideoFramerate();
                                audioChannels = streamReceiver.getAudioInfoChannels();
                                audioSamplerate = streamReceiver.getAudioInfoSamplerate();
                                audioBits = streamReceiver.getAudioInfoBits();
                            }
                            ControlEventsKt.postSecondaryEvent();
                            startedLiveData.postValue(true);
                        }

                        @Override
                        public void onLastPtsCallback(long currentPts, long lastPts) {
                            super.onLastPtsCallback(currentPts, lastPts);
                            onLastPts(currentPts, lastPts);
                        }

                        @Override
                        public void onAudioUpdate(byte[] audioData, long size, long presentationTimeUs, long decodeBufferIndex) {
                            super.onAudioUpdate(audioData, size, presentationTimeUs, decodeBufferIndex);
                            dispatchAudio(audioData, size, presentationTimeUs, decodeBufferIndex);
                        }

                        @Override
                        public void onEndReceived() {
                            super.onEndReceived();
                            // The end of the stream is reported as the primary control event.
                            ControlEventsKt.postPrimaryEvent();
                        }

                        @Override
                        public void onVideoUpdate(long size, int frameType, int width, int height, long presentationTimeUs, long decodeBufferIndex) {
                            super.onVideoUpdate(size, frameType, width, height, presentationTimeUs, decodeBufferIndex);
                            dispatchVideoUpdate(size, width, height, presentationTimeUs, decodeBufferIndex);
                        }
                    });

            streamReceiver1.open();
            LogHelper.log(TAG, "open stream,url:" + previewUrl + " open = " + FeatureSwitch.get("gyroPreview"));
        }
    }

    public void openUrl(String previewUrl, boolean isFisheye, boolean isPhoto, boolean duration) {
        // A single attempt: errors stop the stream without reopening it.
        openStream(previewUrl, isFisheye, false, isPhoto, duration);
    }

    public void openUrlWithRetry(String previewUrl) {
        // A retrying open with the mute, resample and export flags all off.
        openStream(previewUrl, false, true, false, false);
    }

    /**
     * Seeks to a fraction of the duration. For example, duration 10000 with time 0.25 gives 2500;
     * longValue drops any fractional part. With an unknown duration of 0 it always seeks to 0.
     */
    public void setProgress(float time) {
        LogHelper.log(TAG, "setProgress pos = " + time);
        BigDecimal durationBig = new BigDecimal(this.duration);
        BigDecimal timeBig = new BigDecimal(time);
        BigDecimal result = durationBig.multiply(timeBig);
        long seek = result.longValue();
        progressLiveData.postValue(seek);
        seek(seek);
    }

    public void pause() {
        if (null != streamReceiver) {
            streamReceiver.pause();
        }
    }


    public void resume() {
        if (null != streamReceiver) {
            streamReceiver.resume();
        }
    }

    /**
     * Stored for future opens and also pushed to a receiver that is already live.
     */
    public void setVariableMsg2(String variableMsg) {
        this.variableMsg = variableMsg;
        if (null != streamReceiver) {
            streamReceiver.updateVariableMsg(variableMsg);
        }
    }


    @Override
    public void onResume(LifecycleOwner owner) {
        LogHelper.log(TAG, "onResume called");
        DefaultLifecycleObserver.super.onResume(owner);
        errorCount = 0;
        String previewUrl = this.previewUrlLiveData.getValue();
        LogHelper.log(TAG, "onResume previewUrlLiveData = " + previewUrl);
        // Setting the same value again still notifies the observers, which lets the stream reopen
        // after the pause stopped it.
        this.previewUrlLiveData.setValue(previewUrl);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        LogHelper.log(TAG, "onPause called");
        DefaultLifecycleObserver.super.onPause(owner);
        errorCount = 0;
        // The failure count is cleared along with the stream, so the next resume starts with the
        // full number of attempts.
        stopStream();
    }

    @Override
    public boolean isCanceled() {
        // The model counts as canceled whenever no view is attached.
        return getView() == null;
    }

    @Override
    public void release() {
        super.release();
        lifecycle.removeObserver(this);
    }

}
