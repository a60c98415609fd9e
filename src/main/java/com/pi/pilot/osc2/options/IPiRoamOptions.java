/*
 * Lists the _tour mode option keys as string constants, using the same '$'-separated path style as
 * the other option interfaces. Unlike the package-private photo and plane interfaces, this one is
 * public, so code can reference it directly as well as through IPiOptions. Settings mostly come as
 * a value key plus a Support key. The pairing is by name only, and the order in which the two are
 * declared varies.
 */
package com.pi.pilot.osc2.options;

public interface IPiRoamOptions {
	//Tour
	final static String _tour = "_tour";
	final static String _tour$resolution = "_tour$resolution";
	final static String _tour$resolutionSupport = "_tour$resolutionSupport";
	final static String _tour$fps = "_tour$fps";
	final static String _tour$fpsSupport = "_tour$fpsSupport";
	final static String _tour$codec = "_tour$codec";
	final static String _tour$codecSupport = "_tour$codecSupport";
	final static String _tour$fileFormat = "_tour$fileFormat";
	final static String _tour$fileFormatSupport = "_tour$fileFormatSupport";
	final static String _tour$pro = "_tour$pro";
	final static String _tour$pro$exposureType = "_tour$pro$exposureType";
	final static String _tour$pro$exposureTypeSupport="_tour$exposureTypeSupport";
	final static String _tour$pro$whiteBalance = "_tour$pro$whiteBalance";
	final static String _tour$pro$exposureCompensation = "_tour$pro$exposureCompensation";
	final static String _tour$pro$isoInManualExposure = "_tour$pro$isoInManualExposure";
	final static String _tour$pro$isoInAutoExposure = "_tour$pro$isoInAutoExposure";
	final static String _tour$pro$exposureTime = "_tour$pro$exposureTime";
	final static String _tour$pro$whiteBalanceSupport = "_tour$pro$whiteBalanceSupport";
	final static String _tour$pro$exposureCompensationSupport = "_tour$pro$exposureCompensationSupport";
	final static String _tour$pro$isoInManualExposureSupport = "_tour$pro$isoInManualExposureSupport";
	final static String _tour$pro$isoInAutoExposureSupport = "_tour$pro$isoInAutoExposureSupport";
	final static String _tour$pro$exposureTimeSupport = "_tour$pro$exposureTimeSupport";
	/**
	 * Here the Support key is declared before its value key. Constant order has no effect, so
	 * pairs are matched by their strings, not by position.
	 */
	final static String _tour$pro$stitchDistanceSupport = "_tour$pro$stitchDistanceSupport";
	final static String _tour$pro$stitchDistance = "_tour$pro$stitchDistance";
	/**
	 * The hdrAble and hdrCount keys mirror the _np ones of photo mode under the _tour prefix, each
	 * with its own Support key.
	 */
	final static String _tour$hdrAble = "_tour$hdrAble";
	final static String _tour$hdrAbleSupport = "_tour$hdrAbleSupport";
	final static String _tour$hdrCount = "_tour$hdrCount";
	final static String _tour$hdrCountSupport = "_tour$hdrCountSupport";

	final static String _tour$pro$iso = "_tour$pro$iso";
	final static String _tour$pro$isoSupport = "_tour$pro$isoSupport";
	/**
	 * A maximum stitching distance key, declared next to the plain _tour$pro$stitchDistance key,
	 * with its own Support partner.
	 */
	final static String _tour$pro$stitchDistanceMax = "_tour$pro$stitchDistanceMax";
	final static String _tour$pro$stitchDistanceMaxSupport = "_tour$pro$stitchDistanceMaxSupport";
	final static String _tour$delayAble = "_tour$delayAble";
	final static String _tour$delayAbleSupport = "_tour$delayAbleSupport";
	final static String _tour$delayTime = "_tour$delayTime";
	final static String _tour$delayTimeSupport = "_tour$delayTimeSupport";
	final static String _tour$spaceSize = "_tour$spaceSize";
	final static String _tour$spaceSizeSupport = "_tour$spaceSizeSupport";
	final static String _tour$qryAble = "_tour$qryAble";
	final static String _tour$qryAbleSupport = "_tour$qryAbleSupport";
	/**
	 * The qry$p1_cd and qry$p2_cd keys add one more path level under _tour$qry, a segment that has
	 * no plain value key of its own in this interface.
	 */
	final static String _tour$qry$p1_cdSupport = "_tour$qry$p1_cdSupport";
	final static String _tour$qry$p1_cd = "_tour$qry$p1_cd";
	final static String _tour$qry$p2_cdSupport = "_tour$qry$p2_cdSupport";
	final static String _tour$qry$p2_cd = "_tour$qry$p2_cd";
	final static String _tour$qryFirstDelayTime = "_tour$qryFirstDelayTime";
	final static String _tour$qryFirstDelayTimeSupport = "_tour$qryFirstDelayTimeSupport";
	final static String _tour$qrySecondDelayTime = "_tour$qrySecondDelayTime";
	final static String _tour$qrySecondDelayTimeSupport = "_tour$qrySecondDelayTimeSupport";
	/**
	 * This mode declares an fps map but no resolution map key, unlike the _plv interface, which
	 * has both.
	 */
	final static String _tour$fpsMap = "_tour$fpsMap";
	final static String _tour$fpsMapSupport = "_tour$fpsMapSupport";
	final static String _tour$storageDivideValue = "_tour$storageDivideValue";
	final static String _tour$storageDivideValueSupport = "_tour$storageDivideValueSupport";
	final static String _tour$storageDivideAble = "_tour$storageDivideAble";
	final static String _tour$storageDivideAbleSupport = "_tour$storageDivideAbleSupport";
	/**
	 * Storage-divide and steady keys follow the same value-plus-Support pattern as the _plv and
	 * _rtmp interfaces.
	 */
	final static String _tour$steadyAble = "_tour$steadyAble";
	final static String _tour$steadyAbleSupport = "_tour$steadyAbleSupport";
	final static String _tour$steadyOrientation = "_tour$steadyOrientation";
	final static String _tour$steadyOrientationSupport = "_tour$steadyOrientationSupport";
}
