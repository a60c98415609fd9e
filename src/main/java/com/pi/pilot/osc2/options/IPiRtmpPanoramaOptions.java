/*
 * Declares the string keys for the RTMP panorama option group. Each constant's value is spelled
 * exactly like its field name, as a '$'-separated path that begins with `_rtmp$panorama`. Most
 * settings come as a pair: the bare key for the current value, and the same text plus `Support`
 * for the allowed values or range. Some keys, such as `_rtmp$panorama$pro`,
 * `_rtmp$panorama$pro$stitchDistanceMax` and `_rtmp$panorama$pro$all`, have no pair. Interface
 * fields are implicitly public static final compile-time constants, so callers get the literal
 * copied in at compile time and must be rebuilt if a value changes.
 */
package com.pi.pilot.osc2.options;

/**
 * Holds only constants and no methods. A class that implements it can use the keys unqualified;
 * other code writes them as `IPiRtmpPanoramaOptions._rtmp$panorama$fps` and so on.
 */
public interface IPiRtmpPanoramaOptions {

    // 预览 URL
    String _rtmp$panorama$rtsp$definitionSupport = "_rtmp$panorama$rtsp$definitionSupport";

    // 焦段信息，参考 `definition`
    String _rtmp$panorama$definition = "_rtmp$panorama$definition";
    /**
     * Support partner of the definition key above. Appending `Support` to
     * `_rtmp$panorama$definition` yields exactly this string, so code that derives one key from
     * the other by concatenation lands on this constant.
     */
    String _rtmp$panorama$definitionSupport = "_rtmp$panorama$definitionSupport";

    // 分辨率信息，见 `notifyResolution`
    String _rtmp$panorama$resolution = "_rtmp$panorama$resolution";
    String _rtmp$panorama$resolutionSupport = "_rtmp$panorama$resolutionSupport";

    // 帧率信息，单位为fps，见 `notifyResolution`
    String _rtmp$panorama$fpsSupport = "_rtmp$panorama$fpsSupport";
    String _rtmp$panorama$fps = "_rtmp$panorama$fps";

    /**
     * The encode and aiMode keys follow the same value/Support pairing. Splitting on '$' gives
     * three segments, for example `_rtmp`, `panorama`, `encode`. With String.split the '$' must be
     * escaped, because the argument is a regular expression and an unescaped '$' matches only the
     * end of input.
     */
    String _rtmp$panorama$encode = "_rtmp$panorama$encode";
    String _rtmp$panorama$encodeSupport = "_rtmp$panorama$encodeSupport";

    String _rtmp$panorama$aiMode = "_rtmp$panorama$aiMode";
    String _rtmp$panorama$aiModeSupport = "_rtmp$panorama$aiModeSupport";

    // 根据码率定义的图传清晰度列表，以 `;`分隔各个清晰度，每个清晰度描述为 `createbitrateDefinition`
    String _rtmp$panorama$bitrateMap = "_rtmp$panorama$bitrateMap";
    String _rtmp$panorama$bitrateMapSupport = "_rtmp$panorama$bitrateMapSupport";

    // 拼接距离调节范围及默认值，描述为 `minValue-ingMaxValue,stepSize-defaultValue`
    String _rtmp$panorama$pro$stitchDistanceSupport = "_rtmp$panorama$pro$stitchDistanceSupport";
    // 拼接距离最大值（米）
    String _rtmp$panorama$pro$stitchDistanceMax = "_rtmp$panorama$pro$stitchDistanceMax";
    // 拼接距离当前值（米）
    String _rtmp$panorama$pro$stitchDistance = "_rtmp$panorama$pro$stitchDistance";

    // 画面比例，见 `VALUE` 里面的 `aspectRatio`
    String _rtmp$panorama$aspectRatio = "_rtmp$panorama$aspectRatio";
    String _rtmp$panorama$aspectRatioSupport = "_rtmp$panorama$aspectRatioSupport";

    // 清晰度码率，包含上下行清晰度档位码率值（kbps）
    String _rtmp$panorama$standardBitrate = "_rtmp$panorama$standardBitrate";
    /**
     * Each bitrate tier has its own value key and Support key. The tier name sits in one segment,
     * for example `standardBitrate`, and the numbered tiers keep a leading underscore after the
     * '$', as in `_720Bitrate`.
     */
    String _rtmp$panorama$standardBitrateSupport = "_rtmp$panorama$standardBitrateSupport";
    String _rtmp$panorama$highBitrate = "_rtmp$panorama$highBitrate";
    String _rtmp$panorama$highBitrateSupport = "_rtmp$panorama$highBitrateSupport";
    String _rtmp$panorama$smoothBitrate = "_rtmp$panorama$smoothBitrate";
    String _rtmp$panorama$smoothBitrateSupport = "_rtmp$panorama$smoothBitrateSupport";
    String _rtmp$panorama$_720Bitrate = "_rtmp$panorama$_720Bitrate";
    String _rtmp$panorama$_720BitrateSupport = "_rtmp$panorama$_720BitrateSupport";
    String _rtmp$panorama$_1080Bitrate = "_rtmp$panorama$_1080Bitrate";
    String _rtmp$panorama$_1080BitrateSupport = "_rtmp$panorama$_1080BitrateSupport";
    String _rtmp$panorama$_4kBitrate = "_rtmp$panorama$_4kBitrate";
    String _rtmp$panorama$_4kBitrateSupport = "_rtmp$panorama$_4kBitrateSupport";
    /**
     * This tier has an extra '$'. `_rtmp$panorama$4K_quality$bitrate` splits into four segments,
     * ending `4K_quality` then `bitrate`, and its Support form adds the suffix to `bitrate`.
     */
    String _rtmp$panorama$4K_quality$bitrate = "_rtmp$panorama$4K_quality$bitrate";
    String _rtmp$panorama$4K_quality$bitrateSupport = "_rtmp$panorama$4K_quality$bitrateSupport";
    /**
     * The two 8K tiers here are spelled `_8kBitrate` and `_8k2Bitrate`. The self groups use
     * `8k$bitrate` and `8k_2$bitrate`, so the same tier carries a different suffix per group, and
     * lookups must use the exact constant.
     */
    String _rtmp$panorama$_8kBitrate = "_rtmp$panorama$_8kBitrate";
    String _rtmp$panorama$_8kBitrateSupport = "_rtmp$panorama$_8kBitrateSupport";
    String _rtmp$panorama$_8k2Bitrate = "_rtmp$panorama$_8k2Bitrate";
    String _rtmp$panorama$_8k2BitrateSupport = "_rtmp$panorama$_8k2BitrateSupport";

    // 支持的录制的分卷大小值
    String _rtmp$panorama$storageDivideValueSupport = "_rtmp$panorama$storageDivideValueSupport";
    // 当前录制的分卷大小值
    String _rtmp$panorama$storageDivideValue = "_rtmp$panorama$storageDivideValue";

    // 是否支持录图传设置，见 `AbleValueSupport`
    String _rtmp$panorama$recordFileAbleSupport = "_rtmp$panorama$recordFileAbleSupport";
    String _rtmp$panorama$recordFileAble = "_rtmp$panorama$recordFileAble";

    // 支持自动调整码率参数设置
    String _rtmp$panorama$autoDefinitionAbleSupport = "_rtmp$panorama$autoDefinitionAbleSupport";
    String _rtmp$panorama$autoDefinitionAble = "_rtmp$panorama$autoDefinitionAble";

    // 支持防抖方式的设置及状态查询，见 `VALUE` 中 `steadyMode`
    String _rtmp$panorama$steadyAbleSupport = "_rtmp$panorama$steadyAbleSupport";
    String _rtmp$panorama$steadyAble = "_rtmp$panorama$steadyAble";

    // 防抖方位，见 `VALUE` 里面的 开头 `steadyOrientation`
    String _rtmp$panorama$steadyOrientationSupport = "_rtmp$panorama$steadyOrientationSupport";
    String _rtmp$panorama$steadyOrientation = "_rtmp$panorama$steadyOrientation";

    // pro参数
    String _rtmp$panorama$pro = "_rtmp$panorama$pro";
    // ISO 对应最大值和最小值
    String _rtmp$panorama$pro$isoSupport = "_rtmp$panorama$pro$isoSupport";
    // ISO 默认值
    String _rtmp$panorama$pro$iso = "_rtmp$panorama$pro$iso";
    // 自动曝光下 ISO 对应最大值和最小值
    String _rtmp$panorama$pro$isoInAutoExposureSupport = "_rtmp$panorama$pro$isoInAutoExposureSupport";
    // 自动曝光下 ISO 默认值
    String _rtmp$panorama$pro$isoInAutoExposure = "_rtmp$panorama$pro$isoInAutoExposure";
    // 手动曝光下 ISO 对应最大值和最小值
    String _rtmp$panorama$pro$isoInManualExposureSupport = "_rtmp$panorama$pro$isoInManualExposureSupport";
    // 手动曝光下 ISO 默认值
    String _rtmp$panorama$pro$isoInManualExposure = "_rtmp$panorama$pro$isoInManualExposure";
    // 曝光补偿，见 exposureCompensation
    String _rtmp$panorama$pro$exposureCompensationSupport = "_rtmp$panorama$pro$exposureCompensationSupport";
    String _rtmp$panorama$pro$exposureCompensation = "_rtmp$panorama$pro$exposureCompensation";
    // 白平衡，见 `whiteBalance`
    String _rtmp$panorama$pro$whiteBalanceSupport = "_rtmp$panorama$pro$whiteBalanceSupport";
    String _rtmp$panorama$pro$whiteBalance = "_rtmp$panorama$pro$whiteBalance";
    // 曝光被自动还是手动调节中，见 `exposureType`
    String _rtmp$panorama$pro$exposureTypeSupport = "_rtmp$panorama$pro$exposureTypeSupport";
    String _rtmp$panorama$pro$exposureType = "_rtmp$panorama$pro$exposureType";
    // 曝光时间取值范围及默认值，描述为  `minValue-maxValue,stepSize-defaultValue`
    String _rtmp$panorama$pro$exposureTimeSupport = "_rtmp$panorama$pro$exposureTimeSupport";
    String _rtmp$panorama$pro$exposureTime = "_rtmp$panorama$pro$exposureTime";
    // 所有pro参数(扫描)
    String _rtmp$panorama$pro$all = "_rtmp$panorama$pro$all";
}
