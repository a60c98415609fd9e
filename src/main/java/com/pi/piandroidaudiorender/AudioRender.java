/*
 * Plays raw PCM audio through one shared AudioTrack, reached only through the static OpenRender,
 * RenderData and CloseRender calls. OpenRender maps the channel count and bit depth to Android
 * formats, builds a streaming track and starts playback. RenderData then writes caller bytes
 * straight into that track. CloseRender stops and releases it, after which RenderData returns -1
 * until OpenRender succeeds again.
 */
package com.pi.piandroidaudiorender;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

public class AudioRender {
	private final String TAG = "AudioRender";
	/**
	 * Created on first use by getInstance; every static entry point works on this one object.
	 */
	private static AudioRender mRender = null;
    public AudioTrack mAudioTrack = null;
	private int mSamplerate = 44100;
	private int mChannels = 2;
	private int mBits = 16;

	public AudioRender() {
		mAudioTrack = null;
	}

	private static AudioRender getInstance() {
		if (mRender == null) {
			mRender = new AudioRender();
		}
		return mRender;
	}

	/**
	 * The null check lets Close run repeatedly, or before any Open, and still return 0.
	 */
	private int Close() {
		Log.d(TAG, "close audio render");

        if (mAudioTrack != null) {
            mAudioTrack.stop();
            mAudioTrack.release();
            mAudioTrack = null;
        }

		return 0;
	}

	public static int CloseRender() {
		return getInstance().Close();
	}

	/**
	 * Returns 0 after playback has started, or -1 for channel counts other than 1, 2 or 4, or bit
	 * depths other than 8, 16 or 32.
	 */
	private int Open(int samplerate, int channels, int bits) {
		Log.i(TAG, "open audio render:samplerate=" + samplerate + ", channels=" + channels + ", bits=" + bits);
		mSamplerate = samplerate;
		mChannels = channels;
		mBits = bits;

		int channelConfig = 0;
		switch (mChannels) {
			case 1:
				channelConfig =  AudioFormat.CHANNEL_OUT_MONO;
				break;
			case 2:
				channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
				break;
			case 4:
				channelConfig = AudioFormat.CHANNEL_OUT_QUAD;
				break;
			default:
				Log.e(TAG, "can't support channels:" + mChannels);
				return -1;
		}

		int audioFormat = 0;
		switch (mBits) {
			case 8:
				audioFormat = AudioFormat.ENCODING_PCM_8BIT;
				break;
			case 16:
				audioFormat = AudioFormat.ENCODING_PCM_16BIT;
				break;
			case 32:
				// A depth of 32 selects float PCM, so the bytes written later must hold float
				// samples, not 32-bit integers.
				audioFormat = AudioFormat.ENCODING_PCM_FLOAT;
				break;
			default:
				Log.e(TAG, "can't support bits:" + mBits);
				return -1;
		}

		int minBufferSize = AudioTrack.getMinBufferSize(mSamplerate, channelConfig, audioFormat);
		// Doubles the platform minimum buffer, giving the stream room for one extra buffer's worth
		// of data between writes.
		int bufferSizeInBytes = minBufferSize * 2;
		mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSamplerate, channelConfig, audioFormat, bufferSizeInBytes, AudioTrack.MODE_STREAM);
        // 启动AudioTrack
        mAudioTrack.play();

		return 0;
	}

	public static int OpenRender(int samplerate, int channels, int bits) {
		return getInstance().Open(samplerate, channels, bits);
	}

	public static int RenderData(byte[] data, int dataSize) {
		return getInstance().Write(data, dataSize);
	}

	private int Write(byte[] data, int dataSize) {
        if (null == mAudioTrack) {
            Log.e(TAG, "audioTrack is null, invalid call");
            return -1;
        }
        // Returns AudioTrack's own result, either the number of bytes accepted or a negative error
        // code.
        int length = mAudioTrack.write(data, 0, dataSize);

		return length;
	}
}
