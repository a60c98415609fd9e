/*
 * String keys for the main _douYin settings group, each built by appending "$name" to the _douYin
 * prefix, so each value equals the constant's own name. Most settings are paired with a key formed
 * by appending "Support" to the setting key, and a nested pro group uses "_douYin$pro" as its
 * prefix. As interface fields they are implicitly public static final compile-time constants.
 */
package com.pi.pilot.osc2.options;

public interface IPiDouYinOptions {

    String _douYin = "_douYin";

    /**
     * Push key, push URL, account, token, record flag, ext info, shop flag and split push key have
     * no Support companion.
     */
    String _douYin$pushKey = _douYin + "$pushKey";

    String _douYin$pushUrl = _douYin + "$pushUrl";

    String _douYin$protocol = _douYin + "$protocol";

    /**
     * This shows the Support rule: "_douYin$protocol" + "Support" gives "_douYin$protocolSupport".
     */
    String _douYin$protocolSupport = _douYin$protocol + "Support";

    String _douYin$encode = _douYin + "$encode";

    String _douYin$encodeSupport = _douYin$encode + "Support";

    String _douYin$account = _douYin + "$account";

    String _douYin$token = _douYin + "$token";

    String _douYin$fps = _douYin + "$fps";

    String _douYin$fpsSupport = _douYin$fps + "Support";

    String _douYin$resolution = _douYin + "$resolution";

    String _douYin$resolutionSupport = _douYin$resolution + "Support";

    String _douYin$recordFileAble = _douYin + "$recordFileAble";

    /**
     * Each of the three bitrate tiers has its own setting key and its own Support key.
     */
    String _douYin$highBitrate = _douYin + "$highBitrate";

    String _douYin$highBitrateSupport = _douYin$highBitrate + "Support";

    String _douYin$standardBitrate = _douYin + "$standardBitrate";

    String _douYin$standardBitrateSupport = _douYin$standardBitrate + "Support";

    String _douYin$smoothBitrate = _douYin + "$smoothBitrate";

    String _douYin$smoothBitrateSupport = _douYin$smoothBitrate + "Support";

    String _douYin$autoDefinitionAble = _douYin + "$autoDefinitionAble";

    String _douYin$autoDefinitionAbleSupport = _douYin$autoDefinitionAble + "Support";

    String _douYin$aiMode = _douYin + "$aiMode";

    String _douYin$aiModeSupport = _douYin$aiMode + "Support";

    String _douYin$steadyAble = _douYin + "$steadyAble";

    String _douYin$steadyAbleSupport = _douYin$steadyAble + "Support";

    String _douYin$steadyOrientation = _douYin + "$steadyOrientation";

    String _douYin$steadyOrientationSupport = _douYin$steadyOrientation + "Support";

    String _douYin$aspectRatio = _douYin + "$aspectRatio";

    String _douYin$aspectRatioSupport = _douYin$aspectRatio + "Support";

    String _douYin$definition = _douYin + "$definition";

    String _douYin$definitionSupport = _douYin$definition + "Support";

    String _douYin$captureType = _douYin + "$captureType";

    String _douYin$captureTypeSupport = _douYin$captureType + "Support";

    String _douYin$extInfo = _douYin + "$extInfo";

    String _douYin$isShop = _douYin + "$isShop";

    String _douYin$splitPushKey = _douYin + "$splitPushKey";


    /**
     * Prefix for the pro subgroup, with no Support key of its own; each pro key below is
     * "_douYin$pro" + "$name".
     */
    String _douYin$pro = _douYin + "$pro";


    String _douYin$pro$exposureTime = _douYin$pro + "$exposureTime";

    String _douYin$pro$exposureTimeSupport = _douYin$pro$exposureTime + "Support";

    String _douYin$pro$iso = _douYin$pro + "$iso";

    /**
     * isoInAutoExposure and isoInManualExposure hang directly off the pro prefix rather than off
     * the iso key, giving "_douYin$pro$isoInAutoExposure".
     */
    String _douYin$pro$isoInAutoExposure = _douYin$pro + "$isoInAutoExposure";

    String _douYin$pro$isoInAutoExposureSupport = _douYin$pro$isoInAutoExposure + "Support";

    String _douYin$pro$isoInManualExposure = _douYin$pro + "$isoInManualExposure";

    String _douYin$pro$isoInManualExposureSupport = _douYin$pro$isoInManualExposure + "Support";

    /**
     * Derived from the iso key, so its value is "_douYin$pro$isoSupport", even though it is
     * declared after the two exposure-specific iso keys.
     */
    String _douYin$pro$isoSupport = _douYin$pro$iso + "Support";

    String _douYin$pro$whiteBalance = _douYin$pro + "$whiteBalance";
    String _douYin$pro$whiteBalanceSupport = _douYin$pro$whiteBalance + "Support";


    String _douYin$pro$exposureCompensation = _douYin$pro + "$exposureCompensation";
    String _douYin$pro$exposureCompensationSupport = _douYin$pro$exposureCompensation + "Support";

    String _douYin$pro$stitchDistance = _douYin$pro + "$stitchDistance";
    /**
     * The max distance key has no Support companion.
     */
    String _douYin$pro$stitchDistanceMax = _douYin$pro + "$stitchDistanceMax";
    String _douYin$pro$stitchDistanceSupport = _douYin$pro$stitchDistance + "Support";

    String _douYin$pro$exposureType = _douYin$pro + "$exposureType";
    String _douYin$pro$exposureTypeSupport = _douYin$pro$exposureType + "Support";

    /**
     * Key ending in "$all" under the pro prefix, with no Support pair.
     */
    String _douYin$pro$all = _douYin$pro + "$all";


    String _douYin$_4kBitrate = _douYin + "$_4kBitrate";
    String _douYin$_4kBitrateSupport = _douYin$_4kBitrate + "Support";

    String _douYin$_1080Bitrate = _douYin + "$_1080Bitrate";
    String _douYin$_1080BitrateSupport = _douYin$_1080Bitrate + "Support";

    String _douYin$_720Bitrate = _douYin + "$_720Bitrate";
    String _douYin$_720BitrateSupport = _douYin$_720Bitrate + "Support";

    /**
     * The 8k keys put a "$" before "bitrate", giving "_douYin$8k$bitrate", unlike the
     * single-segment form "_douYin$_4kBitrate" used above.
     */
    String _douYin$8k$bitrate = _douYin + "$8k$bitrate";
    String _douYin$8k$bitrateSupport = _douYin$8k$bitrate + "Support";


    String _douYin$8k_2$bitrate = _douYin + "$8k_2$bitrate";
    String _douYin$8k_2$bitrateSupport = _douYin$8k_2$bitrate + "Support";

    String _douYin$4K_quality$bitrate = _douYin + "$4K_quality$bitrate";
    String _douYin$4K_quality$bitrateSupport = _douYin$4K_quality$bitrate + "Support";


    /**
     * Appended to the prefix as a single literal, with no base definition key beside it in this
     * interface.
     */
    String _douYin$rtsp$definitionSupport = _douYin + "$rtsp$definitionSupport";
}
