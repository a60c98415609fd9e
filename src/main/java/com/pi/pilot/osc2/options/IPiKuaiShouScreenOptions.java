package com.pi.pilot.osc2.options;

/**
 * kuaiShou 参数，键名以 screen 为中缀
 */
public interface IPiKuaiShouScreenOptions {
  /**
   * kuaiShou 方案 中 2K/4K 的高品质（兼容 android）/hls及区间
   */
  String _kuaiShou$screen$4K_quality$bitrate = "_kuaiShou$screen$4K_quality$bitrate";
  /**
   * Paired "Support" key for the value key above. All "...Support" constants here follow that
   * rule. The stems match the panorama interface with "screen" in place of "panorama", so a stem
   * changed in one list should be changed in the other.
   */
  String _kuaiShou$screen$4K_quality$bitrateSupport = "_kuaiShou$screen$4K_quality$bitrateSupport";
  /**
   * kuaiShou 方案 中 8k 参数 方案 android（暂缓使用）/hls及区间
   */
  String _kuaiShou$screen$8k$bitrate = "_kuaiShou$screen$8k$bitrate";
  /**
   * Uppercase "4K" above and lowercase "8k" here are part of the key text. Changing the case gives
   * a different key.
   */
  String _kuaiShou$screen$8k$bitrateSupport = "_kuaiShou$screen$8k$bitrateSupport";
  /**
   * kuaiShou 8k 参数 方案 convinience（主要使用）/hls及区间
   */
  String _kuaiShou$screen$8k_2$bitrate = "_kuaiShou$screen$8k_2$bitrate";
  String _kuaiShou$screen$8k_2$bitrateSupport = "_kuaiShou$screen$8k_2$bitrateSupport";
  /**
   * kuaiShou 当前的 bitrateMap 中当前 1080p 的bitrate（android使用）/实际值和可选区间
   */
  String _kuaiShou$screen$_1080Bitrate = "_kuaiShou$screen$_1080Bitrate";
  /**
   * "_1080Bitrate" keeps the resolution in its last segment with a leading underscore. The keys
   * above nest it instead, as in "$8k$bitrate".
   */
  String _kuaiShou$screen$_1080BitrateSupport = "_kuaiShou$screen$_1080BitrateSupport";
  /**
   * kuaiShou 当前 bitrateMap 中当前 2K/4K 的bitrate/实际值和可选区间
   */
  String _kuaiShou$screen$_4kBitrate = "_kuaiShou$screen$_4kBitrate";
  String _kuaiShou$screen$_4kBitrateSupport = "_kuaiShou$screen$_4kBitrateSupport";
  /**
   * kuaiShou 当前 bitrateMap 中当前 720p 的bitrate（android使用）/实际值和可选区间
   */
  String _kuaiShou$screen$_720Bitrate = "_kuaiShou$screen$_720Bitrate";
  String _kuaiShou$screen$_720BitrateSupport = "_kuaiShou$screen$_720BitrateSupport";
  /**
   * kuaiShou aiMode 主要是来自于 图像算法 中的 HDR_MODE 的数组串进行获取的【主要来自于 BLUR_MODE】/实际数组（字符串）/和全部数组
   */
  String _kuaiShou$screen$aiMode = "_kuaiShou$screen$aiMode";
  String _kuaiShou$screen$aiModeSupport = "_kuaiShou$screen$aiModeSupport";
  /**
   * kuaiShou aspectRatio 当前的拍摄比例 / _4_3,_16_9/(实际全部数组)
   */
  String _kuaiShou$screen$aspectRatio = "_kuaiShou$screen$aspectRatio";
  String _kuaiShou$screen$aspectRatioSupport = "_kuaiShou$screen$aspectRatioSupport";
  /**
   * kuaiShou 直播视频 是否开启 自动高清模式 / 开启的常见为"4K_quality" / 真假
   */
  String _kuaiShou$screen$autoDefinitionAble = "_kuaiShou$screen$autoDefinitionAble";
  String _kuaiShou$screen$autoDefinitionAbleSupport = "_kuaiShou$screen$autoDefinitionAbleSupport";
  /**
   * kuaiShou 设置清晰度 bitrate / json对象格式 {'4K': 'HIGH', '1080P': 'HIGH', ...}
   */
  String _kuaiShou$screen$bitrateMap = "_kuaiShou$screen$bitrateMap";
  /**
   * Like the panorama interface, this one has a bitrateMap pair, which IPiKuaiShouOptions lacks.
   */
  String _kuaiShou$screen$bitrateMapSupport = "_kuaiShou$screen$bitrateMapSupport";
  /**
   * kuaiShou 直播分辨率比率 常见为 "4K_quality" 等字符串(后台配置可自定义) /字符串〉
   */
  String _kuaiShou$screen$definition = "_kuaiShou$screen$definition";
  String _kuaiShou$screen$definitionSupport = "_kuaiShou$screen$definitionSupport";
  /**
   * kuaiShou encode 方案 常见为'H.264', android 好像没有，而以前 ios有此参数
   */
  String _kuaiShou$screen$encode = "_kuaiShou$screen$encode";
  String _kuaiShou$screen$encodeSupport = "_kuaiShou$screen$encodeSupport";
  /**
   * kuaiShou fps 常见值为 30，60 等等
   */
  String _kuaiShou$screen$fps = "_kuaiShou$screen$fps";
  String _kuaiShou$screen$fpsSupport = "_kuaiShou$screen$fpsSupport";
  /**
   * kuaiShou 高码率模式【主要来自于highBitrate和 standard_bitrate 】 /开启 关闭
   */
  String _kuaiShou$screen$highBitrate = "_kuaiShou$screen$highBitrate";
  String _kuaiShou$screen$highBitrateSupport = "_kuaiShou$screen$highBitrateSupport";
  /**
   * Prefix of the manual parameter subgroup. The keys below add one more segment, e.g.
   * "_kuaiShou$screen$pro$iso". As compile-time constants these values are copied into callers,
   * which need recompiling after a change.
   */
  String _kuaiShou$screen$pro = "_kuaiShou$screen$pro";
  /**
   * kuaiShou 当前的 手动 参数，全部返回：例如：json 格式
   */
  String _kuaiShou$screen$pro$all = "_kuaiShou$screen$pro$all";
  /**
   * kuaiShou 曝光补偿参数_ev / 实际浮点值
   */
  String _kuaiShou$screen$pro$exposureCompensation = "_kuaiShou$screen$pro$exposureCompensation";
  String _kuaiShou$screen$pro$exposureCompensationSupport = "_kuaiShou$screen$pro$exposureCompensationSupport";
  /**
   * kuaiShou 拍摄快门参数 / 当前实际浮点值和全部快门的精确实际浮点值表示
   */
  String _kuaiShou$screen$pro$exposureTime = "_kuaiShou$screen$pro$exposureTime";
  String _kuaiShou$screen$pro$exposureTimeSupport = "_kuaiShou$screen$pro$exposureTimeSupport";
  /**
   * kuaiShou 拍摄快门参数类型 / MANUAL, AUTO
   */
  String _kuaiShou$screen$pro$exposureType = "_kuaiShou$screen$pro$exposureType";
  String _kuaiShou$screen$pro$exposureTypeSupport = "_kuaiShou$screen$pro$exposureTypeSupport";
  /**
   * kuaiShou 获取当前手动模式的iso实际值 / 例如： 50
   */
  String _kuaiShou$screen$pro$iso = "_kuaiShou$screen$pro$iso";
  /**
   * kuaiShou isoInAutoExposure 最大值和isoInManualExposure 中最小 / 当前的自动模式的最小iso
   */
  String _kuaiShou$screen$pro$isoInAutoExposure = "_kuaiShou$screen$pro$isoInAutoExposure";
  String _kuaiShou$screen$pro$isoInAutoExposureSupport = "_kuaiShou$screen$pro$isoInAutoExposureSupport";
  /**
   * kuaiShou 获取当前手动模式的iso实际值 / 例如： 50
   */
  String _kuaiShou$screen$pro$isoInManualExposure = "_kuaiShou$screen$pro$isoInManualExposure";
  String _kuaiShou$screen$pro$isoInManualExposureSupport = "_kuaiShou$screen$pro$isoInManualExposureSupport";
  /**
   * kuaiShou isoSupport 设置当前手动模式下iso的实际可取的范围 / 全部需要显示 iso 实际范围
   */
  String _kuaiShou$screen$pro$isoSupport = "_kuaiShou$screen$pro$isoSupport";
  /**
   * kuaiShou 拼接距离: stitchDistance / METER , INFINITY
   */
  String _kuaiShou$screen$pro$stitchDistance = "_kuaiShou$screen$pro$stitchDistance";
  /**
   * kuaiShou 拼接距离 Max: stitchDistanceMax
   */
  String _kuaiShou$screen$pro$stitchDistanceMax = "_kuaiShou$screen$pro$stitchDistanceMax";
  /**
   * kuaiShou 拼接距离 可选范围: stitchDistanceSupport
   */
  String _kuaiShou$screen$pro$stitchDistanceSupport = "_kuaiShou$screen$pro$stitchDistanceSupport";
  /**
   * kuaiShou 白平衡: whiteBalance / AUTO, CUSTOM
   */
  String _kuaiShou$screen$pro$whiteBalance = "_kuaiShou$screen$pro$whiteBalance";
  /**
   * kuaiShou 白平衡范围 可选范围: whiteBalanceSupport
   */
  String _kuaiShou$screen$pro$whiteBalanceSupport = "_kuaiShou$screen$pro$whiteBalanceSupport";
  /**
   * kuaiShou resolution / 输出分辨率
   */
  String _kuaiShou$screen$resolution = "_kuaiShou$screen$resolution";
  String _kuaiShou$screen$resolutionSupport = "_kuaiShou$screen$resolutionSupport";
  /**
   * This is the only key here with an "rtsp" segment. Only its Support form is declared.
   */
  String _kuaiShou$screen$rtsp$definitionSupport = "_kuaiShou$screen$rtsp$definitionSupport";
  /**
   * kuaiShou 平滑码率模式 【主要来自于 standart_bitrate】 OFF开启 / ON开启 OFF的
   */
  String _kuaiShou$screen$smoothBitrate = "_kuaiShou$screen$smoothBitrate";
  String _kuaiShou$screen$smoothBitrateSupport = "_kuaiShou$screen$smoothBitrateSupport";
  /**
   * kuaiShou 重新编码格式 【主要来自于 standart_bitrate】默认 OFF开启 OFF的
   */
  String _kuaiShou$screen$standardBitrate = "_kuaiShou$screen$standardBitrate";
  String _kuaiShou$screen$standardBitrateSupport = "_kuaiShou$screen$standardBitrateSupport";
  /**
   * kuaiShou steadyAble / OFF：不需要防抖,  /  ON：采用手持防抖  / POWERSAVE：电池模式
   */
  String _kuaiShou$screen$steadyAble = "_kuaiShou$screen$steadyAble";
  String _kuaiShou$screen$steadyAbleSupport = "_kuaiShou$screen$steadyAbleSupport";
  /**
   * kuaiShou steadyOrientation / CUSTOM : 用户自定义模式,  / AUTO : 全局模式  / LOCK : 锁定模式
   */
  String _kuaiShou$screen$steadyOrientation = "_kuaiShou$screen$steadyOrientation";
  /**
   * Last pair of the interface. The set of stems here is the same as in the panorama interface.
   */
  String _kuaiShou$screen$steadyOrientationSupport = "_kuaiShou$screen$steadyOrientationSupport";
}
