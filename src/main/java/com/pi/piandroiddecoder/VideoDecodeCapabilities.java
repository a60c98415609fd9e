/*
 * Answers whether a video size can be decoded here, using the first non-encoder codec in the
 * platform codec list that declares the given MIME type. isSupportVideoConfiguration reads that
 * codec's width, height, frame-rate and bitrate ranges into static fields. It then tests only
 * width and height against them; frame rate and bitrate are just logged. If no decoder matches, it
 * returns false and leaves the stored ranges unchanged.
 */
package com.pi.piandroiddecoder;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Log;
import android.util.Range;

public final class VideoDecodeCapabilities {
    private static final String VIDEO_AVC_TYPE = "video/avc";
    private static final String TAG = "VideoDecodeCapabilities";
    /**
     * Guards the capability query; while it is false, every call looks up the codec again and
     * overwrites the stored ranges.
     */
    private static boolean bInited = false;

    private static Range<Integer> widthRange;
    private static Range<Integer> heightRange;
    private static Range<Integer> framerateRange;
    private static Range<Integer> bitrateRange;

    public static boolean isSupportVideoConfiguration(String mimeType, int width, int height) {
        if (!bInited) {
            MediaCodecInfo codecInfo = selectCodec(mimeType);
            if (codecInfo == null) {
                Log.e(TAG, "can't find codec: " + mimeType);
                return false;
            }
            MediaCodecInfo.VideoCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType).getVideoCapabilities();
            widthRange = capabilities.getSupportedWidths();
            heightRange = capabilities.getSupportedHeights();
            framerateRange = capabilities.getSupportedFrameRates();
            bitrateRange = capabilities.getBitrateRange();
            Log.i(TAG, "support video config range: widthRange="+ widthRange+", heightRange="
                + heightRange + ", framerateRange=" + framerateRange+",bitrateRange="+ bitrateRange);
        }
        // Both bounds are inclusive: with a width range of 64 to 1920, widths 64 and 1920 pass and
        // 1921 fails.
        boolean supported = (width >= widthRange.getLower() && width <= widthRange.getUpper())
                && (height >= heightRange.getLower() && height <= heightRange.getUpper());
        if (!supported) {
            Log.e(TAG, "can't support video config: width=" + width + ", height=" + height);
            Log.i(TAG, "only support video config range: widthRange="+ widthRange+", heightRange="
                    + heightRange + ", framerateRange=" + framerateRange+",bitrateRange="+ bitrateRange);
        }
        return supported;
    }

    /**
     * Scans ALL_CODECS in list order, skips encoders, and returns the first decoder whose type
     * list contains mimeType ignoring case, or null if none does.
     */
    private static MediaCodecInfo selectCodec(String mimeType) {
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
        MediaCodecInfo[] mediaCodecInfoList = mediaCodecList.getCodecInfos();
        for (int i = 0; i < mediaCodecInfoList.length; i++) {
            MediaCodecInfo codecInfo = mediaCodecInfoList[i];
            if (codecInfo.isEncoder()) {
                continue;
            }

            String types[] = codecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (types[j].equalsIgnoreCase(mimeType)) {
                    return codecInfo;
                }
            }
        }
        return null;
    }

}
