/*
 * Keys for the screen variant of the _douYin settings. They mirror the panorama set key for key,
 * with "$screen" in place of "$panorama", so each value equals the constant's own name. Top-level
 * keys are literals, the pro subgroup is concatenated from "_douYin$screen$pro", and most settings
 * have a companion key ending in "Support".
 */
package com.pi.pilot.osc2.options;

public interface IPiDouYinScreenOptions {

    /**
     * Base keys are literals, so changing the "_douYin$screen" text means editing each of them,
     * while derived keys follow automatically.
     */
    String _douYin$screen$encode = "_douYin$screen$encode";

    /**
     * "_douYin$screen$encode" + "Support" yields "_douYin$screen$encodeSupport".
     */
    String _douYin$screen$encodeSupport = _douYin$screen$encode + "Support";

    String _douYin$screen$fps = "_douYin$screen$fps";

    String _douYin$screen$fpsSupport = _douYin$screen$fps + "Support";

    String _douYin$screen$resolution = "_douYin$screen$resolution";

    String _douYin$screen$resolutionSupport = _douYin$screen$resolution + "Support";

    /**
     * The high, standard and smooth bitrate tiers each have a setting key and a Support key.
     */
    String _douYin$screen$highBitrate = "_douYin$screen$highBitrate";

    String _douYin$screen$highBitrateSupport = _douYin$screen$highBitrate + "Support";

    String _douYin$screen$standardBitrate = "_douYin$screen$standardBitrate";

    String _douYin$screen$standardBitrateSupport = _douYin$screen$standardBitrate + "Support";

    String _douYin$screen$smoothBitrate = "_douYin$screen$smoothBitrate";

    String _douYin$screen$smoothBitrateSupport = _douYin$screen$smoothBitrate + "Support";

    String _douYin$screen$autoDefinitionAble = "_douYin$screen$autoDefinitionAble";

    String _douYin$screen$autoDefinitionAbleSupport = _douYin$screen$autoDefinitionAble + "Support";

    String _douYin$screen$aiMode = "_douYin$screen$aiMode";

    String _douYin$screen$aiModeSupport = _douYin$screen$aiMode + "Support";

    String _douYin$screen$steadyAble = "_douYin$screen$steadyAble";

    String _douYin$screen$steadyAbleSupport = _douYin$screen$steadyAble + "Support";

    String _douYin$screen$steadyOrientation = "_douYin$screen$steadyOrientation";

    String _douYin$screen$steadyOrientationSupport = _douYin$screen$steadyOrientation + "Support";

    String _douYin$screen$aspectRatio = "_douYin$screen$aspectRatio";

    String _douYin$screen$aspectRatioSupport = _douYin$screen$aspectRatio + "Support";

    String _douYin$screen$definition = "_douYin$screen$definition";

    String _douYin$screen$definitionSupport = _douYin$screen$definition + "Support";

    /**
     * Per-resolution bitrate keys: the 8k forms put "$" before "bitrate", while the 4k, 1080 and
     * 720 forms use a single camel-cased segment.
     */
    String _douYin$screen$_4kBitrate = "_douYin$screen$_4kBitrate";
    String _douYin$screen$_4kBitrateSupport = _douYin$screen$_4kBitrate + "Support";

    String _douYin$screen$_1080Bitrate = "_douYin$screen$_1080Bitrate";
    String _douYin$screen$_1080BitrateSupport = _douYin$screen$_1080Bitrate + "Support";

    String _douYin$screen$_720Bitrate = "_douYin$screen$_720Bitrate";
    String _douYin$screen$_720BitrateSupport = _douYin$screen$_720Bitrate + "Support";

    String _douYin$screen$8k$bitrate = "_douYin$screen$8k$bitrate";
    String _douYin$screen$8k$bitrateSupport = _douYin$screen$8k$bitrate + "Support";

    String _douYin$screen$8k_2$bitrate = "_douYin$screen$8k_2$bitrate";
    String _douYin$screen$8k_2$bitrateSupport = _douYin$screen$8k_2$bitrate + "Support";

    String _douYin$screen$4K_quality$bitrate = "_douYin$screen$4K_quality$bitrate";
    String _douYin$screen$4K_quality$bitrateSupport = _douYin$screen$4K_quality$bitrate + "Support";

    /**
     * The only Support key in this interface that is written as a literal, with no base key beside
     * it.
     */
    String _douYin$screen$rtsp$definitionSupport = "_douYin$screen$rtsp$definitionSupport";


    /**
     * Prefix for the pro subgroup: "_douYin$screen$pro" + "$iso" gives "_douYin$screen$pro$iso".
     */
    String _douYin$screen$pro = "_douYin$screen$pro";

    String _douYin$screen$pro$exposureTime = _douYin$screen$pro + "$exposureTime";

    String _douYin$screen$pro$exposureTimeSupport = _douYin$screen$pro$exposureTime + "Support";

    String _douYin$screen$pro$iso = _douYin$screen$pro + "$iso";

    /**
     * These ISO keys sit under the pro prefix, not under the iso key.
     */
    String _douYin$screen$pro$isoInAutoExposure = _douYin$screen$pro + "$isoInAutoExposure";

    String _douYin$screen$pro$isoInAutoExposureSupport = _douYin$screen$pro$isoInAutoExposure + "Support";

    String _douYin$screen$pro$isoInManualExposure = _douYin$screen$pro + "$isoInManualExposure";

    String _douYin$screen$pro$isoInManualExposureSupport = _douYin$screen$pro$isoInManualExposure + "Support";


    /**
     * Derived from the iso key, not from the exposure-specific ISO keys above.
     */
    String _douYin$screen$pro$isoSupport = _douYin$screen$pro$iso + "Support";


    String _douYin$screen$pro$whiteBalance = _douYin$screen$pro + "$whiteBalance";
    String _douYin$screen$pro$whiteBalanceSupport = _douYin$screen$pro$whiteBalance + "Support";


    String _douYin$screen$pro$exposureCompensation = _douYin$screen$pro + "$exposureCompensation";
    String _douYin$screen$pro$exposureCompensationSupport = _douYin$screen$pro$exposureCompensation + "Support";

    String _douYin$screen$pro$stitchDistance = _douYin$screen$pro + "$stitchDistance";

    /**
     * Has no Support companion.
     */
    String _douYin$screen$pro$stitchDistanceMax = _douYin$screen$pro + "$stitchDistanceMax";

    String _douYin$screen$pro$stitchDistanceSupport = _douYin$screen$pro$stitchDistance + "Support";

    String _douYin$screen$pro$exposureType = _douYin$screen$pro + "$exposureType";
    String _douYin$screen$pro$exposureTypeSupport = _douYin$screen$pro$exposureType + "Support";

    /**
     * Ends in "$all" and has no Support pair.
     */
    String _douYin$screen$pro$all = _douYin$screen$pro + "$all";


    /**
     * Bitrate map key, also present in the panorama group, with a Support key formed the same way.
     */
    String _douYin$screen$bitrateMap = "_douYin$screen$bitrateMap";
    String _douYin$screen$bitrateMapSupport =_douYin$screen$bitrateMap+ "Support";


}
