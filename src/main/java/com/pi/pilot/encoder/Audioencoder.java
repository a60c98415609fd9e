package com.pi.pilot.encoder;

/**
 * Audio settings of an export. The stream hands over AAC packets of 1024 samples already encoded,
 * so the track needs only these values and the AAC-LC AudioSpecificConfig built from them.
 */
public class Audioencoder {
    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000,
            22050, 16000, 12000, 11025, 8000, 7350};

    public final int channels;
    public final int sampleRate;
    public final int bitsPerSample;
    public final int bitrate;

    public Audioencoder(int channels, int sampleRate, int bitsPerSample, int bitrate) {
        this.channels = channels;
        this.sampleRate = sampleRate;
        this.bitsPerSample = bitsPerSample;
        this.bitrate = bitrate;
    }

    /**
     * Object type 2 (AAC LC), sampling frequency index and channel configuration in two bytes,
     * e.g. 48000 Hz stereo gives 0x11 0x90. A rate outside the table uses index 15.
     */
    public byte[] getConfig() {
        int index = 15;
        for (int i = 0; i < SAMPLE_RATES.length; i++) {
            if (SAMPLE_RATES[i] == sampleRate) {
                index = i;
                break;
            }
        }
        return new byte[]{(byte) ((2 << 3) | (index >> 1)), (byte) (((index & 1) << 7) | (channels << 3))};
    }
}
