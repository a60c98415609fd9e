/*
 * Lists the Facebook option names for the screen set, which puts a "screen" segment after
 * "_facebook" where the panorama set uses "panorama", so "_facebook$screen$fps" corresponds to
 * "_facebook$panorama$fps". It holds the same option words as the panorama set in a different
 * order, including the bitrate-map names absent from the unprefixed set. Each value spells out its
 * field name, and most settings have a "Support" companion for their allowed values.
 */
package com.pi.pilot.osc2.options;

/**
 * None of these interfaces extends another. A class that needs both unprefixed and screen names
 * must implement both or refer to each by its interface name. The constants are compiled into
 * their users, so a changed value needs those users recompiled.
 */
public interface IPiFacebookScreenOptions {
    //屏幕模式的参数
    String _facebook$screen$4K_quality$bitrateSupport = "_facebook$screen$4K_quality$bitrateSupport";
    /**
     * "8k_2" stays one segment because only "$" separates segments; the name splits into
     * "_facebook", "screen", "8k_2", "bitrate".
     */
    String _facebook$screen$8k_2$bitrateSupport = "_facebook$screen$8k_2$bitrateSupport";
    String _facebook$screen$8k_2$bitrate = "_facebook$screen$8k_2$bitrate";
    String _facebook$screen$aiModeSupport="_facebook$screen$aiModeSupport";
    String _facebook$screen$highBitrateSupport="_facebook$screen$highBitrateSupport";
    String _facebook$screen$standardBitrateSupport="_facebook$screen$standardBitrateSupport";
    String _facebook$screen$smoothBitrateSupport="_facebook$screen$smoothBitrateSupport";

    String _facebook$screen$autoDefinitionAble="_facebook$screen$autoDefinitionAble";
    String _facebook$screen$autoDefinitionAbleSupport="_facebook$screen$autoDefinitionAbleSupport";
    /**
     * The Support companion for this setting sits among the bitrate supports at the top, not
     * beside it.
     */
    String _facebook$screen$aiMode="_facebook$screen$aiMode";
    String _facebook$screen$encodeSupport="_facebook$screen$encodeSupport";
    String _facebook$screen$encode="_facebook$screen$encode";
    String _facebook$screen$fps="_facebook$screen$fps";
    String _facebook$screen$fpsSupport="_facebook$screen$fpsSupport";
    /**
     * These three settings come in a different order from their Support companions above. Order
     * carries no meaning, since each is reached by name.
     */
    String _facebook$screen$highBitrate="_facebook$screen$highBitrate";
    String _facebook$screen$smoothBitrate="_facebook$screen$smoothBitrate";
    String _facebook$screen$standardBitrate="_facebook$screen$standardBitrate";
    String _facebook$screen$aspectRatio="_facebook$screen$aspectRatio";
    String _facebook$screen$aspectRatioSupport="_facebook$screen$aspectRatioSupport";
    String _facebook$screen$resolution="_facebook$screen$resolution";
    String _facebook$screen$resolutionSupport="_facebook$screen$resolutionSupport";

    /**
     * Group name for the screen professional options; members add a "pro" segment, as in
     * "_facebook$screen$pro$iso".
     */
    String _facebook$screen$pro="_facebook$screen$pro";
    String _facebook$screen$pro$all="_facebook$screen$pro$all";
    String _facebook$screen$pro$iso="_facebook$screen$pro$iso";
    String _facebook$screen$pro$isoSupport="_facebook$screen$pro$isoSupport";
    String _facebook$screen$pro$isoInAutoExposure="_facebook$screen$pro$isoInAutoExposure";
    String _facebook$screen$pro$isoInAutoExposureSupport="_facebook$screen$pro$isoInAutoExposureSupport";
    String _facebook$screen$pro$isoInManualExposure="_facebook$screen$pro$isoInManualExposure";
    String _facebook$screen$pro$isoInManualExposureSupport="_facebook$screen$pro$isoInManualExposureSupport";
    String _facebook$screen$pro$whiteBalance="_facebook$screen$pro$whiteBalance";
    String _facebook$screen$pro$whiteBalanceSupport="_facebook$screen$pro$whiteBalanceSupport";
    String _facebook$screen$pro$exposureCompensation="_facebook$screen$pro$exposureCompensation";
    String _facebook$screen$pro$exposureCompensationSupport="_facebook$screen$pro$exposureCompensationSupport";
    String _facebook$screen$pro$exposureTime="_facebook$screen$pro$exposureTime";
    String _facebook$screen$pro$exposureTimeSupport="_facebook$screen$pro$exposureTimeSupport";
    String _facebook$screen$pro$exposureType="_facebook$screen$pro$exposureType";
    String _facebook$screen$pro$exposureTypeSupport="_facebook$screen$pro$exposureTypeSupport";
    String _facebook$screen$pro$stitchDistance="_facebook$screen$pro$stitchDistance";
    String _facebook$screen$pro$stitchDistanceSupport="_facebook$screen$pro$stitchDistanceSupport";
    /**
     * Like "pro" and "pro$all", this name has no Support companion, while every other professional
     * setting in this set is paired with one.
     */
    String _facebook$screen$pro$stitchDistanceMax="_facebook$screen$pro$stitchDistanceMax";
    /**
     * The stabilization and definition pairs follow the professional names here. They carry no
     * "pro" segment, so they are not members of that group.
     */
    String _facebook$screen$steadyAble="_facebook$screen$steadyAble";
    String _facebook$screen$steadyAbleSupport="_facebook$screen$steadyAbleSupport";
    String _facebook$screen$definition="_facebook$screen$definition";
    String _facebook$screen$definitionSupport="_facebook$screen$definitionSupport";
    String _facebook$screen$steadyOrientation="_facebook$screen$steadyOrientation";
    String _facebook$screen$steadyOrientationSupport="_facebook$screen$steadyOrientationSupport";

    //原画模式下的比特率设置
    String _facebook$screen$_4kBitrate = "_facebook$screen$_4kBitrate";
    //原画模式下支持的比特率
    String _facebook$screen$_4kBitrateSupport = "_facebook$screen$_4kBitrateSupport";
    //1080p视频拍摄模式下的比特率设置
    String _facebook$screen$_1080Bitrate="_facebook$screen$_1080Bitrate";
    //1080p视频拍摄模式下支持的比特率
    String _facebook$screen$_1080BitrateSupport="_facebook$screen$_1080BitrateSupport";
    //720p视频拍摄模式下的比特率设置
    String _facebook$screen$_720Bitrate="_facebook$screen$_720Bitrate";
    //720p视频拍摄模式下支持的比特率
    String _facebook$screen$_720BitrateSupport="_facebook$screen$_720BitrateSupport";

    //8K质量视频拍摄模式下支持的比特率
    String _facebook$screen$8k$bitrateSupport="_facebook$screen$8k$bitrateSupport";
    /**
     * The 8K pair uses separate "8k" and "bitrate" segments, unlike the "_4kBitrate",
     * "_1080Bitrate" and "_720Bitrate" names above.
     */
    String _facebook$screen$8k$bitrate = "_facebook$screen$8k$bitrate";

    //4K质量视频拍摄模式下的比特率设置
    String _facebook$screen$4K_quality$bitrate = "_facebook$screen$4K_quality$bitrate";

    /**
     * Bitrate-map pair. It exists only in the screen and panorama sets, not in the unprefixed
     * Facebook set.
     */
    String _facebook$screen$bitrateMap = "_facebook$screen$bitrateMap";

    String _facebook$screen$bitrateMapSupport = "_facebook$screen$bitrateMapSupport";

    /**
     * The extra "rtsp" segment keeps this name separate from "_facebook$screen$definitionSupport".
     */
    String _facebook$screen$rtsp$definitionSupport = "_facebook$screen$rtsp$definitionSupport"; //RTSP拍摄清晰度支持
}
