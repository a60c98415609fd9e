/*
 * Mutable holder for stream size, frame rate, codec type and parameter-set bytes that are handed
 * to the decoder's Start call.
 */
package com.pi.piandroiddecoder;

public class DecoderParam {
    public int width = 0;
    public int height = 0;
    public int decoderType = 0;
    public int fps = 0;

    public byte[] SPS = null;
    public byte[] PPS = null;
    public byte[] VPS_SPS_PPS = null;
}
