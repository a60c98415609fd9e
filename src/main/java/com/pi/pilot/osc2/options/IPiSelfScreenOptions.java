/*
 * Declares a flat set of string constants for the _self$screen group, each value spelled exactly
 * like its field name, with "$" separating the segments of the text. Most entries come in pairs: a
 * key such as _self$screen$fps followed by the same text with "Support" appended, so code reading
 * the group can look up a setting and its companion by matching strings. Interface fields are
 * implicitly public static final, and these are compile-time constants, so Java copies their text
 * into each class that uses them; a changed value reaches callers only after they are recompiled.
 */
package com.pi.pilot.osc2.options;

/**
 * A class that implements this interface can use every constant unqualified, and any class can
 * reach one without implementing it by writing IPiSelfScreenOptions._self$screen$fps.
 */
public interface IPiSelfScreenOptions {
    String _self$screen$definition = "_self$screen$definition";
    String _self$screen$definitionSupport = "_self$screen$definitionSupport";

    String _self$screen$resolution = "_self$screen$resolution";
    String _self$screen$resolutionSupport = "_self$screen$resolutionSupport";

    String _self$screen$bitrateMap = "_self$screen$bitrateMap";
    String _self$screen$bitrateMapSupport = "_self$screen$bitrateMapSupport";

    String _self$screen$fps = "_self$screen$fps";
    String _self$screen$fpsSupport = "_self$screen$fpsSupport";

    String _self$screen$autoDefinitionAble = "_self$screen$autoDefinitionAble";
    String _self$screen$autoDefinitionAbleSupport = "_self$screen$autoDefinitionAbleSupport";

    String _self$screen$steadyAble = "_self$screen$steadyAble";
    String _self$screen$steadyAbleSupport = "_self$screen$steadyAbleSupport";

    String _self$screen$steadyOrientation = "_self$screen$steadyOrientation";
    String _self$screen$steadyOrientationSupport = "_self$screen$steadyOrientationSupport";

    String _self$screen$encode = "_self$screen$encode";
    String _self$screen$encodeSupport = "_self$screen$encodeSupport";

    String _self$screen$standardBitrate = "_self$screen$standardBitrate";
    String _self$screen$standardBitrateSupport = "_self$screen$standardBitrateSupport";

    String _self$screen$highBitrate = "_self$screen$highBitrate";
    String _self$screen$highBitrateSupport = "_self$screen$highBitrateSupport";

    String _self$screen$smoothBitrate = "_self$screen$smoothBitrate";
    String _self$screen$smoothBitrateSupport = "_self$screen$smoothBitrateSupport";

    /**
     * The _4k, _1080 and _720 entries carry an underscore at the start of their last segment,
     * while the 8k entries below put the digits straight after the "$". Nothing here normalises
     * the text, so the strings must be matched exactly as written.
     */
    String _self$screen$_4kBitrate = "_self$screen$_4kBitrate";
    String _self$screen$_4kBitrateSupport = "_self$screen$_4kBitrateSupport";

    String _self$screen$_1080Bitrate = "_self$screen$_1080Bitrate";
    String _self$screen$_1080BitrateSupport = "_self$screen$_1080BitrateSupport";

    String _self$screen$_720Bitrate = "_self$screen$_720Bitrate";
    String _self$screen$_720BitrateSupport = "_self$screen$_720BitrateSupport";

    String _self$screen$8k$bitrate = "_self$screen$8k$bitrate";
    String _self$screen$8k$bitrateSupport = "_self$screen$8k$bitrateSupport";

    /**
     * This key differs from the one above only by the _2 in its middle segment, so the two are
     * separate keys and not aliases.
     */
    String _self$screen$8k_2$bitrate = "_self$screen$8k_2$bitrate";
    String _self$screen$8k_2$bitrateSupport = "_self$screen$8k_2$bitrateSupport";

    String _self$screen$4K_quality$bitrate = "_self$screen$4K_quality$bitrate";
    String _self$screen$4K_quality$bitrateSupport = "_self$screen$4K_quality$bitrateSupport";

    /**
     * _self$screen$pro has no Support partner and is the common prefix of every $pro$ key below;
     * _self$screen$pro$all further down also stands alone.
     */
    String _self$screen$pro = "_self$screen$pro";
    String _self$screen$pro$iso = "_self$screen$pro$iso";
    String _self$screen$pro$isoSupport = "_self$screen$pro$isoSupport";

    String _self$screen$pro$whiteBalance = "_self$screen$pro$whiteBalance";
    String _self$screen$pro$whiteBalanceSupport = "_self$screen$pro$whiteBalanceSupport";
    String _self$screen$pro$exposureCompensation = "_self$screen$pro$exposureCompensation";
    String _self$screen$pro$exposureCompensationSupport = "_self$screen$pro$exposureCompensationSupport";
    String _self$screen$pro$exposureTime = "_self$screen$pro$exposureTime";
    String _self$screen$pro$exposureTimeSupport = "_self$screen$pro$exposureTimeSupport";
    String _self$screen$pro$exposureType = "_self$screen$pro$exposureType";
    String _self$screen$pro$exposureTypeSupport = "_self$screen$pro$exposureTypeSupport";
    String _self$screen$pro$isoInAutoExposure = "_self$screen$pro$isoInAutoExposure";
    String _self$screen$pro$isoInAutoExposureSupport = "_self$screen$pro$isoInAutoExposureSupport";
    String _self$screen$pro$isoInManualExposure = "_self$screen$pro$isoInManualExposure";
    String _self$screen$pro$isoInManualExposureSupport = "_self$screen$pro$isoInManualExposureSupport";
    /**
     * stitchDistanceMax has no Support partner, unlike stitchDistance just below it. Code that
     * builds a Support key by appending to every name would ask for a string not declared here.
     */
    String _self$screen$pro$stitchDistanceMax = "_self$screen$pro$stitchDistanceMax";
    String _self$screen$pro$stitchDistance = "_self$screen$pro$stitchDistance";
    String _self$screen$pro$stitchDistanceSupport = "_self$screen$pro$stitchDistanceSupport";

    String _self$screen$pro$all = "_self$screen$pro$all";

    String _self$screen$aiMode = "_self$screen$aiMode";
    String _self$screen$aiModeSupport = "_self$screen$aiModeSupport";

    /**
     * Both of these keys exist only in their Support form; no plain rtsp or rtmp definition key is
     * declared in this group.
     */
    String _self$screen$rtsp$definitionSupport = "_self$screen$rtsp$definitionSupport";
    String _self$screen$rtmp$definitionSupport = "_self$screen$rtmp$definitionSupport";

    String _self$screen$aspectRatio = "_self$screen$aspectRatio";
    String _self$screen$aspectRatioSupport = "_self$screen$aspectRatioSupport";
}
