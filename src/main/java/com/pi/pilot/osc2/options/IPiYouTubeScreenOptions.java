/*
 * Holds the live-stream keys for the screen view, each a full literal equal to its field name and
 * opening with "_youTube$screen$". Key for key it matches the panorama set with "screen" in place
 * of "panorama", so a setting added to one set needs a twin in the other to keep them aligned.
 * Settings pair a value key with a "...Support" key, custom and tiered bitrates come in
 * per-resolution pairs, and advanced exposure keys nest under "pro$". As constant expressions, the
 * keys can be used as switch case labels.
 */
package com.pi.pilot.osc2.options;

/**
 * Public, like the panorama and plain YouTube key interfaces; only the video keys are
 * package-private.
 */
public interface IPiYouTubeScreenOptions {
    String _youTube$screen$resolution = "_youTube$screen$resolution";
    String _youTube$screen$resolutionSupport = "_youTube$screen$resolutionSupport";
    // 多分辨率码率码率
    String _youTube$screen$bitrateMapSupport = "_youTube$screen$bitrateMapSupport";
    /**
     * Value key of the bitrate map, declared after its Support key.
     */
    String _youTube$screen$bitrateMap = "_youTube$screen$bitrateMap";
    String _youTube$screen$definition = "_youTube$screen$definition";
    String _youTube$screen$definitionSupport = "_youTube$screen$definitionSupport";
    String _youTube$screen$steadyOrientation = "_youTube$screen$steadyOrientation";
    String _youTube$screen$steadyOrientationSupport = "_youTube$screen$steadyOrientationSupport";
    String _youTube$screen$steadyAble = "_youTube$screen$steadyAble";
    String _youTube$screen$steadyAbleSupport = "_youTube$screen$steadyAbleSupport";

    // 自定义码率
    String _youTube$screen$autoDefinitionAbleSupport = "_youTube$screen$autoDefinitionAbleSupport";

    /**
     * The custom-bitrate block is this autoDefinitionAble key followed by the 1080, 720 and 4k
     * bitrate pairs.
     */
    String _youTube$screen$autoDefinitionAble = "_youTube$screen$autoDefinitionAble";
    String _youTube$screen$_1080BitrateSupport = "_youTube$screen$_1080BitrateSupport";
    String _youTube$screen$_1080Bitrate = "_youTube$screen$_1080Bitrate";
    String _youTube$screen$_720BitrateSupport = "_youTube$screen$_720BitrateSupport";
    String _youTube$screen$_720Bitrate = "_youTube$screen$_720Bitrate";

    String _youTube$screen$_4kBitrateSupport = "_youTube$screen$_4kBitrateSupport";
    String _youTube$screen$_4kBitrate = "_youTube$screen$_4kBitrate";
    // 高码率
    String _youTube$screen$highBitrateSupport = "_youTube$screen$highBitrateSupport";
    String _youTube$screen$highBitrate = "_youTube$screen$highBitrate";
    String _youTube$screen$4K_quality$bitrateSupport = "_youTube$screen$4K_quality$bitrateSupport";
    String _youTube$screen$4K_quality$bitrate = "_youTube$screen$4K_quality$bitrate";
    String _youTube$screen$8k$bitrateSupport = "_youTube$screen$8k$bitrateSupport";
    String _youTube$screen$8k$bitrate = "_youTube$screen$8k$bitrate";

    String _youTube$screen$8k_2$bitrateSupport = "_youTube$screen$8k_2$bitrateSupport";
    String _youTube$screen$8k_2$bitrate = "_youTube$screen$8k_2$bitrate";
    // 标准码率
    String _youTube$screen$standardBitrateSupport = "_youTube$screen$standardBitrateSupport";
    String _youTube$screen$standardBitrate = "_youTube$screen$standardBitrate";
    // 流畅码率
    String _youTube$screen$smoothBitrateSupport = "_youTube$screen$smoothBitrateSupport";
    String _youTube$screen$smoothBitrate = "_youTube$screen$smoothBitrate";

    /**
     * Only the Support key exists for the rtsp definition, as in the panorama and plain sets.
     */
    String _youTube$screen$rtsp$definitionSupport = "_youTube$screen$rtsp$definitionSupport";
    // AI模式
    String _youTube$screen$aiModeSupport = "_youTube$screen$aiModeSupport";
    String _youTube$screen$aiMode = "_youTube$screen$aiMode";
    // 高级参数
    String _youTube$screen$pro = "_youTube$screen$pro";
    /**
     * Everything from here to stitchDistanceSupport begins with "_youTube$screen$pro$";
     * exposureType is the first pair.
     */
    String _youTube$screen$pro$all = "_youTube$screen$pro$all";
    String _youTube$screen$pro$exposureType = "_youTube$screen$pro$exposureType";
    String _youTube$screen$pro$exposureTypeSupport = "_youTube$screen$pro$exposureTypeSupport";
    String _youTube$screen$pro$iso = "_youTube$screen$pro$iso";
    String _youTube$screen$pro$isoSupport = "_youTube$screen$pro$isoSupport";
    String _youTube$screen$pro$isoInManualExposure = "_youTube$screen$pro$isoInManualExposure";
    String _youTube$screen$pro$isoInManualExposureSupport = "_youTube$screen$pro$isoInManualExposureSupport";
    String _youTube$screen$pro$isoInAutoExposure = "_youTube$screen$pro$isoInAutoExposure";
    String _youTube$screen$pro$isoInAutoExposureSupport = "_youTube$screen$pro$isoInAutoExposureSupport";
    String _youTube$screen$pro$exposureTime = "_youTube$screen$pro$exposureTime";
    String _youTube$screen$pro$exposureTimeSupport = "_youTube$screen$pro$exposureTimeSupport";
    String _youTube$screen$pro$exposureCompensation = "_youTube$screen$pro$exposureCompensation";
    String _youTube$screen$pro$exposureCompensationSupport = "_youTube$screen$pro$exposureCompensationSupport";
    String _youTube$screen$pro$whiteBalance = "_youTube$screen$pro$whiteBalance";
    String _youTube$screen$pro$whiteBalanceSupport = "_youTube$screen$pro$whiteBalanceSupport";
    String _youTube$screen$pro$stitchDistance = "_youTube$screen$pro$stitchDistance";
    /**
     * stitchDistance is the one advanced setting with three keys; the Max key has no Support
     * sibling.
     */
    String _youTube$screen$pro$stitchDistanceMax = "_youTube$screen$pro$stitchDistanceMax";
    String _youTube$screen$pro$stitchDistanceSupport = "_youTube$screen$pro$stitchDistanceSupport";

    String _youTube$screen$encode = "_youTube$screen$encode";
    String _youTube$screen$encodeSupport = "_youTube$screen$encodeSupport";
    String _youTube$screen$fps = "_youTube$screen$fps";
    String _youTube$screen$fpsSupport = "_youTube$screen$fpsSupport";

    /**
     * The aspectRatio pair ends the set; as with every pair here, the value key is the leading
     * part of its Support key, so only full-string comparison separates them.
     */
    String _youTube$screen$aspectRatio = "_youTube$screen$aspectRatio";
    String _youTube$screen$aspectRatioSupport = "_youTube$screen$aspectRatioSupport";
}
