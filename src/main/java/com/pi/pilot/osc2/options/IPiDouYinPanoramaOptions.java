/*
 * Keys for the panorama variant of the _douYin settings; each value is the constant's own name,
 * with "$panorama" after "_douYin". Top-level keys are full literals, while the pro subgroup is
 * built by concatenation from "_douYin$panorama$pro". As in the main group, most settings are
 * paired with a key ending in "Support". Unlike IPiDouYinOptions, this interface has no push,
 * account or token keys, and it adds a bitrate map key.
 */
package com.pi.pilot.osc2.options;

public interface IPiDouYinPanoramaOptions {

    /**
     * Spelled out in full rather than built from a shared prefix constant, so any change to the
     * prefix text has to be repeated on each literal here.
     */
    String _douYin$panorama$encode = "_douYin$panorama$encode";

    /**
     * Support keys append "Support" to the setting value: "_douYin$panorama$encode" + "Support" =
     * "_douYin$panorama$encodeSupport".
     */
    String _douYin$panorama$encodeSupport = _douYin$panorama$encode + "Support";

    String _douYin$panorama$fps = "_douYin$panorama$fps";

    String _douYin$panorama$fpsSupport = _douYin$panorama$fps + "Support";

    String _douYin$panorama$resolution = "_douYin$panorama$resolution";

    String _douYin$panorama$resolutionSupport = _douYin$panorama$resolution + "Support";

    String _douYin$panorama$highBitrate = "_douYin$panorama$highBitrate";

    String _douYin$panorama$highBitrateSupport = _douYin$panorama$highBitrate + "Support";

    String _douYin$panorama$standardBitrate = "_douYin$panorama$standardBitrate";

    String _douYin$panorama$standardBitrateSupport = _douYin$panorama$standardBitrate + "Support";

    String _douYin$panorama$smoothBitrate = "_douYin$panorama$smoothBitrate";

    String _douYin$panorama$smoothBitrateSupport = _douYin$panorama$smoothBitrate + "Support";

    String _douYin$panorama$autoDefinitionAble = "_douYin$panorama$autoDefinitionAble";

    String _douYin$panorama$autoDefinitionAbleSupport = _douYin$panorama$autoDefinitionAble + "Support";

    String _douYin$panorama$aiMode = "_douYin$panorama$aiMode";

    String _douYin$panorama$aiModeSupport = _douYin$panorama$aiMode + "Support";

    String _douYin$panorama$steadyAble = "_douYin$panorama$steadyAble";

    String _douYin$panorama$steadyAbleSupport = _douYin$panorama$steadyAble + "Support";

    String _douYin$panorama$steadyOrientation = "_douYin$panorama$steadyOrientation";

    String _douYin$panorama$steadyOrientationSupport = _douYin$panorama$steadyOrientation + "Support";

    String _douYin$panorama$aspectRatio = "_douYin$panorama$aspectRatio";

    String _douYin$panorama$aspectRatioSupport = _douYin$panorama$aspectRatio + "Support";

    String _douYin$panorama$definition = "_douYin$panorama$definition";

    String _douYin$panorama$definitionSupport = _douYin$panorama$definition + "Support";

    /**
     * Per-resolution bitrate keys use the same naming as the main group, for example
     * "_douYin$panorama$_4kBitrate" and "_douYin$panorama$8k$bitrate".
     */
    String _douYin$panorama$_4kBitrate = "_douYin$panorama$_4kBitrate";
    String _douYin$panorama$_4kBitrateSupport = _douYin$panorama$_4kBitrate + "Support";

    String _douYin$panorama$_1080Bitrate = "_douYin$panorama$_1080Bitrate";
    String _douYin$panorama$_1080BitrateSupport = _douYin$panorama$_1080Bitrate + "Support";

    String _douYin$panorama$_720Bitrate = "_douYin$panorama$_720Bitrate";
    String _douYin$panorama$_720BitrateSupport = _douYin$panorama$_720Bitrate + "Support";

    String _douYin$panorama$8k$bitrate = "_douYin$panorama$8k$bitrate";
    String _douYin$panorama$8k$bitrateSupport = _douYin$panorama$8k$bitrate + "Support";

    String _douYin$panorama$8k_2$bitrate = "_douYin$panorama$8k_2$bitrate";
    String _douYin$panorama$8k_2$bitrateSupport = _douYin$panorama$8k_2$bitrate + "Support";

    String _douYin$panorama$4K_quality$bitrate = "_douYin$panorama$4K_quality$bitrate";
    String _douYin$panorama$4K_quality$bitrateSupport = _douYin$panorama$4K_quality$bitrate + "Support";

    /**
     * A literal with no matching base definition key; every other Support key in this interface is
     * derived from its setting key.
     */
    String _douYin$panorama$rtsp$definitionSupport = "_douYin$panorama$rtsp$definitionSupport";

    /**
     * Prefix for the pro subgroup; the keys below are this value plus "$name", e.g.
     * "_douYin$panorama$pro$exposureTime".
     */
    String _douYin$panorama$pro = "_douYin$panorama$pro";

    String _douYin$panorama$pro$exposureTime = _douYin$panorama$pro + "$exposureTime";

    String _douYin$panorama$pro$exposureTimeSupport = _douYin$panorama$pro$exposureTime + "Support";

    String _douYin$panorama$pro$iso = _douYin$panorama$pro + "$iso";

    /**
     * The exposure-specific ISO keys hang off the pro prefix, not off the iso key.
     */
    String _douYin$panorama$pro$isoInAutoExposure = _douYin$panorama$pro + "$isoInAutoExposure";

    String _douYin$panorama$pro$isoInAutoExposureSupport = _douYin$panorama$pro$isoInAutoExposure + "Support";

    String _douYin$panorama$pro$isoInManualExposure = _douYin$panorama$pro + "$isoInManualExposure";

    String _douYin$panorama$pro$isoInManualExposureSupport = _douYin$panorama$pro$isoInManualExposure + "Support";


    /**
     * Built from the iso key, giving "_douYin$panorama$pro$isoSupport".
     */
    String _douYin$panorama$pro$isoSupport = _douYin$panorama$pro$iso + "Support";


    String _douYin$panorama$pro$whiteBalance = _douYin$panorama$pro + "$whiteBalance";
    String _douYin$panorama$pro$whiteBalanceSupport = _douYin$panorama$pro$whiteBalance + "Support";


    String _douYin$panorama$pro$exposureCompensation = _douYin$panorama$pro + "$exposureCompensation";
    String _douYin$panorama$pro$exposureCompensationSupport = _douYin$panorama$pro$exposureCompensation + "Support";

    String _douYin$panorama$pro$stitchDistance = _douYin$panorama$pro + "$stitchDistance";

    /**
     * The max distance key has no Support companion.
     */
    String _douYin$panorama$pro$stitchDistanceMax = _douYin$panorama$pro + "$stitchDistanceMax";

    String _douYin$panorama$pro$stitchDistanceSupport = _douYin$panorama$pro$stitchDistance + "Support";

    String _douYin$panorama$pro$exposureType = _douYin$panorama$pro + "$exposureType";
    String _douYin$panorama$pro$exposureTypeSupport = _douYin$panorama$pro$exposureType + "Support";

    /**
     * Key ending in "$all", with no Support pair.
     */
    String _douYin$panorama$pro$all = _douYin$panorama$pro + "$all";


    /**
     * Bitrate map key with a Support pair; the panorama and screen groups have it, but the main
     * group does not.
     */
    String _douYin$panorama$bitrateMap = "_douYin$panorama$bitrateMap";
    String _douYin$panorama$bitrateMapSupport =_douYin$panorama$bitrateMap+ "Support";



}
