/*
 * Logs each stream receiver event and posts a visibility flag for some of them. Preparing posts
 * true, while an error or the start of received data posts false. End-of-stream and audio updates
 * are only logged. Every override except onEndReceived first calls the superclass handler.
 */
package app.camera.control;

import com.pi.pilot.receiver.StreamReceiver;

import app.event.VisibilityEvents;

import com.pi.pilot.core.media.util.LogHelper;

public class LoggingStreamCallback extends StreamReceiver.StreamCallback {
    public static final String TAG = "r0";

    @Override
    public void onErrorCallBack(int type, int code) {
        super.onErrorCallBack(type, code);
        LogHelper.log(TAG,"onErrorCallBack state :"+type+",error:"+code);
        // Any error posts false, whatever the type and code were.
        VisibilityEvents.postVisibility(false);

    }

    @Override
    public void onPrepare(StreamReceiver receiver) {
        super.onPrepare(receiver);
        LogHelper.log(TAG,"onPrepare" );
        VisibilityEvents.postVisibility(true);

    }

    @Override
    public void onEndReceived() {
        LogHelper.log(TAG,"onEndReceived" );
    }

    @Override
    public void onStartReceived() {
        super.onStartReceived();
        LogHelper.log(TAG,"onReceiveStart" );
        // Posts false, which replaces the true posted by onPrepare if that ran earlier.
        VisibilityEvents.postVisibility(false);

    }

    @Override
    public void onAudioUpdate(byte[] buffer, long length, long pts, long variablePts) {
        super.onAudioUpdate(buffer, length, pts, variablePts);
        LogHelper.log(TAG,"onAudioUpdate timestamp=" +pts +" variableTimestamp="+variablePts );

    }

}
