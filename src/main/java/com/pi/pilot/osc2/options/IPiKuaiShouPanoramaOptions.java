package com.pi.pilot.osc2.options;

/**
 * kuaiShou 参数，键名以 panorama 为中缀
 */
public interface IPiKuaiShouPanoramaOptions {
  /**
   * kuaiShou 方案 中 2K/4K 的高品质（兼容 android）/hls及区间
   */
  String _kuaiShou$panorama$4K_quality$bitrate = "_kuaiShou$panorama$4K_quality$bitrate";
  /**
   * Paired "Support" key for the value key above. Every "...Support" constant in this interface
   * follows that rule. Where a stem exists both here and in IPiKuaiShouOptions it is spelled the
   * same, so a stem renamed there needs the same change here and in the screen interface to stay
   * aligned.
   */
  String _kuaiShou$panorama$4K_quality$bitrateSupport = "_kuaiShou$panorama$4K_quality$bitrateSupport";
  /**
   * kuaiShou 方案 中 8k 参数 方案 android（暂缓使用）/hls及区间
   */
  String _kuaiShou$panorama$8k$bitrate = "_kuaiShou$panorama$8k$bitrate";
  /**
   * Uppercase "4K" above and lowercase "8k" here are part of the key text. A change of case yields
   * a different key.
   */
  String _kuaiShou$panorama$8k$bitrateSupport = "_kuaiShou$panorama$8k$bitrateSupport";
  /**
   * kuaiShou 8k 参数 方案 convinience（主要使用）/hls及区间
   */
  String _kuaiShou$panorama$8k_2$bitrate = "_kuaiShou$panorama$8k_2$bitrate";
  String _kuaiShou$panorama$8k_2$bitrateSupport = "_kuaiShou$panorama$8k_2$bitrateSupport";
  /**
   * kuaiShou 当前的 bitrateMap 中当前 1080p 的bitrate（android使用）/实际值和可选区间
   */
  String _kuaiShou$panorama$_1080Bitrate = "_kuaiShou$panorama$_1080Bitrate";
  /**
   * "_1080Bitrate" carries the resolution in its last segment with a leading underscore. The
   * bitrate keys above nest it instead, as in "$8k$bitrate".
   */
  String _kuaiShou$panorama$_1080BitrateSupport = "_kuaiShou$panorama$_1080BitrateSupport";
  /**
   * kuaiShou 当前 bitrateMap 中当前 2K/4K 的bitrate/实际值和可选区间
   */
  String _kuaiShou$panorama$_4kBitrate = "_kuaiShou$panorama$_4kBitrate";
  String _kuaiShou$panorama$_4kBitrateSupport = "_kuaiShou$panorama$_4kBitrateSupport";
  /**
   * kuaiShou 当前 bitrateMap 中当前 720p 的bitrate（android使用）/实际值和可选区间
   */
  String _kuaiShou$panorama$_720Bitrate = "_kuaiShou$panorama$_720Bitrate";
  String _kuaiShou$panorama$_720BitrateSupport = "_kuaiShou$panorama$_720BitrateSupport";
  /**
   * kuaiShou aiMode 主要是来自于 图像算法 中的 HDR_MODE 的数组串进行获取的【主要来自于 BLUR_MODE】/实际数组（字符串）/和全部数组
   */
  String _kuaiShou$panorama$aiMode = "_kuaiShou$panorama$aiMode";
  String _kuaiShou$panorama$aiModeSupport = "_kuaiShou$panorama$aiModeSupport";
  /**
   * kuaiShou aspectRatio 当前的拍摄比例 / _4_3,_16_9/(实际全部数组)
   */
  String _kuaiShou$panorama$aspectRatio = "_kuaiShou$panorama$aspectRatio";
  String _kuaiShou$panorama$aspectRatioSupport = "_kuaiShou$panorama$aspectRatioSupport";
  /**
   * kuaiShou 直播视频 是否开启 自动高清模式 / 开启的常见为"4K_quality" / 真假
   */
  String _kuaiShou$panorama$autoDefinitionAble = "_kuaiShou$panorama$autoDefinitionAble";
  String _kuaiShou$panorama$autoDefinitionAbleSupport = "_kuaiShou$panorama$autoDefinitionAbleSupport";
  /**
   * kuaiShou 设置清晰度 bitrate / json对象格式 {'4K': 'HIGH', '1080P': 'HIGH', ...}
   */
  String _kuaiShou$panorama$bitrateMap = "_kuaiShou$panorama$bitrateMap";
  /**
   * This bitrateMap pair exists here and in the screen interface but not in IPiKuaiShouOptions.
   */
  String _kuaiShou$panorama$bitrateMapSupport = "_kuaiShou$panorama$bitrateMapSupport";
  /**
   * kuaiShou 直播分辨率比率 常见为 "4K_quality" 等字符串(后台配置可自定义) /字符串〉
   */
  String _kuaiShou$panorama$definition = "_kuaiShou$panorama$definition";
  String _kuaiShou$panorama$definitionSupport = "_kuaiShou$panorama$definitionSupport";
  /**
   * kuaiShou encode 方案 常见为'H.264', android 好像没有，
   * 而以前 ios有此参数
   */
  String _kuaiShou$panorama$encode = "_kuaiShou$panorama$encode";
  String _kuaiShou$panorama$encodeSupport = "_kuaiShou$panorama$encodeSupport";
  /**
   * kuaiShou fps 常见值为 30，60 等等
   */
  String _kuaiShou$panorama$fps = "_kuaiShou$panorama$fps";
  String _kuaiShou$panorama$fpsSupport = "_kuaiShou$panorama$fpsSupport";
  /**
   * kuaiShou 高码率模式【主要来自于  highBitrate 和 standard_bitrate 】 /开启 关闭
   */
  String _kuaiShou$panorama$highBitrate = "_kuaiShou$panorama$highBitrate";
  String _kuaiShou$panorama$highBitrateSupport = "_kuaiShou$panorama$highBitrateSupport";
  /**
   * Prefix of the manual parameter subgroup. The keys below add one more segment, e.g.
   * "_kuaiShou$panorama$pro$iso". These are compile-time constants copied into callers, so a
   * changed value needs those callers recompiled.
   */
  String _kuaiShou$panorama$pro = "_kuaiShou$panorama$pro";
  /**
   * kuaiShou 当前的 手动 参数，全部返回：例如：json 格式
   */
  String _kuaiShou$panorama$pro$all = "_kuaiShou$panorama$pro$all";
  /**
   * kuaiShou 曝光补偿参数_ev / 实际浮点值
   */
  String _kuaiShou$panorama$pro$exposureCompensation = "_kuaiShou$panorama$pro$exposureCompensation";
  String _kuaiShou$panorama$pro$exposureCompensationSupport = "_kuaiShou$panorama$pro$exposureCompensationSupport";
  /**
   * kuaiShou 拍摄快门参数 / 当前实际浮点值和全部快门的精确实际浮点值表示
   */
  String _kuaiShou$panorama$pro$exposureTime = "_kuaiShou$panorama$pro$exposureTime";
  String _kuaiShou$panorama$pro$exposureTimeSupport = "_kuaiShou$panorama$pro$exposureTimeSupport";
  /**
   * kuaiShou 拍摄快门参数类型 / MANUAL, AUTO
   */
  String _kuaiShou$panorama$pro$exposureType = "_kuaiShou$panorama$pro$exposureType";
  String _kuaiShou$panorama$pro$exposureTypeSupport = "_kuaiShou$panorama$pro$exposureTypeSupport";
  /**
   * kuaiShou iso / 【 isoInAutoExposure 最大值 至 isoInManualExposure 中最小 】
   */
  String _kuaiShou$panorama$pro$iso = "_kuaiShou$panorama$pro$iso";
  /**
   * kuaiShou isoInAutoExposure 最大值和isoInManualExposure 中最小 / 当前的自动模式的最小iso
   */
  String _kuaiShou$panorama$pro$isoInAutoExposure = "_kuaiShou$panorama$pro$isoInAutoExposure";
  String _kuaiShou$panorama$pro$isoInAutoExposureSupport = "_kuaiShou$panorama$pro$isoInAutoExposureSupport";
  /**
   * kuaiShou 获取当前手动模式的iso实际值 / 例如： 50
   */
  String _kuaiShou$panorama$pro$isoInManualExposure = "_kuaiShou$panorama$pro$isoInManualExposure";
  String _kuaiShou$panorama$pro$isoInManualExposureSupport = "_kuaiShou$panorama$pro$isoInManualExposureSupport";
  /**
   * kuaiShou isoSupport 设置当前手动模式下iso的实际可取的范围 / 全部需要显示 iso 实际范围
   */
  String _kuaiShou$panorama$pro$isoSupport = "_kuaiShou$panorama$pro$isoSupport";
  /**
   * kuaiShou 拼接距离: stitchDistance / METER , INFINITY
   */
  String _kuaiShou$panorama$pro$stitchDistance = "_kuaiShou$panorama$pro$stitchDistance";
  /**
   * kuaiShou 拼接距离 Max: stitchDistanceMax
   */
  String _kuaiShou$panorama$pro$stitchDistanceMax = "_kuaiShou$panorama$pro$stitchDistanceMax";
  /**
   * kuaiShou 拼接距离 可选范围: stitchDistanceSupport
   */
  String _kuaiShou$panorama$pro$stitchDistanceSupport = "_kuaiShou$panorama$pro$stitchDistanceSupport";
  /**
   * kuaiShou 白平衡: whiteBalance
   *
   * AUTO : GENERATED_WHITEBALANCE_AUTO, CLOUDY : GENERATED_WHITEBALANCE_CLOUDY,
   * CUSTOM : GENERATED_WHITEBALANCE_CUSTOM, SHADOW : GENERATED_WHITEBALANCE_SHADOW,
   * SUNNY : GENERATED_WHITEBALANCE_SUNNY, TWILIGHT : GENERATED_WHITEBALANCE_TWILIGHT, UNDERWATER : GENERATED_WHITEBALANCE_UNDERWATER
   */
  String _kuaiShou$panorama$pro$whiteBalance = "_kuaiShou$panorama$pro$whiteBalance";
  /**
   * kuaiShou 白平衡范围 可选范围: whiteBalanceSupport
   */
  String _kuaiShou$panorama$pro$whiteBalanceSupport = "_kuaiShou$panorama$pro$whiteBalanceSupport";
  /**
   * kuaiShou resolution / 输出分辨率
   */
  String _kuaiShou$panorama$resolution = "_kuaiShou$panorama$resolution";
  String _kuaiShou$panorama$resolutionSupport = "_kuaiShou$panorama$resolutionSupport";
  /**
   * This is the only key here with an "rtsp" segment. The interface holds only its Support form.
   */
  String _kuaiShou$panorama$rtsp$definitionSupport = "_kuaiShou$panorama$rtsp$definitionSupport";
  /**
   * kuaiShou 平滑码率模式 【主要来自于 standart_bitrate】 OFF开启 / ON开启 OFF的
   */
  String _kuaiShou$panorama$smoothBitrate = "_kuaiShou$panorama$smoothBitrate";
  String _kuaiShou$panorama$smoothBitrateSupport = "_kuaiShou$panorama$smoothBitrateSupport";
  /**
   * kuaiShou 重新编码格式 【主要来自于 standart_bitrate】默认 OFF开启 OFF的
   */
  String _kuaiShou$panorama$standardBitrate = "_kuaiShou$panorama$standardBitrate";
  String _kuaiShou$panorama$standardBitrateSupport = "_kuaiShou$panorama$standardBitrateSupport";
  /**
   * kuaiShou steadyAble / OFF：不需要防抖,  /  ON：采用手持防抖  / POWERSAVE：电池模式
   */
  String _kuaiShou$panorama$steadyAble = "_kuaiShou$panorama$steadyAble";
  String _kuaiShou$panorama$steadyAbleSupport = "_kuaiShou$panorama$steadyAbleSupport";
  /**
   * kuaiShou steadyOrientation / CUSTOM : 用户自定义模式,  / AUTO : 全局模式  / LOCK : 锁定模式
   */
  String _kuaiShou$panorama$steadyOrientation = "_kuaiShou$panorama$steadyOrientation";
  /**
   * Last pair of the interface. IPiKuaiShouOptions also has title, token, push and account keys,
   * and none of them has a panorama form here.
   */
  String _kuaiShou$panorama$steadyOrientationSupport = "_kuaiShou$panorama$steadyOrientationSupport";
}
