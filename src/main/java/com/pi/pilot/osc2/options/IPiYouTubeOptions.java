/*
 * Lists the string keys for live-stream settings, each formed by joining "_youTube" with a "$"-led
 * suffix, so every value reads exactly like its field name. Most keys pair a value with a
 * "...Support" sibling, and the bitrate keys split into per-resolution and per-tier pairs. The
 * advanced keys and the protocol keys share the opening "_youTube$pro". The panorama and screen
 * key sets also start with "_youTube", so only a whole-key comparison tells these apart. All
 * initializers are constant expressions, usable as switch case labels.
 */
package com.pi.pilot.osc2.options;

public interface IPiYouTubeOptions {
    /**
     * Base of every key in this file; unlike the video prefix it has no trailing "$", so each
     * suffix supplies its own.
     */
    String _youTube = "_youTube";
    String _youTube$isShop = _youTube + "$isShop";
    String _youTube$token = _youTube + "$token";
    String _youTube$account = _youTube + "$account";
    String _youTube$title = _youTube + "$title";
    String _youTube$privacy = _youTube + "$privacy";
    String _youTube$privacySupport = _youTube + "$privacySupport";
    String _youTube$resolution = _youTube + "$resolution";
    String _youTube$resolutionSupport = _youTube + "$resolutionSupport";
    // 视频码率
    String _youTube$definition = _youTube + "$definition";
    String _youTube$definitionSupport = _youTube + "$definitionSupport";
    // 防抖
    String _youTube$steadyOrientation = _youTube + "$steadyOrientation";
    String _youTube$steadyOrientationSupport = _youTube + "$steadyOrientationSupport";
    String _youTube$steadyAble = _youTube + "$steadyAble";
    String _youTube$steadyAbleSupport = _youTube + "$steadyAbleSupport";

    // 自定义码率
    String _youTube$autoDefinitionAbleSupport = _youTube + "$autoDefinitionAbleSupport";

    String _youTube$autoDefinitionAble = _youTube + "$autoDefinitionAble";
    /**
     * Per-resolution custom bitrate pairs, with each Support key declared before its value key.
     */
    String _youTube$_1080BitrateSupport = _youTube + "$_1080BitrateSupport";
    String _youTube$_1080Bitrate = _youTube + "$_1080Bitrate";
    String _youTube$_720BitrateSupport = _youTube + "$_720BitrateSupport";
    String _youTube$_720Bitrate = _youTube + "$_720Bitrate";

    // 高码率
    String _youTube$highBitrateSupport = _youTube + "$highBitrateSupport";
    String _youTube$highBitrate = _youTube + "$highBitrate";
    String _youTube$_4kBitrateSupport = _youTube + "$_4kBitrateSupport";
    String _youTube$_4kBitrate = _youTube + "$_4kBitrate";
    /**
     * Some suffixes carry an inner "$", as in "$4K_quality$bitrate" and "$8k_2$bitrate", so these
     * keys have one more "$"-separated level than their neighbours.
     */
    String _youTube$4K_quality$bitrateSupport = _youTube + "$4K_quality$bitrateSupport";
    String _youTube$4K_quality$bitrate = _youTube + "$4K_quality$bitrate";
    String _youTube$8k$bitrateSupport = _youTube + "$8k$bitrateSupport";
    String _youTube$8k$bitrate = _youTube + "$8k$bitrate";
    String _youTube$8k_2$bitrateSupport = _youTube + "$8k_2$bitrateSupport";
    String _youTube$8k_2$bitrate = _youTube + "$8k_2$bitrate";
    // 标准码率
    String _youTube$standardBitrateSupport = _youTube + "$standardBitrateSupport";
    String _youTube$standardBitrate = _youTube + "$standardBitrate";
    // 流畅码率
    String _youTube$smoothBitrateSupport = _youTube + "$smoothBitrateSupport";
    String _youTube$smoothBitrate = _youTube + "$smoothBitrate";

    /**
     * Only a Support key is declared for the rtsp definition; this file has no value key of that
     * stem.
     */
    String _youTube$rtsp$definitionSupport = _youTube + "$rtsp$definitionSupport";

    // 协议
    String _youTube$protocolSupport = _youTube + "$protocolSupport";
    /**
     * "_youTube$protocol" begins with "_youTube$pro", the same string as the advanced-group base,
     * so a prefix test on that base also catches the protocol pair.
     */
    String _youTube$protocol = _youTube + "$protocol";
    String _youTube$pushKey = _youTube + "$pushKey";
    String _youTube$splitPushKey = _youTube + "$splitPushKey";
    String _youTube$pushUrl = _youTube + "$pushUrl";

    // AI模式
    String _youTube$aiModeSupport = _youTube + "$aiModeSupport";
    String _youTube$aiMode = _youTube + "$aiMode";
    // 高级参数
    String _youTube$pro = _youTube + "$pro";
    /**
     * Advanced keys join "$pro" and a further "$"-led part, as in "_youTube$pro$iso"; unlike the
     * video keys, this group has an exposureType pair.
     */
    String _youTube$pro$all = _youTube + "$pro$all";
    String _youTube$pro$exposureType = _youTube + "$pro$exposureType";
    String _youTube$pro$exposureTypeSupport = _youTube + "$pro$exposureTypeSupport";
    String _youTube$pro$iso = _youTube + "$pro$iso";
    String _youTube$pro$isoSupport = _youTube + "$pro$isoSupport";
    String _youTube$pro$isoInManualExposure = _youTube + "$pro$isoInManualExposure";
    String _youTube$pro$isoInManualExposureSupport = _youTube + "$pro$isoInManualExposureSupport";
    String _youTube$pro$isoInAutoExposure = _youTube + "$pro$isoInAutoExposure";
    String _youTube$pro$isoInAutoExposureSupport = _youTube + "$pro$isoInAutoExposureSupport";
    String _youTube$pro$exposureTime = _youTube + "$pro$exposureTime";
    String _youTube$pro$exposureTimeSupport = _youTube + "$pro$exposureTimeSupport";
    String _youTube$pro$exposureCompensation = _youTube + "$pro$exposureCompensation";
    String _youTube$pro$exposureCompensationSupport = _youTube + "$pro$exposureCompensationSupport";
    String _youTube$pro$whiteBalance = _youTube + "$pro$whiteBalance";
    String _youTube$pro$whiteBalanceSupport = _youTube + "$pro$whiteBalanceSupport";
    String _youTube$pro$stitchDistance = _youTube + "$pro$stitchDistance";
    /**
     * stitchDistance has a Max key beside its value/Support pair, the only setting in this group
     * with three keys.
     */
    String _youTube$pro$stitchDistanceMax = _youTube + "$pro$stitchDistanceMax";
    String _youTube$pro$stitchDistanceSupport = _youTube + "$pro$stitchDistanceSupport";

    String _youTube$encode = _youTube + "$encode";
    String _youTube$encodeSupport = _youTube + "$encodeSupport";
    String _youTube$fps = _youTube + "$fps";
    String _youTube$fpsSupport = _youTube + "$fpsSupport";
    String _youTube$captureType = _youTube + "$captureType";
    String _youTube$captureTypeSupport = _youTube + "$captureTypeSupport";
    /**
     * Has no Support sibling, unlike the encode, fps and captureType keys around it.
     */
    String _youTube$recordFileAble = _youTube + "$recordFileAble";

    String _youTube$aspectRatio = _youTube + "$aspectRatio";
    String _youTube$aspectRatioSupport = _youTube + "$aspectRatioSupport";
}
