/*
 * Lists the Facebook option names for the panorama set, formed by inserting a "panorama" segment
 * after the "_facebook" prefix, so "_facebook$fps" becomes "_facebook$panorama$fps". As in the
 * unprefixed set, each value spells out its field name and most settings have a "Support"
 * companion naming the allowed values. The set covers bitrate, output and professional names, plus
 * bitrate-map names found only here and in the screen set. Push, token, account, publish-target
 * and capture-type names have no panorama form.
 */
package com.pi.pilot.osc2.options;

/**
 * Declaration order has no effect, since each constant is reached by name. A setting's Support
 * companion is not always next to it: "_facebook$panorama$4K_quality$bitrateSupport" sits at the
 * top, while its setting sits much further down.
 */
public interface IPiFacebookPanoramaOptions {
    //全景模式的参数
    String _facebook$panorama$4K_quality$bitrateSupport = "_facebook$panorama$4K_quality$bitrateSupport";
    /**
     * "8k_2" is a single segment. Only "$" separates segments, and an underscore inside one stays
     * part of the name, so "_facebook$panorama$8k_2$bitrate" splits into "_facebook", "panorama",
     * "8k_2", "bitrate".
     */
    String _facebook$panorama$8k_2$bitrateSupport = "_facebook$panorama$8k_2$bitrateSupport";
    String _facebook$panorama$8k_2$bitrate = "_facebook$panorama$8k_2$bitrate";
    String _facebook$panorama$aiModeSupport="_facebook$panorama$aiModeSupport";
    String _facebook$panorama$highBitrateSupport="_facebook$panorama$highBitrateSupport";
    String _facebook$panorama$standardBitrateSupport="_facebook$panorama$standardBitrateSupport";
    String _facebook$panorama$smoothBitrateSupport="_facebook$panorama$smoothBitrateSupport";

    /**
     * For these output names, the option words match the unprefixed set exactly. Replacing
     * "_facebook$" with "_facebook$panorama$" in, for example, "_facebook$autoDefinitionAble"
     * gives this name.
     */
    String _facebook$panorama$autoDefinitionAble="_facebook$panorama$autoDefinitionAble";
    String _facebook$panorama$autoDefinitionAbleSupport="_facebook$panorama$autoDefinitionAbleSupport";
    String _facebook$panorama$definitionSupport="_facebook$panorama$definitionSupport";
    String _facebook$panorama$definition="_facebook$panorama$definition";
    String _facebook$panorama$fpsSupport="_facebook$panorama$fpsSupport";
    String _facebook$panorama$fps="_facebook$panorama$fps";
    String _facebook$panorama$steadyAble="_facebook$panorama$steadyAble";
    String _facebook$panorama$steadyAbleSupport="_facebook$panorama$steadyAbleSupport";
    String _facebook$panorama$steadyOrientation="_facebook$panorama$steadyOrientation";
    String _facebook$panorama$steadyOrientationSupport="_facebook$panorama$steadyOrientationSupport";
    String _facebook$panorama$aiMode="_facebook$panorama$aiMode";
    String _facebook$panorama$encodeSupport="_facebook$panorama$encodeSupport";
    String _facebook$panorama$encode="_facebook$panorama$encode";

    /**
     * Group name for the professional options. The names below add a further "pro" segment, so
     * "_facebook$panorama$pro$iso" reads as the prefix, then "panorama", "pro", "iso".
     */
    String _facebook$panorama$pro="_facebook$panorama$pro";
    /**
     * Mirrors "_facebook$pro$all" of the unprefixed set for this set, naming the whole
     * professional group at once instead of one option.
     */
    String _facebook$panorama$pro$all="_facebook$panorama$pro$all";
    String _facebook$panorama$pro$iso="_facebook$panorama$pro$iso";
    String _facebook$panorama$pro$isoSupport="_facebook$panorama$pro$isoSupport";
    String _facebook$panorama$pro$isoInAutoExposure="_facebook$panorama$pro$isoInAutoExposure";
    String _facebook$panorama$pro$isoInAutoExposureSupport="_facebook$panorama$pro$isoInAutoExposureSupport";
    String _facebook$panorama$pro$isoInManualExposure="_facebook$panorama$pro$isoInManualExposure";
    String _facebook$panorama$pro$isoInManualExposureSupport="_facebook$panorama$pro$isoInManualExposureSupport";
    String _facebook$panorama$pro$whiteBalance="_facebook$panorama$pro$whiteBalance";
    String _facebook$panorama$pro$whiteBalanceSupport="_facebook$panorama$pro$whiteBalanceSupport";
    String _facebook$panorama$pro$exposureCompensation="_facebook$panorama$pro$exposureCompensation";
    String _facebook$panorama$pro$exposureCompensationSupport="_facebook$panorama$pro$exposureCompensationSupport";
    String _facebook$panorama$pro$exposureTime="_facebook$panorama$pro$exposureTime";
    String _facebook$panorama$pro$exposureTimeSupport="_facebook$panorama$pro$exposureTimeSupport";
    String _facebook$panorama$pro$exposureType="_facebook$panorama$pro$exposureType";
    String _facebook$panorama$pro$exposureTypeSupport="_facebook$panorama$pro$exposureTypeSupport";
    String _facebook$panorama$pro$stitchDistance="_facebook$panorama$pro$stitchDistance";
    String _facebook$panorama$pro$stitchDistanceSupport="_facebook$panorama$pro$stitchDistanceSupport";
    /**
     * Like "pro" and "pro$all", this name has no Support companion, while every other professional
     * setting in this set is paired with one.
     */
    String _facebook$panorama$pro$stitchDistanceMax="_facebook$panorama$pro$stitchDistanceMax";

    //原画模式下的比特率设置
    String _facebook$panorama$_4kBitrate = "_facebook$panorama$_4kBitrate";
    //原画模式下支持的比特率
    String _facebook$panorama$_4kBitrateSupport = "_facebook$panorama$_4kBitrateSupport";
    //1080p视频拍摄模式下的比特率设置
    String _facebook$panorama$_1080Bitrate="_facebook$panorama$_1080Bitrate";
    //1080p视频拍摄模式下支持的比特率
    String _facebook$panorama$_1080BitrateSupport="_facebook$panorama$_1080BitrateSupport";
    //720p视频拍摄模式下的比特率设置
    String _facebook$panorama$_720Bitrate="_facebook$panorama$_720Bitrate";
    //720p视频拍摄模式下支持的比特率
    String _facebook$panorama$_720BitrateSupport="_facebook$panorama$_720BitrateSupport";

    //8K质量视频拍摄模式下支持的比特率
    String _facebook$panorama$8k$bitrateSupport="_facebook$panorama$8k$bitrateSupport";
    /**
     * The 8K names put "8k" and "bitrate" in separate segments. The "_4kBitrate", "_1080Bitrate"
     * and "_720Bitrate" names above keep both in one segment, so each style must be spelled
     * exactly as declared.
     */
    String _facebook$panorama$8k$bitrate = "_facebook$panorama$8k$bitrate";

    //4K质量视频拍摄模式下的比特率设置
    String _facebook$panorama$4K_quality$bitrate = "_facebook$panorama$4K_quality$bitrate";

    /**
     * Bitrate-map names exist in the panorama and screen sets but have no counterpart in the
     * unprefixed Facebook set. Like the other pairs, the map setting has a Support companion.
     */
    String _facebook$panorama$bitrateMap = "_facebook$panorama$bitrateMap";

    String _facebook$panorama$bitrateMapSupport = "_facebook$panorama$bitrateMapSupport";

    /**
     * The standard, high and smooth bitrate settings sit here, apart from their Support companions
     * near the top of the interface.
     */
    String _facebook$panorama$standardBitrate = "_facebook$panorama$standardBitrate";

    String _facebook$panorama$highBitrate = "_facebook$panorama$highBitrate";

    String _facebook$panorama$smoothBitrate = "_facebook$panorama$smoothBitrate";

    String _facebook$panorama$aspectRatio = "_facebook$panorama$aspectRatio";

    String _facebook$panorama$aspectRatioSupport = "_facebook$panorama$aspectRatioSupport";

    /**
     * Resolution pair for the panorama set, distinct from "_facebook$resolution" in the unprefixed
     * set.
     */
    String _facebook$panorama$resolution = "_facebook$panorama$resolution";

    String _facebook$panorama$resolutionSupport = "_facebook$panorama$resolutionSupport";

    /**
     * The extra "rtsp" segment keeps this name separate from
     * "_facebook$panorama$definitionSupport".
     */
    String _facebook$panorama$rtsp$definitionSupport = "_facebook$panorama$rtsp$definitionSupport"; //RTSP拍摄清晰度支持

}
