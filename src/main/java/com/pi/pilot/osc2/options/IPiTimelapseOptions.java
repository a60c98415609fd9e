/*
 * Declares the _tlv group of string constants, each value equal to its field name, with most keys
 * paired with a Support key.
 */
package com.pi.pilot.osc2.options;

/**
 * Package-private, so these constants are visible only to code in com.pi.pilot.osc2.options.
 */
interface IPiTimelapseOptions {
    String _tlv$resolution = "_tlv$resolution";
    String _tlv$resolutionSupport = "_tlv$resolutionSupport";

    String _tlv$fpsMap = "_tlv$fpsMap";
    String _tlv$fpsMapSupport = "_tlv$fpsMapSupport";

    String _tlv$fps = "_tlv$fps";
    String _tlv$fpsSupport = "_tlv$fpsSupport";

    String _tlv$storageDivideValue = "_tlv$storageDivideValue";
    String _tlv$storageDivideValueSupport = "_tlv$storageDivideValueSupport";

    String _tlv$delayTime = "_tlv$delayTime";
    String _tlv$delayTimeSupport = "_tlv$delayTimeSupport";

    /**
     * timeLapseTimes is the pair this group adds to the _smv and _stv layout, while _tlv declares
     * no fileFormat pair.
     */
    String _tlv$timeLapseTimes = "_tlv$timeLapseTimes";
    String _tlv$timeLapseTimesSupport = "_tlv$timeLapseTimesSupport";

    /**
     * _tlv$storageDivideAble has no Support key, unlike delayAble just below it.
     */
    String _tlv$storageDivideAble = "_tlv$storageDivideAble";

    String _tlv$delayAble = "_tlv$delayAble";
    String _tlv$delayAbleSupport = "_tlv$delayAbleSupport";

    /**
     * _tlv$steadyAble has no Support key, while steadyOrientation does.
     */
    String _tlv$steadyAble = "_tlv$steadyAble";
    String _tlv$steadyOrientation = "_tlv$steadyOrientation";
    String _tlv$steadyOrientationSupport = "_tlv$steadyOrientationSupport";

    String _tlv$codec = "_tlv$codec";
    String _tlv$codecSupport = "_tlv$codecSupport";

    String _tlv = "_tlv";
    String _tlv$pro = "_tlv$pro";
    String _tlv$pro$iso = "_tlv$pro$iso";
    String _tlv$pro$isoSupport = "_tlv$pro$isoSupport";

    String _tlv$pro$all = "_tlv$pro$all";

    String _tlv$pro$exposureTime = "_tlv$pro$exposureTime";
    String _tlv$pro$exposureTimeSupport = "_tlv$pro$exposureTimeSupport";
    String _tlv$pro$whiteBalance = "_tlv$pro$whiteBalance";
    String _tlv$pro$whiteBalanceSupport = "_tlv$pro$whiteBalanceSupport";
    String _tlv$pro$exposureCompensation = "_tlv$pro$exposureCompensation";
    String _tlv$pro$exposureCompensationSupport = "_tlv$pro$exposureCompensationSupport";
    /**
     * _tlv$pro$exposureType also has no Support key.
     */
    String _tlv$pro$exposureType = "_tlv$pro$exposureType";
    String _tlv$pro$isoInAutoExposure = "_tlv$pro$isoInAutoExposure";
    String _tlv$pro$isoInAutoExposureSupport = "_tlv$pro$isoInAutoExposureSupport";
    String _tlv$pro$isoInManualExposure = "_tlv$pro$isoInManualExposure";
    String _tlv$pro$isoInManualExposureSupport = "_tlv$pro$isoInManualExposureSupport";
    /**
     * The stitch-distance pair closes the block, with no stitchDistanceMax key.
     */
    String _tlv$pro$stitchDistance = "_tlv$pro$stitchDistance";
    String _tlv$pro$stitchDistanceSupport = "_tlv$pro$stitchDistanceSupport";

}
