/*
 * Declares the string keys for the self group, whose prefix is `_self` with no second group
 * segment, each value spelled like its field name. Besides the preview, definition, bitrate and
 * pro keys shared with the other groups, it has keys found in none of the other three groups
 * shown: capture type, push protocol, push URL and push keys. Not every setting has a `Support`
 * partner: `_self$recordFileAble`, `_self$pushUrl` and the two push-key fields stand alone. All
 * fields are implicit static final String constants inlined into callers.
 */
package com.pi.pilot.osc2.options;

/**
 * A prefix test with startsWith("_self$") matches these keys and also every `_self$panorama$...`
 * key. To tell the groups apart, check `_self$panorama$` first. Likewise, startsWith("_self$pro")
 * also matches `_self$protocol`, so test `_self$pro$` when only pro keys are wanted.
 */
public interface IPiSelfOptions {

    // 拼接前图像预览相关参数（RTSP）
    String _self = "_self";

    // 预览 URL
    String _self$rtmp$definitionSupport = "_self$rtmp$definitionSupport";
    /**
     * Two preview keys share the definitionSupport suffix and differ only in the `rtmp` or `rtsp`
     * segment. Neither has a bare value key without `Support`.
     */
    String _self$rtsp$definitionSupport = "_self$rtsp$definitionSupport";

    // 焦段信息，参考 `definition`
    String _self$definition = "_self$definition";
    String _self$definitionSupport = "_self$definitionSupport";

    // 分辨率信息，见 `notifyResolution`
    String _self$resolution = "_self$resolution";
    String _self$resolutionSupport = "_self$resolutionSupport";

    // 画面比例，见 `VALUE` 里面的 `aspectRatio`
    String _self$aspectRatio = "_self$aspectRatio";
    String _self$aspectRatioSupport = "_self$aspectRatioSupport";

    // 编码格式
    String _self$encode = "_self$encode";
    String _self$encodeSupport = "_self$encodeSupport";

    // 拍摄类型，见 `captureType`
    String _self$captureType = "_self$captureType";
    String _self$captureTypeSupport = "_self$captureTypeSupport";

    // 支持防抖方式的设置及状态查询，见 `VALUE` 中 `steadyMode`
    String _self$steadyAble = "_self$steadyAble";
    String _self$steadyAbleSupport = "_self$steadyAbleSupport";

    // 帧率信息，单位为fps，见 `notifyResolution`
    String _self$fps = "_self$fps";
    String _self$fpsSupport = "_self$fpsSupport";

    // 防抖方位，见 `VALUE` 里面的 开头 `steadyOrientation`
    String _self$steadyOrientation = "_self$steadyOrientation";
    String _self$steadyOrientationSupport = "_self$steadyOrientationSupport";

    // 支持自动调整码率参数设置
    String _self$autoDefinitionAble = "_self$autoDefinitionAble";
    String _self$autoDefinitionAbleSupport = "_self$autoDefinitionAbleSupport";

    // pro参数
    String _self$pro = "_self$pro";
    // ISO 对应最大值和最小值
    String _self$pro$isoSupport = "_self$pro$isoSupport";
    // ISO 默认值
    String _self$pro$iso = "_self$pro$iso";
    // 自动曝光下 ISO 对应最大值和最小值
    String _self$pro$isoInAutoExposureSupport = "_self$pro$isoInAutoExposureSupport";
    // 自动曝光下 ISO 默认值
    String _self$pro$isoInAutoExposure = "_self$pro$isoInAutoExposure";
    // 手动曝光下 ISO 对应最大值和最小值
    String _self$pro$isoInManualExposureSupport = "_self$pro$isoInManualExposureSupport";
    // 手动曝光下 ISO 默认值
    String _self$pro$isoInManualExposure = "_self$pro$isoInManualExposure";
    // 曝光补偿，见 exposureCompensation
    String _self$pro$exposureCompensationSupport = "_self$pro$exposureCompensationSupport";
    String _self$pro$exposureCompensation = "_self$pro$exposureCompensation";
    // 白平衡，见 `whiteBalance`
    String _self$pro$whiteBalanceSupport = "_self$pro$whiteBalanceSupport";
    String _self$pro$whiteBalance = "_self$pro$whiteBalance";
    // 曝光被自动还是手动调节中，见 `exposureType`
    String _self$pro$exposureTypeSupport = "_self$pro$exposureTypeSupport";
    String _self$pro$exposureType = "_self$pro$exposureType";
    // 曝光时间取值范围及默认值，描述为  `minValue-maxValue,stepSize-defaultValue`
    String _self$pro$exposureTimeSupport = "_self$pro$exposureTimeSupport";
    String _self$pro$exposureTime = "_self$pro$exposureTime";
    // 所有pro参数(扫描)
    String _self$pro$all = "_self$pro$all";

    // 清晰度码率，包含上下行清晰度档位码率值（kbps）
    String _self$standardBitrate = "_self$standardBitrate";
    String _self$standardBitrateSupport = "_self$standardBitrateSupport";
    String _self$highBitrate = "_self$highBitrate";
    String _self$highBitrateSupport = "_self$highBitrateSupport";
    String _self$smoothBitrate = "_self$smoothBitrate";
    String _self$smoothBitrateSupport = "_self$smoothBitrateSupport";

    // 推流协议及推流地址
    String _self$protocol = "_self$protocol";
    /**
     * Only the protocol has a Support partner. The push URL and both push-key fields are single
     * keys with no allowed-value list beside them.
     */
    String _self$protocolSupport = "_self$protocolSupport";
    String _self$pushUrl = "_self$pushUrl";
    String _self$pushKey = "_self$pushKey"; //原始推流key
    String _self$splitPushKey = "_self$splitPushKey"; //拆分后的推流key

    // 录图传设置，见 `AbleValueSupport`
    String _self$recordFileAble = "_self$recordFileAble";

    // 拼接距离调节范围及默认值，描述为 `minValue-ingMaxValue,stepSize-defaultValue`
    String _self$pro$stitchDistanceSupport = "_self$pro$stitchDistanceSupport";
    // 拼接距离最大值（米）
    String _self$pro$stitchDistanceMax = "_self$pro$stitchDistanceMax";
    // 拼接距离当前值（米）
    String _self$pro$stitchDistance = "_self$pro$stitchDistance";

    // AI 模式
    String _self$aiMode = "_self$aiMode";
    String _self$aiModeSupport = "_self$aiModeSupport";

    /**
     * In this block the Support key is listed before its value key, the reverse of the earlier
     * pairs, though declaration order has no effect on the values. The 8K tiers here are
     * `8k$bitrate` and `8k_2$bitrate`, with no leading underscore and an extra '$' segment.
     */
    String _self$_720BitrateSupport = "_self$_720BitrateSupport";
    String _self$_720Bitrate = "_self$_720Bitrate";
    String _self$_1080BitrateSupport = "_self$_1080BitrateSupport";
    String _self$_1080Bitrate = "_self$_1080Bitrate";
    String _self$_4kBitrateSupport = "_self$_4kBitrateSupport";
    String _self$_4kBitrate = "_self$_4kBitrate";
    String _self$4K_quality$bitrateSupport = "_self$4K_quality$bitrateSupport";
    String _self$4K_quality$bitrate = "_self$4K_quality$bitrate";
    String _self$8k_2$bitrateSupport = "_self$8k_2$bitrateSupport";
    String _self$8k_2$bitrate = "_self$8k_2$bitrate";
    String _self$8k$bitrateSupport = "_self$8k$bitrateSupport";
    String _self$8k$bitrate = "_self$8k$bitrate";

}
