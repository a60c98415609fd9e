/*
 * Holds the live-stream keys for the panorama view, written as full literals that each equal their
 * field name under the opening "_youTube$panorama$". The set mirrors the screen keys one for one,
 * swapping only that middle segment. It adds a bitrateMap pair that the plain YouTube keys lack
 * and has no token, protocol, push, capture or record keys. Most settings are a value key plus a
 * "...Support" key, and advanced exposure keys sit under "pro$". Because these literals are not
 * built from _youTube, changing that base's value leaves them as they are.
 */
package com.pi.pilot.osc2.options;

public interface IPiYouTubePanoramaOptions {
    /**
     * The "$panorama$" segment keeps every key here distinct from the plain YouTube keys, though
     * all still begin with "_youTube".
     */
    String _youTube$panorama$resolution = "_youTube$panorama$resolution";
    String _youTube$panorama$resolutionSupport = "_youTube$panorama$resolutionSupport";
    // 多分辨率码率码率
    String _youTube$panorama$bitrateMapSupport = "_youTube$panorama$bitrateMapSupport";
    /**
     * Value side of the multi-resolution bitrate pair; no key of this stem exists among the plain
     * YouTube keys.
     */
    String _youTube$panorama$bitrateMap = "_youTube$panorama$bitrateMap";
    String _youTube$panorama$definition = "_youTube$panorama$definition";
    String _youTube$panorama$definitionSupport = "_youTube$panorama$definitionSupport";
    String _youTube$panorama$steadyOrientation = "_youTube$panorama$steadyOrientation";
    String _youTube$panorama$steadyOrientationSupport = "_youTube$panorama$steadyOrientationSupport";
    String _youTube$panorama$steadyAble = "_youTube$panorama$steadyAble";
    String _youTube$panorama$steadyAbleSupport = "_youTube$panorama$steadyAbleSupport";

    // 自定义码率
    String _youTube$panorama$autoDefinitionAbleSupport = "_youTube$panorama$autoDefinitionAbleSupport";

    /**
     * The autoDefinitionAble key is followed by the 1080 and 720 pairs, each listing its Support
     * key before its value key.
     */
    String _youTube$panorama$autoDefinitionAble = "_youTube$panorama$autoDefinitionAble";
    String _youTube$panorama$_1080BitrateSupport = "_youTube$panorama$_1080BitrateSupport";
    String _youTube$panorama$_1080Bitrate = "_youTube$panorama$_1080Bitrate";
    String _youTube$panorama$_720BitrateSupport = "_youTube$panorama$_720BitrateSupport";
    String _youTube$panorama$_720Bitrate = "_youTube$panorama$_720Bitrate";

    String _youTube$panorama$_4kBitrateSupport = "_youTube$panorama$_4kBitrateSupport";
    String _youTube$panorama$_4kBitrate = "_youTube$panorama$_4kBitrate";
    // 高码率
    String _youTube$panorama$highBitrateSupport = "_youTube$panorama$highBitrateSupport";
    String _youTube$panorama$highBitrate = "_youTube$panorama$highBitrate";
    String _youTube$panorama$4K_quality$bitrateSupport = "_youTube$panorama$4K_quality$bitrateSupport";
    String _youTube$panorama$4K_quality$bitrate = "_youTube$panorama$4K_quality$bitrate";
    String _youTube$panorama$8k$bitrateSupport = "_youTube$panorama$8k$bitrateSupport";
    String _youTube$panorama$8k$bitrate = "_youTube$panorama$8k$bitrate";

    String _youTube$panorama$8k_2$bitrateSupport = "_youTube$panorama$8k_2$bitrateSupport";
    String _youTube$panorama$8k_2$bitrate = "_youTube$panorama$8k_2$bitrate";
    // 标准码率
    String _youTube$panorama$standardBitrateSupport = "_youTube$panorama$standardBitrateSupport";
    String _youTube$panorama$standardBitrate = "_youTube$panorama$standardBitrate";
    // 流畅码率
    String _youTube$panorama$smoothBitrateSupport = "_youTube$panorama$smoothBitrateSupport";
    String _youTube$panorama$smoothBitrate = "_youTube$panorama$smoothBitrate";

    /**
     * Declared with no value key of the same stem, as in the plain YouTube set.
     */
    String _youTube$panorama$rtsp$definitionSupport = "_youTube$panorama$rtsp$definitionSupport";
    // AI模式
    String _youTube$panorama$aiModeSupport = "_youTube$panorama$aiModeSupport";
    String _youTube$panorama$aiMode = "_youTube$panorama$aiMode";
    // 高级参数
    String _youTube$panorama$pro = "_youTube$panorama$pro";
    /**
     * "_youTube$panorama$pro" is the leading part of every key from here through
     * stitchDistanceSupport, and no protocol key here shares it.
     */
    String _youTube$panorama$pro$all = "_youTube$panorama$pro$all";
    String _youTube$panorama$pro$exposureType = "_youTube$panorama$pro$exposureType";
    String _youTube$panorama$pro$exposureTypeSupport = "_youTube$panorama$pro$exposureTypeSupport";
    String _youTube$panorama$pro$iso = "_youTube$panorama$pro$iso";
    String _youTube$panorama$pro$isoSupport = "_youTube$panorama$pro$isoSupport";
    String _youTube$panorama$pro$isoInManualExposure = "_youTube$panorama$pro$isoInManualExposure";
    String _youTube$panorama$pro$isoInManualExposureSupport = "_youTube$panorama$pro$isoInManualExposureSupport";
    String _youTube$panorama$pro$isoInAutoExposure = "_youTube$panorama$pro$isoInAutoExposure";
    String _youTube$panorama$pro$isoInAutoExposureSupport = "_youTube$panorama$pro$isoInAutoExposureSupport";
    String _youTube$panorama$pro$exposureTime = "_youTube$panorama$pro$exposureTime";
    String _youTube$panorama$pro$exposureTimeSupport = "_youTube$panorama$pro$exposureTimeSupport";
    String _youTube$panorama$pro$exposureCompensation = "_youTube$panorama$pro$exposureCompensation";
    String _youTube$panorama$pro$exposureCompensationSupport = "_youTube$panorama$pro$exposureCompensationSupport";
    String _youTube$panorama$pro$whiteBalance = "_youTube$panorama$pro$whiteBalance";
    String _youTube$panorama$pro$whiteBalanceSupport = "_youTube$panorama$pro$whiteBalanceSupport";
    String _youTube$panorama$pro$stitchDistance = "_youTube$panorama$pro$stitchDistance";
    /**
     * Third key for stitchDistance, with no Support sibling of its own.
     */
    String _youTube$panorama$pro$stitchDistanceMax = "_youTube$panorama$pro$stitchDistanceMax";
    String _youTube$panorama$pro$stitchDistanceSupport = "_youTube$panorama$pro$stitchDistanceSupport";

    /**
     * encode and fps are plain value/Support pairs; there is no recordFileAble or captureType key
     * beside them as the plain YouTube set has.
     */
    String _youTube$panorama$encode = "_youTube$panorama$encode";
    String _youTube$panorama$encodeSupport = "_youTube$panorama$encodeSupport";
    String _youTube$panorama$fps = "_youTube$panorama$fps";
    String _youTube$panorama$fpsSupport = "_youTube$panorama$fpsSupport";

    String _youTube$panorama$aspectRatio = "_youTube$panorama$aspectRatio";
    String _youTube$panorama$aspectRatioSupport = "_youTube$panorama$aspectRatioSupport";
}
