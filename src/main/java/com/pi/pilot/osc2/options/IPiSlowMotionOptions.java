/*
 * Declares the _smv group of string constants, each value equal to its field name, mostly as a key
 * followed by the same text with Support appended.
 */
package com.pi.pilot.osc2.options;

/**
 * The interface has no public modifier, so it and its constants can be reached only from classes
 * in com.pi.pilot.osc2.options.
 */
interface IPiSlowMotionOptions {
    String _smv$resolution = "_smv$resolution";
    String _smv$resolutionSupport = "_smv$resolutionSupport";

    String _smv$fpsMap = "_smv$fpsMap";
    String _smv$fpsMapSupport = "_smv$fpsMapSupport";

    String _smv$fps = "_smv$fps";
    String _smv$fpsSupport = "_smv$fpsSupport";

    String _smv$storageDivideValue = "_smv$storageDivideValue";
    String _smv$storageDivideValueSupport = "_smv$storageDivideValueSupport";

    String _smv$delayTime = "_smv$delayTime";
    String _smv$delayTimeSupport = "_smv$delayTimeSupport";

    String _smv$storageDivideAble = "_smv$storageDivideAble";
    String _smv$storageDivideAbleSupport = "_smv$storageDivideAbleSupport";

    String _smv$delayAble = "_smv$delayAble";
    String _smv$delayAbleSupport = "_smv$delayAbleSupport";

    String _smv$steadyAble = "_smv$steadyAble";
    String _smv$steadyAbleSupport = "_smv$steadyAbleSupport";

    String _smv$steadyOrientation = "_smv$steadyOrientation";
    String _smv$steadyOrientationSupport = "_smv$steadyOrientationSupport";

    String _smv$codec = "_smv$codec";
    String _smv$codecSupport = "_smv$codecSupport";

    String _smv$fileFormat = "_smv$fileFormat";
    String _smv$fileFormatSupport = "_smv$fileFormatSupport";

    /**
     * _smv and _smv$pro have no Support partner; they are the bare prefixes of the keys around
     * them, as is _smv$pro$all below.
     */
    String _smv = "_smv";
    String _smv$pro = "_smv$pro";
    String _smv$pro$iso = "_smv$pro$iso";
    String _smv$pro$isoSupport = "_smv$pro$isoSupport";

    String _smv$pro$all = "_smv$pro$all";

    String _smv$pro$exposureTime = "_smv$pro$exposureTime";
    String _smv$pro$exposureTimeSupport = "_smv$pro$exposureTimeSupport";
    String _smv$pro$whiteBalance = "_smv$pro$whiteBalance";
    String _smv$pro$whiteBalanceSupport = "_smv$pro$whiteBalanceSupport";
    String _smv$pro$exposureCompensation = "_smv$pro$exposureCompensation";
    String _smv$pro$exposureCompensationSupport = "_smv$pro$exposureCompensationSupport";
    /**
     * _smv$pro$exposureType has no Support constant, unlike its neighbours, so this group does not
     * offer a Support string for every key.
     */
    String _smv$pro$exposureType = "_smv$pro$exposureType";
    String _smv$pro$isoInAutoExposure = "_smv$pro$isoInAutoExposure";
    String _smv$pro$isoInAutoExposureSupport = "_smv$pro$isoInAutoExposureSupport";
    String _smv$pro$isoInManualExposure = "_smv$pro$isoInManualExposure";
    String _smv$pro$isoInManualExposureSupport = "_smv$pro$isoInManualExposureSupport";
    /**
     * The stitch-distance pair ends the group; no stitchDistanceMax key is declared for _smv,
     * unlike the _self$screen and _stp groups.
     */
    String _smv$pro$stitchDistance = "_smv$pro$stitchDistance";
    String _smv$pro$stitchDistanceSupport = "_smv$pro$stitchDistanceSupport";
}
