/*
 * Defines the string keys for video-recording settings. Each key is built by prefixing
 * "_camera$video$", so each value reads the same as its field name. The two exceptions are
 * _camera$video and _camera$video$pro, whose values keep a trailing "$". Most settings come as a
 * value key plus a sibling ending in "Support", and the advanced exposure keys sit one level
 * deeper under "pro$". Every initializer is a constant expression, so the keys can serve as switch
 * case labels.
 */
package com.pi.pilot.osc2.options;

/**
 * Package-private, so only classes in com.pi.pilot.osc2.options can reach these keys; interface
 * fields are implicitly public static final.
 */
interface IPiVideoOptions {
    /**
     * Ends in "$" so that appending a bare suffix such as "all" gives "_camera$video$all" with no
     * separator in each suffix.
     */
    String _camera$video = "_camera$video$";
    String _camera$video$all = _camera$video + "all";
    String _camera$video$encode = _camera$video + "encode";
    String _camera$video$encodeSupport = _camera$video + "encodeSupport";
    String _camera$video$resolution = _camera$video + "resolution";
    String _camera$video$resolutionSupport = _camera$video + "resolutionSupport";
    String _camera$video$fps = _camera$video + "fps";
    String _camera$video$fpsSupport = _camera$video + "fpsSupport";
    String _camera$video$storagePart = _camera$video + "storagePart";
    String _camera$video$storagePartValue = _camera$video + "storagePartValue";
    String _camera$video$storagePartValueSupport = _camera$video + "storagePartValueSupport";

    /**
     * The trailing "$" means no key outside the advanced group below starts with
     * "_camera$video$pro$".
     */
    String _camera$video$pro = _camera$video + "pro$";
    String _camera$video$pro$all = _camera$video + "pro$all";
    String _camera$video$pro$whiteBalance = _camera$video + "pro$whiteBalance";
    String _camera$video$pro$whiteBalanceSupport = _camera$video + "pro$whiteBalanceSupport";
    String _camera$video$pro$exposureTime = _camera$video + "pro$exposureTime";
    String _camera$video$pro$exposureTimeSupport = _camera$video + "pro$exposureTimeSupport";
    String _camera$video$pro$exposureCompensation = _camera$video + "pro$exposureCompensation";
    String _camera$video$pro$exposureCompensationSupport = _camera$video + "pro$exposureCompensationSupport";
    String _camera$video$pro$iso = _camera$video + "pro$iso";
    String _camera$video$pro$isoSupport = _camera$video + "pro$isoSupport";
    String _camera$video$pro$isoInManualExposure = _camera$video + "pro$isoInManualExposure";
    String _camera$video$pro$isoInManualExposureSupport = _camera$video + "pro$isoInManualExposureSupport";
    String _camera$video$pro$isoInAutoExposure = _camera$video + "pro$isoInAutoExposure";
    String _camera$video$pro$isoInAutoExposureSupport = _camera$video + "pro$isoInAutoExposureSupport";
    String _camera$video$pro$stitchDistance = _camera$video + "pro$stitchDistance";
    String _camera$video$pro$stitchDistanceSupport = _camera$video + "pro$stitchDistanceSupport";

    /**
     * "_camera$video$delayTime" is the leading part of both delayTimeSupport and delayTimeAble, so
     * telling these three apart takes a whole-string comparison, not a prefix test.
     */
    String _camera$video$delayTime = _camera$video + "delayTime";
    String _camera$video$delayTimeSupport = _camera$video + "delayTimeSupport";
    String _camera$video$delayTimeAble = _camera$video + "delayTimeAble";
    String _camera$video$steadyOrientation = _camera$video + "steadyOrientation";
    String _camera$video$steadyOrientationSupport = _camera$video + "steadyOrientationSupport";
    String _camera$video$steadyAble = _camera$video + "steadyAble";
}
