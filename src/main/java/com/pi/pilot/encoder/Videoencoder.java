/*
 * Java wrapper over a native video encoder identified by encodeId. The constructor creates and
 * starts it, raw frames go in through pushRawFrame, and encoded frames come out through
 * getEncodeFrame into arrays the caller supplies. stop and then destroy release it. A non-zero
 * start result makes the constructor stop and destroy the encoder itself and throw, so callers
 * only receive started instances.
 */
package com.pi.pilot.encoder;

import android.util.Log;

import java.io.FileOutputStream;

public class Videoencoder {

    static {
        System.loadLibrary("videoencoder");
    }

    public final int encodeType;
    public final int width;
    public final int height;
    public final int fps;
    public final int bitrate;

    public final static String TAG = "Videoencoder";

    public FileOutputStream outputStream = null;

    public long encodeId;

    public int pushRawFrame (byte[] frameData, int offset, long pts) {
        // Width and height always come from the constructor, so each pushed frame is described
        // with the size the encoder was started with.
        return VideoEncoderPushRawFrame(encodeId, frameData, offset, width, height, pts);
    }

    public Videoencoder(int encodeType, int width, int height, int fps, int bitrate) throws VideoEncodeException {
        this.encodeType = encodeType;
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.bitrate = bitrate;
        encodeId =  VideoEncoderCreate();

        // Arguments go by position: encodeType, width, height, fps and bitrate fill the native id,
        // width, heigh, bp and frame parameters, and 21 is passed as yuv.
        int result = VideoEncoderStart(encodeId,
                encodeType, width, height, fps, bitrate, 21);
        Log.d(TAG, "Videoencoder encodeType=" + encodeType + " width=" + width + " " +
                "height=" + height + " fps=" + fps + " bitrate=" + bitrate + " " +
                "encodeId=" + encodeId + " result=" + result);
        // Cleanup runs before the throw because the caller never receives this instance and so
        // cannot stop or destroy it.
        if (result != 0) {
            stop();
            destroy();
            throw new VideoEncodeException(result,"create Videoencoder error");
        }
    }

    public int getEncodeFrame( byte[] frameData, long[] videoFrameInfo) {
        return VideoEncoderGetEncodeFrame(encodeId, frameData, videoFrameInfo);
    }

    public int stop() {
        return VideoEncoderStop(encodeId);
    }

    public int destroy() {
        return VideoEncoderDestroy(encodeId);
    }

    public native long VideoEncoderCreate();

    public native int VideoEncoderStart(long handle, int id, int width, int heigh, int bp, int frame, int yuv);

    public native int VideoEncoderPushRawFrame(long handle, byte[] frameArray, int frameOffset, int width, int height, long pts);

    public native int VideoEncoderGetEncodeFrame(long handle, byte[] frameArray, long[] videoFrameInfo);

    public native int VideoEncoderStop(long handle);

    public native int VideoEncoderDestroy(long handle);
}
