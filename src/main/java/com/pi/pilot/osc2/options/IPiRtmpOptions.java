/*
 * Declares the option keys for the _rtmp streaming mode as string constants whose values equal
 * their identifiers. Besides the usual value and Support pairs, it holds keys for stream
 * destination and login details, per-definition bitrates, and a _rtmp$pro group for exposure and
 * stitching. The interface is public and is also pulled into IPiOptions, so these keys can be
 * reached through either type.
 */
package com.pi.pilot.osc2.options;

public interface IPiRtmpOptions {
	/**
	 * Root key; every other constant here starts with _rtmp$.
	 */
	final static String _rtmp = "_rtmp";
	/**
	 * Only the Support key is declared for rtmpMode; no _rtmp$rtmpMode value key exists in this
	 * interface.
	 */
	final static String _rtmp$rtmpModeSupport = "_rtmp$rtmpModeSupport";
	
	final static String _rtmp$protocolSupport = "_rtmp$protocolSupport";
	final static String _rtmp$protocol = "_rtmp$protocol";
	final static String _rtmp$smoothBitrateSupport = "_rtmp$smoothBitrateSupport";
	final static String _rtmp$smoothBitrate = "_rtmp$smoothBitrate";
	/**
	 * Login and output keys such as _rtmp$password and _rtmp$saveToFile have no Support partner,
	 * unlike most settings in this interface.
	 */
	final static String _rtmp$password = "_rtmp$password";
	final static String _rtmp$captureType = "_rtmp$captureType";
	final static String _rtmp$captureTypeSupport = "_rtmp$captureTypeSupport";
	final static String _rtmp$recordFileAble = "_rtmp$recordFileAble";
	final static String _rtmp$recordFileAbleSupport = "_rtmp$recordFileAbleSupport";
	final static String _rtmp$saveToFile = "_rtmp$saveToFile";
	final static String _rtmp$splitPushKey = "_rtmp$splitPushKey";
	final static String _rtmp$splitPushKeySupport = "_rtmp$splitPushKeySupport";
	final static String _rtmp$definitionSupport = "_rtmp$definitionSupport";
	/**
	 * The rtsp segment nests a separate definition Support key under _rtmp, next to the plain
	 * _rtmp$definitionSupport.
	 */
	final static String _rtmp$rtsp$definitionSupport = "_rtmp$rtsp$definitionSupport";
	final static String _rtmp$definition = "_rtmp$definition";
	/**
	 * There is one bitrate key and one Support key for each definition level: 1080, 720, 8k, 8k2
	 * and 4k. Each name carries its level as a segment that starts with an underscore.
	 */
	final static String _rtmp$_1080Bitrate = "_rtmp$_1080Bitrate";
	final static String _rtmp$_1080BitrateSupport = "_rtmp$_1080BitrateSupport";
	final static String _rtmp$_720Bitrate = "_rtmp$_720Bitrate";
	final static String _rtmp$_720BitrateSupport = "_rtmp$_720BitrateSupport";
	final static String _rtmp$_8kBitrate = "_rtmp$_8kBitrate";
	final static String _rtmp$_8kBitrateSupport = "_rtmp$_8kBitrateSupport";
	final static String _rtmp$_8k2Bitrate = "_rtmp$_8k2Bitrate";
	final static String _rtmp$_8k2BitrateSupport = "_rtmp$_8k2BitrateSupport";
	final static String _rtmp$_4kBitrate = "_rtmp$_4kBitrate";
	final static String _rtmp$_4kBitrateSupport = "_rtmp$_4kBitrateSupport";
	final static String _rtmp$aiModeSupport = "_rtmp$aiModeSupport";
	final static String _rtmp$aiMode = "_rtmp$aiMode";
	final static String _rtmp$encodeSupport = "_rtmp$encodeSupport";
	final static String _rtmp$encode = "_rtmp$encode";
	/**
	 * isRecordFileSupport stands alone, separate from _rtmp$recordFileAble and that key's own
	 * Support key declared above.
	 */
	final static String _rtmp$isRecordFileSupport = "_rtmp$isRecordFileSupport";

	final static String _rtmp$aspectRatioSupport = "_rtmp$aspectRatioSupport";
	final static String _rtmp$aspectRatio = "_rtmp$aspectRatio";
	
	final static String _rtmp$resolutionSupport = "_rtmp$resolutionSupport";
	final static String _rtmp$resolution = "_rtmp$resolution";
	
	final static String _rtmp$autoDefinitionAbleSupport = "_rtmp$autoDefinitionAbleSupport";
	final static String _rtmp$autoDefinitionAble = "_rtmp$autoDefinitionAble";
	
	final static String _rtmp$fps = "_rtmp$fps";
	final static String _rtmp$fpsSupport = "_rtmp$fpsSupport";
	
	final static String _rtmp$highBitrate = "_rtmp$highBitrate";
	final static String _rtmp$highBitrateSupport = "_rtmp$highBitrateSupport";
	final static String _rtmp$standardBitrate = "_rtmp$standardBitrate";
	final static String _rtmp$standardBitrateSupport = "_rtmp$standardBitrateSupport";

	/**
	 * This key path adds a 4K_quality level between _rtmp and bitrate, unlike the flat
	 * _rtmp$_4kBitrate key above.
	 */
	final static String _rtmp$4K_quality$bitrate = "_rtmp$4K_quality$bitrate";
	final static String _rtmp$4K_quality$bitrateSupport = "_rtmp$4K_quality$bitrateSupport";

	final static String _rtmp$steadyAble = "_rtmp$steadyAble";
	final static String _rtmp$steadyAbleSupport = "_rtmp$steadyAbleSupport";
	final static String _rtmp$steadyOrientation = "_rtmp$steadyOrientation";
	final static String _rtmp$steadyOrientationSupport = "_rtmp$steadyOrientationSupport";

	final static String _rtmp$pro = "_rtmp$pro";
	final static String _rtmp$pro$exposureType = "_rtmp$pro$exposureType";
	final static String _rtmp$pro$whiteBalance = "_rtmp$pro$whiteBalance";
	final static String _rtmp$pro$exposureCompensation = "_rtmp$pro$exposureCompensation";
	final static String _rtmp$pro$exposureTime = "_rtmp$pro$exposureTime";
	final static String _rtmp$pro$isoInAutoExposure = "_rtmp$pro$isoInAutoExposure";
	final static String _rtmp$pro$isoInManualExposure = "_rtmp$pro$isoInManualExposure";
	/**
	 * _rtmp$pro$all, like its _plv counterpart, has no Support key.
	 */
	final static String _rtmp$pro$all = "_rtmp$pro$all";
	final static String _rtmp$pro$exposureTypeSupport = "_rtmp$pro$exposureTypeSupport";
	final static String _rtmp$pro$whiteBalanceSupport = "_rtmp$pro$whiteBalanceSupport";
	final static String _rtmp$pro$exposureCompensationSupport = "_rtmp$pro$exposureCompensationSupport";
	final static String _rtmp$pro$exposureTimeSupport = "_rtmp$pro$exposureTimeSupport";
	final static String _rtmp$pro$isoInAutoExposureSupport = "_rtmp$pro$isoInAutoExposureSupport";
	final static String _rtmp$pro$isoInManualExposureSupport = "_rtmp$pro$isoInManualExposureSupport";
	final static String _rtmp$pro$stitchDistance = "_rtmp$pro$stitchDistance";
	final static String _rtmp$pro$stitchDistanceSupport = "_rtmp$pro$stitchDistanceSupport";
	/**
	 * _rtmp$pro$stitchDistanceMax has no Support partner here, whereas the _tour mode declares
	 * one.
	 */
	final static String _rtmp$pro$stitchDistanceMax = "_rtmp$pro$stitchDistanceMax";
	final static String _rtmp$pro$iso = "_rtmp$pro$iso";
	final static String _rtmp$pro$isoSupport = "_rtmp$pro$isoSupport";

	final static String _rtmp$storageDivideValue = "_rtmp$storageDivideValue";
	final static String _rtmp$storageDivideValueSupport = "_rtmp$storageDivideValueSupport";
	/**
	 * _rtmp$authAble, _rtmp$username, _rtmp$pushKey and _rtmp$pushUrl are bare value keys with no
	 * Support companion.
	 */
	final static String _rtmp$authAble = "_rtmp$authAble";
	final static String _rtmp$username = "_rtmp$username";

	final static String _rtmp$pushKey = "_rtmp$pushKey";
	final static String _rtmp$pushUrl = "_rtmp$pushUrl";
}
