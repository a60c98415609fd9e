/*
 * Declares the string keys for the RTMP screen option group, each value spelled exactly like its
 * field name. The set matches the RTMP panorama group key for key, with `screen` instead of
 * `panorama` as the second '$' segment: `_rtmp$screen$fps` and `_rtmp$panorama$fps` differ only
 * there. Settings mostly come as a current-value key plus a `Support` key for the choices. Every
 * field is an implicit static final String constant that the compiler copies into callers.
 */
package com.pi.pilot.osc2.options;

/**
 * Each field is a constant String expression, so it can serve as a case label in a switch on a
 * key. Labels drawn from this group and from the panorama group never collide, since their second
 * segments differ.
 */
public interface IPiRtmpScreenOptions {

    // 预览 URL
    String _rtmp$screen$rtsp$definitionSupport = "_rtmp$screen$rtsp$definitionSupport";

    // 焦段信息，参考 `definition`
    String _rtmp$screen$definition = "_rtmp$screen$definition";
    /**
     * Equals the definition key above plus the literal `Support`. That relation holds for each
     * paired key in this interface.
     */
    String _rtmp$screen$definitionSupport = "_rtmp$screen$definitionSupport";

    // 分辨率信息，见 `notifyResolution`
    String _rtmp$screen$resolution = "_rtmp$screen$resolution";
    String _rtmp$screen$resolutionSupport = "_rtmp$screen$resolutionSupport";

    // 帧率信息，单位为fps，见 `notifyResolution`
    String _rtmp$screen$fpsSupport = "_rtmp$screen$fpsSupport";
    String _rtmp$screen$fps = "_rtmp$screen$fps";

    /**
     * Encode and aiMode have no explanatory comment but keep the same pair shape. To take the last
     * segment of `_rtmp$screen$encode`, split on an escaped '$' or use lastIndexOf('$'); an
     * unescaped '$' in String.split is a regex end anchor.
     */
    String _rtmp$screen$encode = "_rtmp$screen$encode";
    String _rtmp$screen$encodeSupport = "_rtmp$screen$encodeSupport";

    String _rtmp$screen$aiMode = "_rtmp$screen$aiMode";
    String _rtmp$screen$aiModeSupport = "_rtmp$screen$aiModeSupport";

    // 根据码率定义的图传清晰度列表，以 `;`分隔各个清晰度，每个清晰度描述为 `createbitrateDefinition`
    String _rtmp$screen$bitrateMap = "_rtmp$screen$bitrateMap";
    /**
     * When the bitrateMap value is split on ';', each part is one definition entry; ';' is not a
     * regex metacharacter, so it needs no escaping. An empty value split this way gives one empty
     * entry, not zero.
     */
    String _rtmp$screen$bitrateMapSupport = "_rtmp$screen$bitrateMapSupport";

    // 拼接距离调节范围及默认值，描述为 `minValue-ingMaxValue,stepSize-defaultValue`
    String _rtmp$screen$pro$stitchDistanceSupport = "_rtmp$screen$pro$stitchDistanceSupport";
    // 拼接距离最大值（米）
    String _rtmp$screen$pro$stitchDistanceMax = "_rtmp$screen$pro$stitchDistanceMax";
    // 拼接距离当前值（米）
    String _rtmp$screen$pro$stitchDistance = "_rtmp$screen$pro$stitchDistance";

    // 画面比例，见 `VALUE` 里面的 `aspectRatio`
    String _rtmp$screen$aspectRatio = "_rtmp$screen$aspectRatio";
    String _rtmp$screen$aspectRatioSupport = "_rtmp$screen$aspectRatioSupport";

    // 清晰度码率，包含上下行清晰度档位码率值（kbps）
    String _rtmp$screen$standardBitrate = "_rtmp$screen$standardBitrate";
    String _rtmp$screen$standardBitrateSupport = "_rtmp$screen$standardBitrateSupport";
    String _rtmp$screen$highBitrate = "_rtmp$screen$highBitrate";
    String _rtmp$screen$highBitrateSupport = "_rtmp$screen$highBitrateSupport";
    String _rtmp$screen$smoothBitrate = "_rtmp$screen$smoothBitrate";
    String _rtmp$screen$smoothBitrateSupport = "_rtmp$screen$smoothBitrateSupport";
    String _rtmp$screen$_720Bitrate = "_rtmp$screen$_720Bitrate";
    String _rtmp$screen$_720BitrateSupport = "_rtmp$screen$_720BitrateSupport";
    String _rtmp$screen$_1080Bitrate = "_rtmp$screen$_1080Bitrate";
    String _rtmp$screen$_1080BitrateSupport = "_rtmp$screen$_1080BitrateSupport";
    String _rtmp$screen$_4kBitrate = "_rtmp$screen$_4kBitrate";
    String _rtmp$screen$_4kBitrateSupport = "_rtmp$screen$_4kBitrateSupport";
    /**
     * Carries an extra '$' segment that the other tiers lack. A split gives `4K_quality` and then
     * `bitrate`, so code that takes the segment after `screen` as the tier name sees `4K_quality`
     * here.
     */
    String _rtmp$screen$4K_quality$bitrate = "_rtmp$screen$4K_quality$bitrate";
    String _rtmp$screen$4K_quality$bitrateSupport = "_rtmp$screen$4K_quality$bitrateSupport";
    String _rtmp$screen$_8kBitrate = "_rtmp$screen$_8kBitrate";
    String _rtmp$screen$_8kBitrateSupport = "_rtmp$screen$_8kBitrateSupport";
    String _rtmp$screen$_8k2Bitrate = "_rtmp$screen$_8k2Bitrate";
    String _rtmp$screen$_8k2BitrateSupport = "_rtmp$screen$_8k2BitrateSupport";

    // 支持的录制的分卷大小值
    String _rtmp$screen$storageDivideValueSupport = "_rtmp$screen$storageDivideValueSupport";
    // 当前录制的分卷大小值
    String _rtmp$screen$storageDivideValue = "_rtmp$screen$storageDivideValue";

    // 是否支持录图传设置，见 `AbleValueSupport`
    String _rtmp$screen$recordFileAbleSupport = "_rtmp$screen$recordFileAbleSupport";
    String _rtmp$screen$recordFileAble = "_rtmp$screen$recordFileAble";

    // 支持自动调整码率参数设置
    String _rtmp$screen$autoDefinitionAbleSupport = "_rtmp$screen$autoDefinitionAbleSupport";
    String _rtmp$screen$autoDefinitionAble = "_rtmp$screen$autoDefinitionAble";

    // 支持防抖方式的设置及状态查询，见 `VALUE` 中 `steadyMode`
    String _rtmp$screen$steadyAbleSupport = "_rtmp$screen$steadyAbleSupport";
    String _rtmp$screen$steadyAble = "_rtmp$screen$steadyAble";

    // 防抖方位，见 `VALUE` 里面的 开头 `steadyOrientation`
    String _rtmp$screen$steadyOrientationSupport = "_rtmp$screen$steadyOrientationSupport";
    String _rtmp$screen$steadyOrientation = "_rtmp$screen$steadyOrientation";

    // pro参数
    String _rtmp$screen$pro = "_rtmp$screen$pro";
    // ISO 对应最大值和最小值
    String _rtmp$screen$pro$isoSupport = "_rtmp$screen$pro$isoSupport";
    // ISO 默认值
    String _rtmp$screen$pro$iso = "_rtmp$screen$pro$iso";
    // 自动曝光下 ISO 对应最大值和最小值
    String _rtmp$screen$pro$isoInAutoExposureSupport = "_rtmp$screen$pro$isoInAutoExposureSupport";
    // 自动曝光下 ISO 默认值
    String _rtmp$screen$pro$isoInAutoExposure = "_rtmp$screen$pro$isoInAutoExposure";
    // 手动曝光下 ISO 对应最大值和最小值
    String _rtmp$screen$pro$isoInManualExposureSupport = "_rtmp$screen$pro$isoInManualExposureSupport";
    // 手动曝光下 ISO 默认值
    String _rtmp$screen$pro$isoInManualExposure = "_rtmp$screen$pro$isoInManualExposure";
    // 曝光补偿，见 exposureCompensation
    String _rtmp$screen$pro$exposureCompensationSupport = "_rtmp$screen$pro$exposureCompensationSupport";
    String _rtmp$screen$pro$exposureCompensation = "_rtmp$screen$pro$exposureCompensation";
    // 白平衡，见 `whiteBalance`
    String _rtmp$screen$pro$whiteBalanceSupport = "_rtmp$screen$pro$whiteBalanceSupport";
    String _rtmp$screen$pro$whiteBalance = "_rtmp$screen$pro$whiteBalance";
    // 曝光被自动还是手动调节中，见 `exposureType`
    String _rtmp$screen$pro$exposureTypeSupport = "_rtmp$screen$pro$exposureTypeSupport";
    String _rtmp$screen$pro$exposureType = "_rtmp$screen$pro$exposureType";
    // 曝光时间取值范围及默认值，描述为  `minValue-maxValue,stepSize-defaultValue`
    String _rtmp$screen$pro$exposureTimeSupport = "_rtmp$screen$pro$exposureTimeSupport";
    String _rtmp$screen$pro$exposureTime = "_rtmp$screen$pro$exposureTime";
    // 所有pro参数(扫描)
    String _rtmp$screen$pro$all = "_rtmp$screen$pro$all";
}
