/*
 * Declares the _stv group of string constants, each value equal to its field name, laid out like
 * the _smv group with a bitrateMultiple pair added.
 */
package com.pi.pilot.osc2.options;

/**
 * Without a public modifier, the interface and its constants are visible only within
 * com.pi.pilot.osc2.options.
 */
interface IPiStreetVideoOptions {
    String _stv$resolution = "_stv$resolution";
    String _stv$resolutionSupport = "_stv$resolutionSupport";

    String _stv$fpsMap = "_stv$fpsMap";
    String _stv$fpsMapSupport = "_stv$fpsMapSupport";

    String _stv$fps = "_stv$fps";
    String _stv$fpsSupport = "_stv$fpsSupport";

    String _stv$storageDivideValue = "_stv$storageDivideValue";
    String _stv$storageDivideValueSupport = "_stv$storageDivideValueSupport";

    String _stv$delayTime = "_stv$delayTime";
    String _stv$delayTimeSupport = "_stv$delayTimeSupport";

    String _stv$storageDivideAble = "_stv$storageDivideAble";
    String _stv$storageDivideAbleSupport = "_stv$storageDivideAbleSupport";

    String _stv$delayAble = "_stv$delayAble";
    String _stv$delayAbleSupport = "_stv$delayAbleSupport";

    String _stv$steadyAble = "_stv$steadyAble";
    String _stv$steadyAbleSupport = "_stv$steadyAbleSupport";

    String _stv$steadyOrientation = "_stv$steadyOrientation";
    String _stv$steadyOrientationSupport = "_stv$steadyOrientationSupport";

    String _stv$codec = "_stv$codec";
    String _stv$codecSupport = "_stv$codecSupport";

    String _stv$fileFormat = "_stv$fileFormat";
    String _stv$fileFormatSupport = "_stv$fileFormatSupport";

    /**
     * bitrateMultiple and its Support key appear here and under the _camera$streetViewVideo
     * prefix, but not in the _smv, _stp or _tlv groups.
     */
    String _stv$bitrateMultiple = "_stv$bitrateMultiple";
    String _stv$bitrateMultipleSupport = "_stv$bitrateMultipleSupport";

    /**
     * _stv, _stv$pro and _stv$pro$all each stand alone without a Support key.
     */
    String _stv = "_stv";
    String _stv$pro = "_stv$pro";
    String _stv$pro$iso = "_stv$pro$iso";
    String _stv$pro$isoSupport = "_stv$pro$isoSupport";

    String _stv$pro$all = "_stv$pro$all";

    String _stv$pro$exposureTime = "_stv$pro$exposureTime";
    String _stv$pro$exposureTimeSupport = "_stv$pro$exposureTimeSupport";
    String _stv$pro$whiteBalance = "_stv$pro$whiteBalance";
    String _stv$pro$whiteBalanceSupport = "_stv$pro$whiteBalanceSupport";
    String _stv$pro$exposureCompensation = "_stv$pro$exposureCompensation";
    String _stv$pro$exposureCompensationSupport = "_stv$pro$exposureCompensationSupport";
    /**
     * _stv$pro$exposureType has no Support constant, so it cannot be paired the way the other
     * $pro$ keys in this group are.
     */
    String _stv$pro$exposureType = "_stv$pro$exposureType";
    String _stv$pro$isoInAutoExposure = "_stv$pro$isoInAutoExposure";
    String _stv$pro$isoInAutoExposureSupport = "_stv$pro$isoInAutoExposureSupport";
    String _stv$pro$isoInManualExposure = "_stv$pro$isoInManualExposure";
    String _stv$pro$isoInManualExposureSupport = "_stv$pro$isoInManualExposureSupport";
    /**
     * No stitchDistanceMax key is declared for _stv.
     */
    String _stv$pro$stitchDistance = "_stv$pro$stitchDistance";
    String _stv$pro$stitchDistanceSupport = "_stv$pro$stitchDistanceSupport";
}
