package com.pi.piandroiddecoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import java.nio.ByteBuffer;

/**
 * Hardware video decoder on MediaCodec: Start configures it from the parameter sets, DecodeFrame
 * queues one access unit and renders what is decoded to the surface, Stop releases it. Type 0 is
 * H.264 (SPS and PPS); any other type is H.265 with VPS, SPS and PPS in one array.
 */
public class PiDecoder {
    private static final String TAG = "PiDecoder";
    private static final long TIMEOUT_US = 10000;

    private MediaCodec mCodec = null;
    private final MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();

    public int Start(byte[] sps, byte[] pps, byte[] vpsSpsPps, int type, int width, int height, int fps, Surface surface) {
        String mime = type == 0 ? MediaFormat.MIMETYPE_VIDEO_AVC : MediaFormat.MIMETYPE_VIDEO_HEVC;
        MediaFormat format = MediaFormat.createVideoFormat(mime, width, height);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, fps);
        if (type == 0) {
            format.setByteBuffer("csd-0", ByteBuffer.wrap(sps));
            format.setByteBuffer("csd-1", ByteBuffer.wrap(pps));
        } else {
            format.setByteBuffer("csd-0", ByteBuffer.wrap(vpsSpsPps));
        }
        try {
            mCodec = MediaCodec.createDecoderByType(mime);
            mCodec.configure(format, surface, null, 0);
            mCodec.start();
        } catch (Exception e) {
            Log.e(TAG, "Start failed: " + e);
            Stop();
            return -1;
        }
        return 0;
    }

    /**
     * Returns 1 when a frame was rendered (its pts goes to timestamp[0]), 0 when none was ready
     * yet, -1 when the decoder is not started or has no free input buffer.
     */
    public int DecodeFrame(byte[] data, int size, long pts, long[] timestamp, Object extra) {
        if (mCodec == null) {
            return -1;
        }
        int inIndex = mCodec.dequeueInputBuffer(TIMEOUT_US);
        if (inIndex < 0) {
            return -1;
        }
        ByteBuffer input = mCodec.getInputBuffer(inIndex);
        input.clear();
        input.put(data, 0, size);
        mCodec.queueInputBuffer(inIndex, 0, size, pts, 0);

        int outIndex = mCodec.dequeueOutputBuffer(mBufferInfo, 0);
        if (outIndex < 0) {
            return 0;
        }
        timestamp[0] = mBufferInfo.presentationTimeUs;
        mCodec.releaseOutputBuffer(outIndex, true);
        return 1;
    }

    public void Stop() {
        if (mCodec != null) {
            try {
                mCodec.stop();
            } catch (IllegalStateException e) {
                Log.e(TAG, "Stop: " + e);
            }
            mCodec.release();
            mCodec = null;
        }
    }
}
