/*
 * Declares the _stp group of string constants, each value equal to its field name except the one
 * noted below, with most keys paired with a Support key. Beyond the layout it shares with the
 * _smv, _stv and _tlv groups, it adds spaceSize, qry and hdr keys.
 */
package com.pi.pilot.osc2.options;

/**
 * Because it is public, classes outside this package can read these constants, unlike those of the
 * package-private _smv, _stv and _tlv interfaces.
 */
public interface IPiStreetPhotoOptions {
    String _stp$resolution = "_stp$resolution";
    String _stp$resolutionSupport = "_stp$resolutionSupport";

    String _stp$fpsMap = "_stp$fpsMap";
    String _stp$fpsMapSupport = "_stp$fpsMapSupport";

    String _stp$fps = "_stp$fps";
    String _stp$fpsSupport = "_stp$fpsSupport";

    /**
     * storageDivideValue and storageDivideAble are separate keys, as are delayTime and delayAble,
     * and each has its own Support key.
     */
    String _stp$storageDivideValue = "_stp$storageDivideValue";
    String _stp$storageDivideValueSupport = "_stp$storageDivideValueSupport";

    String _stp$delayTime = "_stp$delayTime";
    String _stp$delayTimeSupport = "_stp$delayTimeSupport";

    String _stp$storageDivideAble = "_stp$storageDivideAble";
    String _stp$storageDivideAbleSupport = "_stp$storageDivideAbleSupport";

    String _stp$delayAble = "_stp$delayAble";
    String _stp$delayAbleSupport = "_stp$delayAbleSupport";

    String _stp$spaceSize = "_stp$spaceSize";
    String _stp$spaceSizeSupport = "_stp$spaceSizeSupport";

    String _stp$steadyAble = "_stp$steadyAble";
    String _stp$steadyAbleSupport = "_stp$steadyAbleSupport";

    String _stp$steadyOrientation = "_stp$steadyOrientation";
    String _stp$steadyOrientationSupport = "_stp$steadyOrientationSupport";

    String _stp$codec = "_stp$codec";
    String _stp$codecSupport = "_stp$codecSupport";

    String _stp$fileFormat = "_stp$fileFormat";
    String _stp$fileFormatSupport = "_stp$fileFormatSupport";

    /**
     * _stp has no Support partner and is the prefix of every key in this interface.
     */
    String _stp= "_stp";
    String _stp$qryAble= "_stp$qryAble";
    String _stp$qryAbleSupport= "_stp$qryAbleSupport";

    String _stp$qryFirstDelayTime= "_stp$qryFirstDelayTime";
    String _stp$qryFirstDelayTimeSupport= "_stp$qryFirstDelayTimeSupport";

    String _stp$qrySecondDelayTime= "_stp$qrySecondDelayTime";
    String _stp$qrySecondDelayTimeSupport= "_stp$qrySecondDelayTimeSupport";

    String _stp$qry$p1_cd= "_stp$qry$p1_cd";
    String _stp$qry$p1_cdSupport= "_stp$qry$p1_cdSupport";

    String _stp$qry$p2_cd= "_stp$qry$p2_cd";
    String _stp$qry$p2_cdSupport= "_stp$qry$p2_cdSupport";

    String _stp$hdrAble = "_stp$hdrAble";
    String _stp$hdrAbleSupport = "_stp$hdrAbleSupport";

    String _stp$hdrCount = "_stp$hdrCount";
    String _stp$hdrCountSupport = "_stp$hdrCountSupport";

    /**
     * _stp$pro has no Support partner; unlike the _smv, _stv and _tlv groups, this one declares no
     * $pro$all key.
     */
    String _stp$pro = "_stp$pro";
    String _stp$pro$iso = "_stp$pro$iso";
    String _stp$pro$isoSupport = "_stp$pro$isoSupport";

    String _stp$pro$whiteBalance = "_stp$pro$whiteBalance";
    String _stp$pro$whiteBalanceSupport = "_stp$pro$whiteBalanceSupport";
    String _stp$pro$exposureCompensation = "_stp$pro$exposureCompensation";
    String _stp$pro$exposureCompensationSupport = "_stp$pro$exposureCompensationSupport";
    String _stp$pro$exposureTime = "_stp$pro$exposureTime";
    String _stp$pro$exposureTimeSupport = "_stp$pro$exposureTimeSupport";
    String _stp$pro$exposureType = "_stp$pro$exposureType";
    /**
     * The string here drops the $pro segment that the field name carries, so its text is
     * _stp$exposureTypeSupport. Appending Support to the value of _stp$pro$exposureType gives a
     * string that does not equal this constant.
     */
    String _stp$pro$exposureTypeSupport = "_stp$exposureTypeSupport";
    String _stp$pro$isoInAutoExposure = "_stp$pro$isoInAutoExposure";
    String _stp$pro$isoInAutoExposureSupport = "_stp$pro$isoInAutoExposureSupport";
    String _stp$pro$isoInManualExposure = "_stp$pro$isoInManualExposure";
    String _stp$pro$isoInManualExposureSupport = "_stp$pro$isoInManualExposureSupport";
    /**
     * Unlike the _self$screen group, stitchDistanceMax here has its own Support key.
     */
    String _stp$pro$stitchDistanceMax = "_stp$pro$stitchDistanceMax";
    String _stp$pro$stitchDistanceMaxSupport = "_stp$pro$stitchDistanceMaxSupport";
    String _stp$pro$stitchDistance = "_stp$pro$stitchDistance";
    String _stp$pro$stitchDistanceSupport = "_stp$pro$stitchDistanceSupport";
}
