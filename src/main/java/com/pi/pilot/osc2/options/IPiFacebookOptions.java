/*
 * Defines the option names for the unprefixed Facebook set as string constants, and each value
 * spells out its own field name, so a name can be written as a field or compared as text. Names
 * are segments joined by "$": the "_facebook" prefix, an optional "pro" group, then the option, as
 * in "_facebook$pro$iso". Most settings are paired with a name ending in "Support" for their
 * allowed values, such as "_facebook$fps" with "_facebook$fpsSupport". The interface holds no
 * state or logic. Callers reach the names through the interface name or by implementing it.
 */
package com.pi.pilot.osc2.options;

/**
 * Fields in an interface are implicitly public static final, and these are compile-time constants,
 * so javac copies their text into each class that uses them. Changing a value therefore leaves
 * already compiled users holding the old text until they are recompiled.
 */
public interface IPiFacebookOptions {
    /**
     * Bare prefix that begins every name in this interface and in the panorama and screen sets. A
     * "$" separates it from the next segment, so "_facebook$title" is this prefix, then "$", then
     * "title".
     */
    String _facebook="_facebook";

    /// 比特率支持
    //原画模式下的比特率设置
    String _facebook$_4kBitrate = "_facebook$_4kBitrate";
    //原画模式下支持的比特率
    String _facebook$_4kBitrateSupport = "_facebook$_4kBitrateSupport";
    //1080p视频拍摄模式下的比特率设置
    String _facebook$_1080Bitrate="_facebook$_1080Bitrate";
    //1080p视频拍摄模式下支持的比特率
    String _facebook$_1080BitrateSupport="_facebook$_1080BitrateSupport";
    //720p视频拍摄模式下的比特率设置
    String _facebook$_720Bitrate="_facebook$_720Bitrate";
    //720p视频拍摄模式下支持的比特率
    String _facebook$_720BitrateSupport="_facebook$_720BitrateSupport";

    //8K质量视频拍摄模式下支持的比特率
    String _facebook$8k$bitrateSupport="_facebook$8k$bitrateSupport";
    //8K质量视频拍摄模式下的比特率设置
    String _facebook$8k$bitrate = "_facebook$8k$bitrate";

    //8K质量2视频拍摄模式下支持的比特率
    String _facebook$8k_2$bitrateSupport="_facebook$8k_2$bitrateSupport";
    //8K质量2视频拍摄模式下的比特率设置
    String _facebook$8k_2$bitrate = "_facebook$8k_2$bitrate";

    //4K质量视频拍摄模式下支持的比特率
    String _facebook$4K_quality$bitrateSupport = "_facebook$4K_quality$bitrateSupport";
    //4K质量视频拍摄模式下的比特率设置
    String _facebook$4K_quality$bitrate = "_facebook$4K_quality$bitrate";

    //高码率视频拍摄模式下支持的比特率
    String _facebook$highBitrateSupport="_facebook$highBitrateSupport";
    //高码率视频拍摄模式下的比特率设置
    String _facebook$highBitrate="_facebook$highBitrate";

    //标码视频拍摄模式下支持的比特率
    String _facebook$standardBitrateSupport="_facebook$standardBitrateSupport";
    //标码视频拍摄模式下的比特率设置
    String _facebook$standardBitrate="_facebook$standardBitrate";

    //流畅视频拍摄模式下支持的比特率
    String _facebook$smoothBitrateSupport="_facebook$smoothBitrateSupport";
    //流畅视频拍摄模式下的比特率设置
    String _facebook$smoothBitrate="_facebook$smoothBitrate";

    /// 推流设置
    //推流协议
    String _facebook$protocol="_facebook$protocol";
    //支持的推流协议
    String _facebook$protocolSupport="_facebook$protocolSupport";
    //推流地址
    String _facebook$pushUrl="_facebook$pushUrl";
    //Facebook token
    String _facebook$token="_facebook$token";
    //accessToken
    String _facebook$accessToken="_facebook$accessToken";
    //Facebook title
    String _facebook$title = "_facebook$title";
    //隐私
    String _facebook$privacy = "_facebook$privacy";
    //可用的隐私
    String _facebook$privacySupport = "_facebook$privacySupport";
    //Facebook account
    String _facebook$account="_facebook$account";
    //发布目标的id
    String _facebook$pubId="_facebook$pubId";
    //发布目标的名称
    String _facebook$pubName="_facebook$pubName";
    //发布目标的类型
    String _facebook$pubType="_facebook$pubType";

    /// 输出设置
    //自动清晰度是否可用
    String _facebook$autoDefinitionAble="_facebook$autoDefinitionAble";
    //自动清晰度是否可用的可用列表
    String _facebook$autoDefinitionAbleSupport="_facebook$autoDefinitionAbleSupport";
    //拍摄清晰度的设置
    String _facebook$definition="_facebook$definition";
    //支持的拍摄清晰度列表
    String _facebook$definitionSupport="_facebook$definitionSupport";
    //拍摄帧率的设置
    String _facebook$fps="_facebook$fps";
    //支持的拍摄帧率列表
    String _facebook$fpsSupport="_facebook$fpsSupport";
    //是否打开稳像
    String _facebook$steadyAble="_facebook$steadyAble";
    //是否打开稳像的支持状态
    String _facebook$steadyAbleSupport="_facebook$steadyAbleSupport";
    //稳像方向
    String _facebook$steadyOrientation="_facebook$steadyOrientation";
    //稳像方向的支持列表
    String _facebook$steadyOrientationSupport="_facebook$steadyOrientationSupport";
    //Ai模式
    String _facebook$aiMode="_facebook$aiMode";
    //支持的Ai模式
    String _facebook$aiModeSupport="_facebook$aiModeSupport";
    //编码类型设置
    String _facebook$encode="_facebook$encode";
    //编码类型支持
    String _facebook$encodeSupport="_facebook$encodeSupport";
    //画面比例
    String _facebook$aspectRatio="_facebook$aspectRatio";
    //支持的画面比例
    String _facebook$aspectRatioSupport="_facebook$aspectRatioSupport";

    /// 专业版
    String _facebook$pro="_facebook$pro";
    //设置全部专业选项的取值
    String _facebook$pro$all="_facebook$pro$all";
    //专业版iSO
    String _facebook$pro$iso="_facebook$pro$iso";
    //iso支持
    String _facebook$pro$isoSupport="_facebook$pro$isoSupport";
    //自动曝光模式:iso
    String _facebook$pro$isoInAutoExposure="_facebook$pro$isoInAutoExposure";
    //自动曝光iso支持
    String _facebook$pro$isoInAutoExposureSupport="_facebook$pro$isoInAutoExposureSupport";
    //手动曝光模式:iso
    String _facebook$pro$isoInManualExposure="_facebook$pro$isoInManualExposure";
    //手动曝光模式iso支持
    String _facebook$pro$isoInManualExposureSupport="_facebook$pro$isoInManualExposureSupport";
    //白平衡
    String _facebook$pro$whiteBalance="_facebook$pro$whiteBalance";
    //白平衡支持
    String _facebook$pro$whiteBalanceSupport="_facebook$pro$whiteBalanceSupport";
    //专业版曝光补偿
    String _facebook$pro$exposureCompensation="_facebook$pro$exposureCompensation";
    //专业版曝光补偿支持
    String _facebook$pro$exposureCompensationSupport="_facebook$pro$exposureCompensationSupport";
    //专业版曝光时间
    String _facebook$pro$exposureTime="_facebook$pro$exposureTime";
    //专业版曝光时间支持
    String _facebook$pro$exposureTimeSupport="_facebook$pro$exposureTimeSupport";
    //专业版曝光模式
    String _facebook$pro$exposureType="_facebook$pro$exposureType";
    //专业版曝光模式支持
    String _facebook$pro$exposureTypeSupport="_facebook$pro$exposureTypeSupport";
    //专业版拼接距离
    String _facebook$pro$stitchDistance="_facebook$pro$stitchDistance";
    //专业版拼接距离支持
    String _facebook$pro$stitchDistanceSupport="_facebook$pro$stitchDistanceSupport";
    //专业版最大拼接距离
    String _facebook$pro$stitchDistanceMax="_facebook$pro$stitchDistanceMax";

    /// captureTypelist
    String _facebook$captureType = "_facebook$captureType";
    /**
     * Support companion for captureType. Capture-type names appear only in this unprefixed set;
     * the panorama and screen sets have no form of them.
     */
    String _facebook$captureTypeSupport="_facebook$captureTypeSupport";

    /// resolution
    String _facebook$resolution="_facebook$resolution";
    /**
     * Resolution pair for the unprefixed set. The panorama and screen sets carry their own
     * resolution pairs, so a lookup must use the name of the matching set.
     */
    String _facebook$resolutionSupport="_facebook$resolutionSupport";

    /**
     * Splitting on "$" gives three segments ("_facebook", "rtsp", "definitionSupport"), so this is
     * a separate name from "_facebook$definitionSupport" and must be looked up on its own. The
     * panorama and screen sets repeat the same extra "rtsp" segment.
     */
    String _facebook$rtsp$definitionSupport = "_facebook$rtsp$definitionSupport"; //RTSP拍摄清晰度支持
}
