/*
 * Declares the string keys for the self panorama option group, each value spelled exactly like its
 * field name under the prefix `_self$panorama`. It mirrors the RTMP panorama group in most keys
 * but adds an `rtmp` preview key and has no storage-divide or recordFileAble keys. Its 8K tiers
 * are spelled `8k$bitrate` and `8k_2$bitrate`. Settings come mostly as value/`Support` pairs, and
 * all fields are implicit static final String constants inlined into callers.
 */
package com.pi.pilot.osc2.options;

/**
 * Swapping the `_rtmp` prefix for `_self` does not always yield a key declared here.
 * `_rtmp$panorama$_8kBitrate` becomes `_self$panorama$_8kBitrate`, which is not declared; the
 * matching key is `_self$panorama$8k$bitrate`.
 */
public interface IPiSelfPanoramaOptions {

    // 预览 URL
    String _self$panorama$rtmp$definitionSupport = "_self$panorama$rtmp$definitionSupport";
    /**
     * The rtmp and rtsp preview keys differ only in their third segment, and both carry the
     * `Support` suffix with no bare value key.
     */
    String _self$panorama$rtsp$definitionSupport = "_self$panorama$rtsp$definitionSupport";

    // 焦段信息，参考 `definition`
    String _self$panorama$definition = "_self$panorama$definition";
    String _self$panorama$definitionSupport = "_self$panorama$definitionSupport";

    // 分辨率信息，见 `notifyResolution`
    String _self$panorama$resolution = "_self$panorama$resolution";
    String _self$panorama$resolutionSupport = "_self$panorama$resolutionSupport";

    // 帧率信息，单位为fps，见 `notifyResolution`
    String _self$panorama$fpsSupport = "_self$panorama$fpsSupport";
    String _self$panorama$fps = "_self$panorama$fps";

    String _self$panorama$encode = "_self$panorama$encode";
    String _self$panorama$encodeSupport = "_self$panorama$encodeSupport";

    String _self$panorama$aiMode = "_self$panorama$aiMode";
    String _self$panorama$aiModeSupport = "_self$panorama$aiModeSupport";

    // 根据码率定义的图传清晰度列表，以 `;`分隔各个清晰度，每个清晰度描述为 `createbitrateDefinition`
    String _self$panorama$bitrateMap = "_self$panorama$bitrateMap";
    /**
     * Split the bitrateMap value on ';' to get one definition entry per part. The Support key is a
     * separate string, built by appending `Support` to the bitrateMap key.
     */
    String _self$panorama$bitrateMapSupport = "_self$panorama$bitrateMapSupport";

    // 拼接距离调节范围及默认值，描述为 `minValue-ingMaxValue,stepSize-defaultValue`
    String _self$panorama$pro$stitchDistanceSupport = "_self$panorama$pro$stitchDistanceSupport";
    // 拼接距离最大值（米）
    String _self$panorama$pro$stitchDistanceMax = "_self$panorama$pro$stitchDistanceMax";
    // 拼接距离当前值（米）
    String _self$panorama$pro$stitchDistance = "_self$panorama$pro$stitchDistance";

    // 画面比例，见 `VALUE` 里面的 `aspectRatio`
    String _self$panorama$aspectRatio = "_self$panorama$aspectRatio";
    String _self$panorama$aspectRatioSupport = "_self$panorama$aspectRatioSupport";

    // 清晰度码率，包含上下行清晰度档位码率值（kbps）
    String _self$panorama$standardBitrate = "_self$panorama$standardBitrate";
    String _self$panorama$standardBitrateSupport = "_self$panorama$standardBitrateSupport";
    String _self$panorama$highBitrate = "_self$panorama$highBitrate";
    String _self$panorama$highBitrateSupport = "_self$panorama$highBitrateSupport";
    String _self$panorama$smoothBitrate = "_self$panorama$smoothBitrate";
    String _self$panorama$smoothBitrateSupport = "_self$panorama$smoothBitrateSupport";
    String _self$panorama$_720Bitrate = "_self$panorama$_720Bitrate";
    String _self$panorama$_720BitrateSupport = "_self$panorama$_720BitrateSupport";
    String _self$panorama$_1080Bitrate = "_self$panorama$_1080Bitrate";
    String _self$panorama$_1080BitrateSupport = "_self$panorama$_1080BitrateSupport";
    String _self$panorama$_4kBitrate = "_self$panorama$_4kBitrate";
    String _self$panorama$_4kBitrateSupport = "_self$panorama$_4kBitrateSupport";
    /**
     * The 4K quality and the two 8K tiers each carry an extra '$' segment.
     * `_self$panorama$8k_2$bitrate` splits into `_self`, `panorama`, `8k_2`, `bitrate`, whereas
     * `_720Bitrate` stays a single segment. Parsers that assume three segments per bitrate key see
     * four here.
     */
    String _self$panorama$4K_quality$bitrate = "_self$panorama$4K_quality$bitrate";
    String _self$panorama$4K_quality$bitrateSupport = "_self$panorama$4K_quality$bitrateSupport";
    String _self$panorama$8k$bitrate = "_self$panorama$8k$bitrate";
    String _self$panorama$8k$bitrateSupport = "_self$panorama$8k$bitrateSupport";
    String _self$panorama$8k_2$bitrate = "_self$panorama$8k_2$bitrate";
    String _self$panorama$8k_2$bitrateSupport = "_self$panorama$8k_2$bitrateSupport";

    // 支持自动调整码率参数设置
    String _self$panorama$autoDefinitionAbleSupport = "_self$panorama$autoDefinitionAbleSupport";
    String _self$panorama$autoDefinitionAble = "_self$panorama$autoDefinitionAble";

    // 支持防抖方式的设置及状态查询，见 `VALUE` 中 `steadyMode`
    String _self$panorama$steadyAbleSupport = "_self$panorama$steadyAbleSupport";
    String _self$panorama$steadyAble = "_self$panorama$steadyAble";

    // 防抖方位，见 `VALUE` 里面的 开头 `steadyOrientation`
    String _self$panorama$steadyOrientationSupport = "_self$panorama$steadyOrientationSupport";
    String _self$panorama$steadyOrientation = "_self$panorama$steadyOrientation";

    // pro参数
    String _self$panorama$pro = "_self$panorama$pro";
    // ISO 对应最大值和最小值
    String _self$panorama$pro$isoSupport = "_self$panorama$pro$isoSupport";
    // ISO 默认值
    String _self$panorama$pro$iso = "_self$panorama$pro$iso";
    // 自动曝光下 ISO 对应最大值和最小值
    String _self$panorama$pro$isoInAutoExposureSupport = "_self$panorama$pro$isoInAutoExposureSupport";
    // 自动曝光下 ISO 默认值
    String _self$panorama$pro$isoInAutoExposure = "_self$panorama$pro$isoInAutoExposure";
    // 手动曝光下 ISO 对应最大值和最小值
    String _self$panorama$pro$isoInManualExposureSupport = "_self$panorama$pro$isoInManualExposureSupport";
    // 手动曝光下 ISO 默认值
    String _self$panorama$pro$isoInManualExposure = "_self$panorama$pro$isoInManualExposure";
    // 曝光补偿，见 exposureCompensation
    String _self$panorama$pro$exposureCompensationSupport = "_self$panorama$pro$exposureCompensationSupport";
    String _self$panorama$pro$exposureCompensation = "_self$panorama$pro$exposureCompensation";
    // 白平衡，见 `whiteBalance`
    String _self$panorama$pro$whiteBalanceSupport = "_self$panorama$pro$whiteBalanceSupport";
    String _self$panorama$pro$whiteBalance = "_self$panorama$pro$whiteBalance";
    // 曝光被自动还是手动调节中，见 `exposureType`
    String _self$panorama$pro$exposureTypeSupport = "_self$panorama$pro$exposureTypeSupport";
    String _self$panorama$pro$exposureType = "_self$panorama$pro$exposureType";
    // 曝光时间取值范围及默认值，描述为  `minValue-maxValue,stepSize-defaultValue`
    String _self$panorama$pro$exposureTimeSupport = "_self$panorama$pro$exposureTimeSupport";
    String _self$panorama$pro$exposureTime = "_self$panorama$pro$exposureTime";
    // 所有pro参数(扫描)
    String _self$panorama$pro$all = "_self$panorama$pro$all";
}
