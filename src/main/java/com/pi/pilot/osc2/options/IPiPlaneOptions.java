/*
 * Declares the option keys for the _plv mode as string constants, each value identical to its
 * identifier, with '$' marking a step deeper in the key path. The interface is package-private, so
 * code outside this package reaches these keys through the public IPiOptions, which extends it.
 * The keys split into value keys and their Support partners, plus a group of _plv$pro keys for
 * exposure, white balance, ISO and stitching.
 */
package com.pi.pilot.osc2.options;

interface IPiPlaneOptions {
	/**
	 * Root key of the mode; every other constant here starts with this string followed by '$'.
	 */
	final static String _plv = "_plv";
	final static String _plv$fieldOfView = "_plv$fieldOfView";
	final static String _plv$fieldOfViewSupport = "_plv$fieldOfViewSupport";
	final static String _plv$codec = "_plv$codec";
	final static String _plv$codecSupport = "_plv$codecSupport";
	final static String _plv$fileFormat = "_plv$fileFormat";
	final static String _plv$fileFormatSupport = "_plv$fileFormatSupport";
	final static String _plv$pro = "_plv$pro";
	final static String _plv$pro$exposureType = "_plv$pro$exposureType";
	final static String _plv$pro$whiteBalance = "_plv$pro$whiteBalance";
	final static String _plv$pro$exposureCompensation = "_plv$pro$exposureCompensation";
	final static String _plv$pro$isoInManualExposure = "_plv$pro$isoInManualExposure";
	final static String _plv$pro$isoInAutoExposure = "_plv$pro$isoInAutoExposure";
	final static String _plv$pro$exposureTime = "_plv$pro$exposureTime";
	final static String _plv$pro$whiteBalanceSupport = "_plv$pro$whiteBalanceSupport";
	final static String _plv$pro$exposureCompensationSupport = "_plv$pro$exposureCompensationSupport";
	final static String _plv$pro$isoInManualExposureSupport = "_plv$pro$isoInManualExposureSupport";
	final static String _plv$pro$isoInAutoExposureSupport = "_plv$pro$isoInAutoExposureSupport";
	final static String _plv$pro$exposureTimeSupport = "_plv$pro$exposureTimeSupport";
	/**
	 * Unlike its neighbours, _plv$pro$all has no Support partner in this interface.
	 */
	final static String _plv$pro$all = "_plv$pro$all";
	final static String _plv$resolution = "_plv$resolution";
	final static String _plv$resolutionSupport = "_plv$resolutionSupport";
	final static String _plv$fps = "_plv$fps";
	final static String _plv$fpsSupport = "_plv$fpsSupport";
	final static String _plv$delayAble = "_plv$delayAble";
	final static String _plv$delayAbleSupport = "_plv$delayAbleSupport";
	final static String _plv$delayTime = "_plv$delayTime";
	final static String _plv$delayTimeSupport = "_plv$delayTimeSupport";
	/**
	 * _plv$resolutionMap and _plv$fpsMap sit beside the plain resolution and fps keys. Their
	 * Support keys are declared a few lines below, out of the value-then-Support order used
	 * elsewhere.
	 */
	final static String _plv$resolutionMap = "_plv$resolutionMap";
	final static String _plv$fpsMap = "_plv$fpsMap";
	final static String _plv$fpsMapSupport = "_plv$fpsMapSupport";
	final static String _plv$resolutionMapSupport = "_plv$resolutionMapSupport";
	final static String _plv$storageDivideAble = "_plv$storageDivideAble";
	final static String _plv$storageDivideAbleSupport = "_plv$storageDivideAbleSupport";
	final static String _plv$storageDivideValue = "_plv$storageDivideValue";
	final static String _plv$storageDivideValueSupport = "_plv$storageDivideValueSupport";
	final static String _plv$aspectRatio = "_plv$aspectRatio";
	final static String _plv$aspectRatioSupport = "_plv$aspectRatioSupport";
	final static String _plv$steadyAble = "_plv$steadyAble";
	final static String _plv$steadyAbleSupport = "_plv$steadyAbleSupport";
	final static String _plv$steadyOrientation = "_plv$steadyOrientation";
	final static String _plv$steadyOrientationSupport = "_plv$steadyOrientationSupport";

	/**
	 * ISO appears both as this single _plv$pro$iso key and as the separate manual and auto
	 * exposure keys above, so both spellings exist in the key set.
	 */
	final static String _plv$pro$iso="_plv$pro$iso";
	final static String _plv$pro$stitchDistance="_plv$pro$stitchDistance";
	final static String _plv$pro$isoSupport="_plv$pro$isoSupport";
	final static String _plv$pro$stitchDistanceSupport="_plv$pro$stitchDistanceSupport";
	final static String _plv$cameraIdAlias="_plv$cameraIdAlias";
	final static String _plv$cameraIdAliasSupport="_plv$cameraIdAliasSupport";

}
