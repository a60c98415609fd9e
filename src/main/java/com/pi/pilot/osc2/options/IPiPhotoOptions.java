/*
 * Holds the photo-mode option keys as string constants whose values spell their own identifiers,
 * so a key written in code by name matches its string exactly. Java allows '$' in identifiers,
 * which lets a '$'-separated key path such as _np$pro$exposureType serve as the constant name too.
 * Most settings come in pairs: a key for the value and a key of the same stem ending in Support.
 */
package com.pi.pilot.osc2.options;

/*
 * Provides the constants of the photo option keys
 */
interface IPiPhotoOptions {
	//Photo
	final static String _np = "_np";
	/**
	 * A setting key and its Support companion are linked only by their shared stem, so a new
	 * setting that follows this pattern needs both strings declared with matching names.
	 */
	final static String _np$fileFormat = "_np$fileFormat";
	final static String _np$fileFormatSupport = "_np$fileFormatSupport";
	final static String _np$hdrAble = "_np$hdrAble";
	final static String _np$hdrAbleSupport = "_np$hdrAbleSupport";
	final static String _np$hdrCount = "_np$hdrCount";
	final static String _np$hdrCountSupport = "_np$hdrCountSupport";
	final static String _np$pro = "_np$pro";
	final static String _np$pro$exposureType = "_np$pro$exposureType";
	final static String _np$pro$whiteBalance = "_np$pro$whiteBalance";
	final static String _np$pro$exposureCompensation = "_np$pro$exposureCompensation";
	final static String _np$pro$isoInManualExposure = "_np$pro$isoInManualExposure";
	final static String _np$pro$isoInAutoExposure = "_np$pro$isoInAutoExposure";
	final static String _np$pro$exposureTime = "_np$pro$exposureTime";
	final static String _np$resolution = "_np$resolution";
	final static String _np$delayAble = "_np$delayAble";
	final static String _np$delayAbleSupport = "_np$delayAbleSupport";
	final static String _np$qryAble = "_np$qryAble";
	final static String _np$qryAbleSupport = "_np$qryAbleSupport";
	/**
	 * These four keys sit under the _camera$photo$pro path rather than the _np$pro path used by
	 * the other professional settings here, so photo settings are spread over two prefixes.
	 */
	final static String _camera$photo$pro$iso="_camera$photo$pro$iso";
	final static String _camera$photo$pro$stitchDistance="_camera$photo$pro$stitchDistance";
	final static String _camera$photo$pro$isoSupport="_camera$photo$pro$isoSupport";
	final static String _camera$photo$pro$stitchDistanceSupport="_camera$photo$pro$stitchDistanceSupport";
	final static String _np$pro$exposureTimeSupport = "_np$pro$exposureTimeSupport";
	final static String _np$pro$whiteBalanceSupport = "_np$pro$whiteBalanceSupport";
	final static String _np$pro$exposureCompensationSupport = "_np$pro$exposureCompensationSupport";
	final static String _np$resolutionSupport = "_np$resolutionSupport";
	final static String _np$pro$isoInManualExposureSupport = "_np$pro$isoInManualExposureSupport";
	final static String _np$pro$isoInAutoExposureSupport = "_np$pro$isoInAutoExposureSupport";
	final static String _np$delayTime = "_np$delayTime";
	final static String _np$delayTimeSupport = "_np$delayTimeSupport";
	final static String _np$qryFirstDelayTime = "_np$qryFirstDelayTime";
	final static String _np$qryFirstDelayTimeSupport = "_np$qryFirstDelayTimeSupport";
	final static String _np$qrySecondDelayTime = "_np$qrySecondDelayTime";
	final static String _np$qrySecondDelayTimeSupport = "_np$qrySecondDelayTimeSupport";
}
