/*
 * Declares string constants under the longer _camera$streetViewVideo prefix, each value equal to
 * its field name. Unlike the other groups, it names its storage keys storagePart and
 * storagePartValue rather than storageDivide. Several of its keys have no Support key, so the
 * pairing holds only for some entries.
 */
package com.pi.pilot.osc2.options;

/**
 * Because it is public, classes outside this package can read these constants.
 */
public interface IPiStreetViewOptions {
    String _camera$streetViewVideo$resolution = "_camera$streetViewVideo$resolution";
    String _camera$streetViewVideo$resolutionSupport = "_camera$streetViewVideo$resolutionSupport";

    String _camera$streetViewVideo$fps = "_camera$streetViewVideo$fps";
    String _camera$streetViewVideo$fpsSupport = "_camera$streetViewVideo$fpsSupport";

    /**
     * timeLapseTimes and its Support key appear here and in the _tlv group only.
     */
    String _camera$streetViewVideo$timeLapseTimes = "_camera$streetViewVideo$timeLapseTimes";
    String _camera$streetViewVideo$timeLapseTimesSupport = "_camera$streetViewVideo$timeLapseTimesSupport";

    String _camera$streetViewVideo$encode = "_camera$streetViewVideo$encode";
    String _camera$streetViewVideo$encodeSupport = "_camera$streetViewVideo$encodeSupport";

    String _camera$streetViewVideo$bitrateMultiple = "_camera$streetViewVideo$bitrateMultiple";
    String _camera$streetViewVideo$bitrateMultipleSupport = "_camera$streetViewVideo$bitrateMultipleSupport";

    String _camera$streetViewVideo$storagePartValue = "_camera$streetViewVideo$storagePartValue";
    String _camera$streetViewVideo$storagePartValueSupport = "_camera$streetViewVideo$storagePartValueSupport";

    String _camera$streetViewVideo$delayTime = "_camera$streetViewVideo$delayTime";
    String _camera$streetViewVideo$delayTimeSupport = "_camera$streetViewVideo$delayTimeSupport";

    /**
     * storagePart, delayTimeAble and steadyAble are declared without a Support key, whereas
     * storagePartValue, delayTime and steadyOrientation each have one.
     */
    String _camera$streetViewVideo$storagePart = "_camera$streetViewVideo$storagePart";

    String _camera$streetViewVideo$delayTimeAble = "_camera$streetViewVideo$delayTimeAble";

    String _camera$streetViewVideo$steadyAble = "_camera$streetViewVideo$steadyAble";

    String _camera$streetViewVideo$steadyOrientation = "_camera$streetViewVideo$steadyOrientation";
    String _camera$streetViewVideo$steadyOrientationSupport = "_camera$streetViewVideo$steadyOrientationSupport";

    /**
     * _camera$streetViewVideo$all and the $pro$all key below stand alone; unlike the other groups,
     * no bare prefix constant for the group or for its $pro block is declared.
     */
    String _camera$streetViewVideo$all = "_camera$streetViewVideo$all";

    String _camera$streetViewVideo$pro$all = "_camera$streetViewVideo$pro$all";

    String _camera$streetViewVideo$pro$iso = "_camera$streetViewVideo$pro$iso";
    String _camera$streetViewVideo$pro$isoSupport = "_camera$streetViewVideo$pro$isoSupport";

    /**
     * No exposureType key is declared in this $pro$ block, unlike the other $pro$ blocks in this
     * package.
     */
    String _camera$streetViewVideo$pro$exposureTime = "_camera$streetViewVideo$pro$exposureTime";
    String _camera$streetViewVideo$pro$exposureTimeSupport = "_camera$streetViewVideo$pro$exposureTimeSupport";
    String _camera$streetViewVideo$pro$whiteBalance = "_camera$streetViewVideo$pro$whiteBalance";
    String _camera$streetViewVideo$pro$whiteBalanceSupport = "_camera$streetViewVideo$pro$whiteBalanceSupport";
    String _camera$streetViewVideo$pro$exposureCompensation = "_camera$streetViewVideo$pro$exposureCompensation";
    String _camera$streetViewVideo$pro$exposureCompensationSupport = "_camera$streetViewVideo$pro$exposureCompensationSupport";
    String _camera$streetViewVideo$pro$isoInAutoExposure = "_camera$streetViewVideo$pro$isoInAutoExposure";
    String _camera$streetViewVideo$pro$isoInAutoExposureSupport = "_camera$streetViewVideo$pro$isoInAutoExposureSupport";
    String _camera$streetViewVideo$pro$isoInManualExposure = "_camera$streetViewVideo$pro$isoInManualExposure";
    String _camera$streetViewVideo$pro$isoInManualExposureSupport = "_camera$streetViewVideo$pro$isoInManualExposureSupport";
    /**
     * The block ends with stitchDistance and its Support key; no stitchDistanceMax key is declared
     * here.
     */
    String _camera$streetViewVideo$pro$stitchDistance = "_camera$streetViewVideo$pro$stitchDistance";
    String _camera$streetViewVideo$pro$stitchDistanceSupport = "_camera$streetViewVideo$pro$stitchDistanceSupport";
}
