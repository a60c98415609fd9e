package com.pi.pilot.osc2.options;

/**
 * Keys for interval capture options. The interface has no public modifier, so only types in
 * com.pi.pilot.osc2.options can use these constants. Every value spells the same text as its field
 * name, so a rename must change both to keep the name matching the key.
 */
interface IPiIntervalOptions {
  /**
   * Root prefix of this group. Every other key here starts with it and adds segments joined by
   * "$", e.g. "_itp" plus "$captureInterval". Interface fields are implicitly static final
   * compile-time constants, so callers hold copies of the text and need recompiling after any
   * change to it.
   */
  String _itp = "_itp";
  /**
   * 拍摄间隔 浮点类型
   */
  String _itp$captureInterval = "_itp$captureInterval";
  /**
   * 拍摄支持间隔 字符串数组类型
   */
  String _itp$captureIntervalSupport = "_itp$captureIntervalSupport";
  /**
   * 最大拍摄张数 整型
   */
  String _itp$captureNumber = "_itp$captureNumber";
  /**
   * 是否开启声音提示 真假类型
   */
  String _itp$countdownSoundAble = "_itp$countdownSoundAble";
  /**
   * 是否支持声音提示 真假类型
   */
  String _itp$countdownSoundAbleSupport = "_itp$countdownSoundAbleSupport";
  /**
   * 是否打开延时摄影 真假类型
   */
  String _itp$delayAble = "_itp$delayAble";
  /**
   * 是否支持延时摄影 真假类型
   */
  String _itp$delayAbleSupport = "_itp$delayAbleSupport";
  /**
   * 延时摄影的时间点 字符串类型
   */
  String _itp$delayTime = "_itp$delayTime";
  /**
   * 支持的延时摄影的时间点 字符串数组类型
   */
  String _itp$delayTimeSupport = "_itp$delayTimeSupport";
  /**
   * 文件格式 字符串类型 -- NORMAL ,RAW, BOTH = "NORMAL,RAW"
   */
  String _itp$fileFormat = "_itp$fileFormat";
  /**
   * 支持的文件格式  字符串数组类型 -- NORMAL ,RAW, BOTH = "NORMAL,RAW"
   */
  String _itp$fileFormatSupport = "_itp$fileFormatSupport";
  /**
   * 是否开启HDR 真假类型
   */
  String _itp$hdrAble = "_itp$hdrAble";
  /**
   * 是否支持HDR 真假类型
   */
  String _itp$hdrAbleSupport = "_itp$hdrAbleSupport";
  /**
   * 设置HDR(曝光包围)的段数 整型
   */
  String _itp$hdrCount = "_itp$hdrCount";
  /**
   * 支持的HDR(曝光包围)的段数  整型 -- 0代表关闭，不为0代表开启的段数
   */
  String _itp$hdrCountSupport = "_itp$hdrCountSupport";
  /**
   * Prefix of the manual parameter subgroup. The keys below add a third "$" segment, e.g.
   * "_itp$pro$iso". Each value key has a partner made by appending "Support" to the same text,
   * such as "_itp$pro$iso" and "_itp$pro$isoSupport".
   */
  String _itp$pro = "_itp$pro";
  /**
   * 所有当前的 RAW参数 JSON对象类型 -- 获取当前模式的所有 RAW参数
   */
  String _itp$pro$all = "_itp$pro$all";
  /**
   * 曝光补偿 浮点类型
   */
  String _itp$pro$exposureCompensation = "_itp$pro$exposureCompensation";
  /**
   * 支持的曝光补偿 数组类型
   */
  String _itp$pro$exposureCompensationSupport = "_itp$pro$exposureCompensationSupport";
  /**
   * 快门时间 字符串类型 -- 如 "1/60" 或 "2"
   */
  String _itp$pro$exposureTime = "_itp$pro$exposureTime";
  /**
   * 支持的快门时间 字符串数组类型 -- 如 "1/60" 或 "2"
   */
  String _itp$pro$exposureTimeSupport = "_itp$pro$exposureTimeSupport";
  /**
   * 曝光模式 字符串类型 -- AUTO, MANUAL
   */
  String _itp$pro$exposureType = "_itp$pro$exposureType";
  /**
   * 支持的曝光模式 字符串数组类型
   */
  String _itp$pro$exposureTypeSupport = "_itp$pro$exposureTypeSupport";
  /**
   * ISO  整型 -- 在AUTO模式下，为最小ISO值；在MANUAL模式下，为当前ISO值，值定为100
   */
  String _itp$pro$iso = "_itp$pro$iso";
  /**
   * ISO最小值  整型 -- 在AUTO模式下，ISO最小值；在MANUAL模式下，和上面的ISO值保持一致，值定为100
   */
  String _itp$pro$isoInAutoExposure = "_itp$pro$isoInAutoExposure";
  /**
   * 支持的ISO最小值范围  数组类型 -- 在AUTO模式下，ISO的范围，如[100, 6400]；在MANUAL模式下，值定为[100, 100]，值定为[100, 100]
   */
  String _itp$pro$isoInAutoExposureSupport = "_itp$pro$isoInAutoExposureSupport";
  /**
   * ISO最大值 整型 -- 在AUTO模式下，ISO最大值；在MANUAL模式下，和上面的ISO值保持一致，值定为100
   */
  String _itp$pro$isoInManualExposure = "_itp$pro$isoInManualExposure";
  /**
   * 支持的最大ISO范围 数组类型
   */
  String _itp$pro$isoInManualExposureSupport = "_itp$pro$isoInManualExposureSupport";
  /**
   * ISO最大范围 数组类型
   */
  String _itp$pro$isoSupport = "_itp$pro$isoSupport";
  /**
   * 拼接距离 浮点类型
   */
  String _itp$pro$stitchDistance = "_itp$pro$stitchDistance";
  /**
   * 拼接距离最大值 浮点类型 -- 最小距离为0，因此不再专门返回一个字段
   */
  String _itp$pro$stitchDistanceMax = "_itp$pro$stitchDistanceMax";
  /**
   * 拼接最大最小范围 数组类型 -- 使用WEB SDK
   */
  String _itp$pro$stitchDistanceSupport = "_itp$pro$stitchDistanceSupport";
  /**
   * 白平衡 字符串类型 -- 支持 AUTO, Cloudy, CUSTOM, Shadow, Sunny, Twilight, Underwater
   */
  String _itp$pro$whiteBalance = "_itp$pro$whiteBalance";
  /**
   * 支持的白平衡模式 字符串数组类型 -- 使用WEB SDK
   */
  String _itp$pro$whiteBalanceSupport = "_itp$pro$whiteBalanceSupport";
  /**
   * 拍摄分辨率 字符串类型
   */
  String _itp$resolution = "_itp$resolution";
  /**
   * 支持的拍摄分辨率 字符串数组类型
   */
  String _itp$resolutionSupport = "_itp$resolutionSupport";
  /**
   * 是否开启保留鱼眼照片 真假类型
   */
  String _itp$retainFishEye = "_itp$retainFishEye";
  /**
   * 是否支持保留鱼眼照片 真假类型
   */
  String _itp$retainFishEyeSupport = "_itp$retainFishEyeSupport";
  /**
   * 是否开启防抖 真假类型
   */
  String _itp$steadyAble = "_itp$steadyAble";
  /**
   * 是否支持防抖 真假类型
   */
  String _itp$steadyAbleSupport = "_itp$steadyAbleSupport";
  /**
   * 防抖状态 字符串类型 -- AUTO, LOCK, OFF, CUSTOM, PORTRAIT
   */
  String _itp$steadyOrientation = "_itp$steadyOrientation";
  /**
   * 支持的防抖状态 字符串数组类型
   */
  String _itp$steadyOrientationSupport = "_itp$steadyOrientationSupport";
  /**
   * 是否开启高级防抖 真假类型
   */
  String _itp$useOpticalFlow = "_itp$useOpticalFlow";
  /**
   * 是否支持高级防抖 真假类型
   */
  String _itp$useOpticalFlowSupport = "_itp$useOpticalFlowSupport";
  /**
   * 第一次延迟拍摄时间
   */
  String _itp$qryFirstDelayTime = "_itp$qryFirstDelayTime";
  /**
   * 第一次延迟拍摄可选区间
   */
  String _itp$qryFirstDelayTimeSupport = "_itp$qryFirstDelayTimeSupport";
  /**
   * 曝光充足后的延迟时常（激活作用）
   */
  String _itp$qrySecondDelayTime = "_itp$qrySecondDelayTime";
  /**
   * 曝光充足后的延迟时长可选区间
   */
  String _itp$qrySecondDelayTimeSupport = "_itp$qrySecondDelayTimeSupport";
  /**
   * 曝光充足后的延迟拍摄激活条件
   */
  String _itp$qryAble = "_itp$qryAble";
  /**
   * 曝光充足后的延迟拍摄激活条件可选区间
   */
  String _itp$qryAbleSupport = "_itp$qryAbleSupport";
}
