package com.pi.pilot.osc2.options;

/**
 * Keys for kuaiShou options. All start with "_kuaiShou" and add segments joined by "$". Each value
 * equals its field name, so a rename must change both. As interface fields they are compile-time
 * constants copied into callers, which need recompiling when a value changes.
 */
public interface IPiKuaiShouOptions {
  /**
   * Root prefix. The panorama and screen interfaces reuse the same stems with one more segment
   * after it, so their keys never equal the ones here.
   */
  String _kuaiShou = "_kuaiShou";
  /**
   * kuaiShou 方案 中 2K/4K 的高品质（兼容android）/hls及区间
   */
  String _kuaiShou$4K_quality$bitrate = "_kuaiShou$4K_quality$bitrate";
  /**
   * Paired key made by appending "Support" to the value key above. The same rule holds for every
   * "...Support" constant in this interface.
   */
  String _kuaiShou$4K_quality$bitrateSupport = "_kuaiShou$4K_quality$bitrateSupport";
  /**
   * kuaiShou 方案 中 8k 参数 方案 android（暂缓使用）/hls及区间
   */
  String _kuaiShou$8k$bitrate = "_kuaiShou$8k$bitrate";
  /**
   * Uppercase "4K" above and lowercase "8k" here are part of the key text. Changing the case gives
   * a different key.
   */
  String _kuaiShou$8k$bitrateSupport = "_kuaiShou$8k$bitrateSupport";
  /**
   * kuaiShou 8k 参数 方案 convinience（主要使用）/hls及区间
   */
  String _kuaiShou$8k_2$bitrate = "_kuaiShou$8k_2$bitrate";
  /**
   * The "8k_2" segment keeps this pair apart from the "8k" pair above. The two pairs differ only
   * in that segment.
   */
  String _kuaiShou$8k_2$bitrateSupport = "_kuaiShou$8k_2$bitrateSupport";
  /**
   * kuaiShou 当前的 bitrateMap 中当前 1080p 的bitrate（android使用）/实际值和可选区间
   */
  String _kuaiShou$_1080Bitrate = "_kuaiShou$_1080Bitrate";
  /**
   * Here the resolution sits in the last segment with a leading underscore ("_1080Bitrate"). The
   * keys above nest it instead, as in "$8k$bitrate".
   */
  String _kuaiShou$_1080BitrateSupport = "_kuaiShou$_1080BitrateSupport";
  /**
   * kuaiShou 当前 bitrateMap 中当前 2K/4K 的bitrate/实际值和可选区间
   */
  String _kuaiShou$_4kBitrate = "_kuaiShou$_4kBitrate";
  String _kuaiShou$_4kBitrateSupport = "_kuaiShou$_4kBitrateSupport";
  /**
   * kuaiShou 当前 bitrateMap 中当前 720p 的bitrate（android使用）/实际值和可选区间
   */
  String _kuaiShou$_720Bitrate = "_kuaiShou$_720Bitrate";
  String _kuaiShou$_720BitrateSupport = "_kuaiShou$_720BitrateSupport";
  /**
   * kuaiShou 直播 Token
   */
  String _kuaiShou$accessToken = "_kuaiShou$accessToken";
  /**
   * kuaiShou 直播账号标识（新）/JSON格式/PiKuaiShouAccount
   */
  String _kuaiShou$account = "_kuaiShou$account";
  /**
   * kuaiShou aiMode 主要是来自于图片算法 上面的 HDR_MODE 的数组串进行获取的【主要来自于 BLUR_MODE】/实际数组（字符串）/和全部数组
   */
  String _kuaiShou$aiMode = "_kuaiShou$aiMode";
  String _kuaiShou$aiModeSupport = "_kuaiShou$aiModeSupport";
  /**
   * kuaiShou aspectRatio 当前的拍摄比例 / _4_3,_16_9/(实际全部数组)
   */
  String _kuaiShou$aspectRatio = "_kuaiShou$aspectRatio";
  String _kuaiShou$aspectRatioSupport = "_kuaiShou$aspectRatioSupport";
  /**
   * kuaiShou 直播视频 是否开启 自动高清模式 （新） 开启的常见为"4K_quality" / 真假
   */
  String _kuaiShou$autoDefinitionAble = "_kuaiShou$autoDefinitionAble";
  String _kuaiShou$autoDefinitionAbleSupport = "_kuaiShou$autoDefinitionAbleSupport";
  /**
   * kuaiShou captureType【主要来自于 capute_mode】  / CAPUTURE : 拍照, TIMELAPSE : 定时拍摄, RECORD : 视频, TIMELAPSE_GPS : 自主拍摄
   */
  String _kuaiShou$captureType = "_kuaiShou$captureType";
  String _kuaiShou$captureTypeSupport = "_kuaiShou$captureTypeSupport";
  /**
   * kuaiShou 直播分辨率比率 常见为 "4K_quality" 等字符串(后台配置可自定义)(新) /字符串〉
   */
  String _kuaiShou$definition = "_kuaiShou$definition";
  String _kuaiShou$definitionSupport = "_kuaiShou$definitionSupport";
  /**
   * kuaiShou encode 方案 常见为'H.264', android 好像没有， 而以前 ios有此参数
   */
  String _kuaiShou$encode = "_kuaiShou$encode";
  String _kuaiShou$encodeSupport = "_kuaiShou$encodeSupport";
  /**
   * kuaiShou fps 常见值为 30，60 等等
   */
  String _kuaiShou$fps = "_kuaiShou$fps";
  String _kuaiShou$fpsSupport = "_kuaiShou$fpsSupport";
  /**
   * kuaiShou 高码率模式【主要来自于 highBitrate和 standard_bitrate 】 /开启 关闭
   */
  String _kuaiShou$highBitrate = "_kuaiShou$highBitrate";
  String _kuaiShou$highBitrateSupport = "_kuaiShou$highBitrateSupport";
  /**
   * kuaiShou 当前是否是 上传到 快手商铺 / true/false
   */
  String _kuaiShou$isShop = "_kuaiShou$isShop";
  String _kuaiShou$isShopSupport = "_kuaiShou$isShopSupport";
  /**
   * Prefix of the manual parameter subgroup. The keys below add a third segment, such as
   * "_kuaiShou$pro$iso".
   */
  String _kuaiShou$pro = "_kuaiShou$pro";
  /**
   * kuaiShou pro 当前的 手动 参数，全部返回：例如：json 格式
   */
  String _kuaiShou$pro$all = "_kuaiShou$pro$all";
  /**
   * kuaiShou 曝光补偿参数_ev / 实际浮点值
   */
  String _kuaiShou$pro$exposureCompensation = "_kuaiShou$pro$exposureCompensation";
  String _kuaiShou$pro$exposureCompensationSupport = "_kuaiShou$pro$exposureCompensationSupport";
  /**
   * kuaiShou 拍摄快门参数 / 当前实际浮点值和全部快门的精确实际浮点值表示
   */
  String _kuaiShou$pro$exposureTime = "_kuaiShou$pro$exposureTime";
  String _kuaiShou$pro$exposureTimeSupport = "_kuaiShou$pro$exposureTimeSupport";
  /**
   * kuaiShou 拍摄快门参数类型 / MANUAL, AUTO
   */
  String _kuaiShou$pro$exposureType = "_kuaiShou$pro$exposureType";
  String _kuaiShou$pro$exposureTypeSupport = "_kuaiShou$pro$exposureTypeSupport";
  /**
   * kuaiShou isoInAutoExposure 最大值和isoInManualExposure 中最小 / 获取全部 ISO 的范围
   */
  String _kuaiShou$pro$iso = "_kuaiShou$pro$iso";
  /**
   * kuaiShou isoInAutoExposure 最大值和isoInManualExposure 中最小 / 当前的自动模式的最小iso
   */
  String _kuaiShou$pro$isoInAutoExposure = "_kuaiShou$pro$isoInAutoExposure";
  String _kuaiShou$pro$isoInAutoExposureSupport = "_kuaiShou$pro$isoInAutoExposureSupport";
  /**
   * kuaiShou 获取当前手动模式的iso实际值 / 例如： 50
   */
  String _kuaiShou$pro$isoInManualExposure = "_kuaiShou$pro$isoInManualExposure";
  String _kuaiShou$pro$isoInManualExposureSupport = "_kuaiShou$pro$isoInManualExposureSupport";
  /**
   * kuaiShou isoSupport 设置当前手动模式下iso的实际可取的范围 / 全部需要显示 iso 实际范围
   */
  String _kuaiShou$pro$isoSupport = "_kuaiShou$pro$isoSupport";
  /**
   * kuaiShou 拼接距离: stitchDistance / METER , INFINITY
   */
  String _kuaiShou$pro$stitchDistance = "_kuaiShou$pro$stitchDistance";
  /**
   * kuaiShou 拼接距离 Max: stitchDistanceMax
   */
  String _kuaiShou$pro$stitchDistanceMax = "_kuaiShou$pro$stitchDistanceMax";
  /**
   * kuaiShou 拼接距离 可选范围: stitchDistanceSupport
   */
  String _kuaiShou$pro$stitchDistanceSupport = "_kuaiShou$pro$stitchDistanceSupport";
  /**
   * kuaiShou 白平衡: whiteBalance / AUTO, CUSTOM
   */
  String _kuaiShou$pro$whiteBalance = "_kuaiShou$pro$whiteBalance";
  /**
   * kuaiShou 白平衡范围 可选范围: whiteBalanceSupport
   */
  String _kuaiShou$pro$whiteBalanceSupport = "_kuaiShou$pro$whiteBalanceSupport";
  /**
   * kuaiShou protocol 支持 'AUTO，'HLS', 'RTMP'等
   */
  String _kuaiShou$protocol = "_kuaiShou$protocol";
  String _kuaiShou$protocolSupport = "_kuaiShou$protocolSupport";
  /**
   * kuaiShou 直播推流秘钥 新版直播大流 /字符串
   */
  String _kuaiShou$pushKey = "_kuaiShou$pushKey";
  /**
   * kuaiShou 直播地址 采集直播流地址 /字符串
   */
  String _kuaiShou$pushUrl = "_kuaiShou$pushUrl";
  /**
   * kuaiShou 录制文件是否存盘 保存到相册 / 字符串
   */
  String _kuaiShou$recordFileAble = "_kuaiShou$recordFileAble";
  /**
   * kuaiShou 当前resolution 和 所支持的resolutionSupport_2k,_4k, 等等
   */
  String _kuaiShou$resolution = "_kuaiShou$resolution";
  String _kuaiShou$resolutionSupport = "_kuaiShou$resolutionSupport";
  /**
   * This is the only key here with an "rtsp" segment. The interface holds only this Support form
   * of that stem.
   */
  String _kuaiShou$rtsp$definitionSupport = "_kuaiShou$rtsp$definitionSupport";
  /**
   * kuaiShou 平滑码率模式 【主要来自于 standart_bitrate】 OFF开启 / ON开启 OFF的
   */
  String _kuaiShou$smoothBitrate = "_kuaiShou$smoothBitrate";
  String _kuaiShou$smoothBitrateSupport = "_kuaiShou$smoothBitrateSupport";
  /**
   * kuaiShou 第二直播大流 / 字符串
   */
  String _kuaiShou$splitPushKey = "_kuaiShou$splitPushKey";
  /**
   * kuaiShou 重新编码格式 【主要来自于 standart_bitrate】默认 OFF开启 OFF的
   */
  String _kuaiShou$standardBitrate = "_kuaiShou$standardBitrate";
  String _kuaiShou$standardBitrateSupport = "_kuaiShou$standardBitrateSupport";
  /**
   * kuaiShou steadyAble
   */
  String _kuaiShou$steadyAble = "_kuaiShou$steadyAble";
  String _kuaiShou$steadyAbleSupport = "_kuaiShou$steadyAbleSupport";
  /**
   * kuaiShou steadyOrientation
   */
  String _kuaiShou$steadyOrientation = "_kuaiShou$steadyOrientation";
  String _kuaiShou$steadyOrientationSupport = "_kuaiShou$steadyOrientationSupport";
  /**
   * kuaiShou 视频标题 标题, / 字符串
   */
  String _kuaiShou$title = "_kuaiShou$title";
  String _kuaiShou$titleSupport = "_kuaiShou$titleSupport";
  /**
   * kuaiShou Token / 字符串
   */
  String _kuaiShou$token = "_kuaiShou$token";
}
