/*
 * Carries the tour-mode capture settings exchanged as JSON through Gson. One object holds both the
 * recording choices (file format, codec, resolution, frame rate, stabilisation, split storage) and
 * the still-capture controls (HDR, delay, timed shots, exposure, ISO, white balance). Each setting
 * is a current value plus a ...Support collection. The frame rate also has map forms: _tour$fpsMap
 * holds one string per string key, while _tour$fpsMapSupport lists the allowed strings for each
 * key. No method is declared, so toString falls back to Object's class-name-and-hash form. The
 * fields are read and written directly.
 */
package com.pi.pilot.osc2.options;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Every key matches its field name except the exposure-type list. The field
 * _tour$pro$exposureTypeSupport is bound to the key _tour$exposureTypeSupport, without the pro
 * segment, so the JSON must use that spelling or the list stays null. Related settings also differ
 * in type: _tour$pro$stitchDistanceMax is a String, but _tour$pro$stitchDistance is an int. A
 * value such as "3m" for the int field makes Gson parsing fail. Missing keys leave false, 0 or
 * null, and nothing here checks a current value against its Support list.
 */
public class PiRoamOption implements Serializable {
    // 当前设置的设备漫游文件格式
    @SerializedName(value = "_tour$fileFormat")
    public String _tour$fileFormat;
    // 当前设置的设备漫游文件格式可选数组
    @SerializedName(value = "_tour$fileFormatSupport")
    public List<String> _tour$fileFormatSupport;
    // 当前设置的设备漫游视频编码格式
    @SerializedName(value = "_tour$codec")
    public String _tour$codec;
    // 可选视频编码格式
    @SerializedName(value = "_tour$codecSupport")
    public List<String> _tour$codecSupport;
    // 当前设置的设备漫游视频尺寸
    @SerializedName(value = "_tour$resolution")
    public String _tour$resolution;
    // 可选视频尺寸
    @SerializedName(value = "_tour$resolutionSupport")
    public List<String> _tour$resolutionSupport;
    // 当前设置的设备漫游视频帧率/画幅
    @SerializedName(value = "_tour$fps")
    public String _tour$fps;
    // 可选视频帧率/画幅
    @SerializedName(value = "_tour$fpsSupport")
    public List<String> _tour$fpsSupport;
    // 当前设置的设备漫游视频帧率/画幅map
    @SerializedName(value = "_tour$fpsMap")
    public Map<String, String> _tour$fpsMap;
    // 当前设置的设备漫游帧率/画幅的map可选数组
    @SerializedName(value = "_tour$fpsMapSupport")
    public Map<String, List<String>> _tour$fpsMapSupport;
    // 当前设备漫游是否支持防抖模式
    @SerializedName(value = "_tour$steadyAble")
    public boolean _tour$steadyAble;
    // 当前设备漫游是否支持防抖模式 可选项
    @SerializedName(value = "_tour$steadyAbleSupport")
    public List<Boolean> _tour$steadyAbleSupport;
    // 当前设置的设备漫游视频防抖方式
    @SerializedName(value = "_tour$steadyOrientation")
    public String _tour$steadyOrientation;
    // 当前设置的设备漫游视频防抖方式可选数组
    @SerializedName(value = "_tour$steadyOrientationSupport")
    public List<String> _tour$steadyOrientationSupport;
    // 当前设置的设备漫游分段保存存储文件大小
    @SerializedName(value = "_tour$storageDivideValue")
    public String _tour$storageDivideValue;
    // 当前设置的设备漫游分段保存存储文件大小可选数组
    @SerializedName(value = "_tour$storageDivideValueSupport")
    public List<String> _tour$storageDivideValueSupport;
    // 当前设备漫游是否支持分段保存
    @SerializedName(value = "_tour$storageDivideAble")
    public boolean _tour$storageDivideAble;
    // 当前设备漫游是否支持分段保存可选数组
    @SerializedName(value = "_tour$storageDivideAbleSupport")
    public List<Boolean> _tour$storageDivideAbleSupport;
    // 当前设置的设备漫游最大拼接距离
    @SerializedName(value = "_tour$pro$stitchDistanceMax")
    public String _tour$pro$stitchDistanceMax;
    // 当前设备漫游可选的最大拼接距离
    @SerializedName(value = "_tour$pro$stitchDistanceMaxSupport")
    public List<String> _tour$pro$stitchDistanceMaxSupport;
    // 当前设置的设备漫游拼接距离
    @SerializedName(value = "_tour$pro$stitchDistance")
    public int _tour$pro$stitchDistance;
    // 设备漫游拼接距离可选数组
    @SerializedName(value = "_tour$pro$stitchDistanceSupport")
    public List<Integer> _tour$pro$stitchDistanceSupport;
    // 当前设置的曝光时间
    @SerializedName(value = "_tour$pro$exposureTime")
    public int _tour$pro$exposureTime;
    // 当前曝光时间可选值数组
    @SerializedName(value = "_tour$pro$exposureTimeSupport")
    public List<Integer> _tour$pro$exposureTimeSupport;
    // 当前设置的曝光补偿
    @SerializedName(value = "_tour$pro$exposureCompensation")
    public int _tour$pro$exposureCompensation;
    // 当前曝光补偿可选值数组
    @SerializedName(value = "_tour$pro$exposureCompensationSupport")
    public List<Integer> _tour$pro$exposureCompensationSupport;
    // 设备漫游曝光类型
    @SerializedName(value = "_tour$pro$exposureType")
    public int _tour$pro$exposureType;
    // 设备漫游曝光类型 可选值数组
    @SerializedName(value = "_tour$exposureTypeSupport")
    public List<Integer> _tour$pro$exposureTypeSupport;
    // 当前设置的设备漫游自动曝光时的ISO
    @SerializedName(value = "_tour$pro$isoInAutoExposure")
    public int _tour$pro$isoInAutoExposure;
    // 当前设备漫游自动曝光的ISO可选项
    @SerializedName(value = "_tour$pro$isoInAutoExposureSupport")
    public List<Integer> _tour$pro$isoInAutoExposureSupport;
    // 当前设置的设备漫游手动曝光时的ISO
    @SerializedName(value = "_tour$pro$isoInManualExposure")
    public int _tour$pro$isoInManualExposure;
    // 当前设备漫游手动曝光的ISO可选项
    @SerializedName(value = "_tour$pro$isoInManualExposureSupport")
    public List<Integer> _tour$pro$isoInManualExposureSupport;
    // 设备漫游当前设置的白平衡
    @SerializedName(value = "_tour$pro$whiteBalance")
    public String _tour$pro$whiteBalance;
    // 设备漫游白平衡可选数组
    @SerializedName(value = "_tour$pro$whiteBalanceSupport")
    public List<String> _tour$pro$whiteBalanceSupport;
    // 当前设置的设备漫游时间延时拍摄开关
    @SerializedName(value = "_tour$delayAble")
    public boolean _tour$delayAble;
    // 当前设备漫游时间延时拍摄开关可选数组
    @SerializedName(value = "_tour$delayAbleSupport")
    public List<Boolean> _tour$delayAbleSupport;
    // 当前设置的设备漫游时间延时拍摄时长
    @SerializedName(value = "_tour$delayTime")
    public int _tour$delayTime;
    // 当前设置的设备漫游时间延时拍摄时长可选数组
    @SerializedName(value = "_tour$delayTimeSupport")
    public List<Integer> _tour$delayTimeSupport;
    // 当前是否支持设备漫游HDR拍摄
    @SerializedName(value = "_tour$hdrAble")
    public boolean _tour$hdrAble;
    // 当前设备漫游HDR可选项
    @SerializedName(value = "_tour$hdrAbleSupport")
    public List<Boolean> _tour$hdrAbleSupport;
    // 当前设备漫游HDR张数
    @SerializedName(value = "_tour$hdrCount")
    public int _tour$hdrCount;
    // 当前设备漫游HDR可选张数
    @SerializedName(value = "_tour$hdrCountSupport")
    public List<Integer> _tour$hdrCountSupport;
    // 当前是否支持设备漫游间隔拍摄
    @SerializedName(value = "_tour$qryAble")
    public boolean _tour$qryAble;
    // 当前设备漫游间隔可选项
    @SerializedName(value = "_tour$qryAbleSupport")
    public List<Boolean> _tour$qryAbleSupport;
    // 当前设备漫游间隔时长
    @SerializedName(value = "_tour$qryFirstDelayTime")
    public int _tour$qryFirstDelayTime;
    // 当前设备漫游间隔可选时长
    @SerializedName(value = "_tour$qryFirstDelayTimeSupport")
    public List<Integer> _tour$qryFirstDelayTimeSupport;
    // 当前设备漫游拍摄时间间隔
    @SerializedName(value = "_tour$qrySecondDelayTime")
    public int _tour$qrySecondDelayTime;
    // 当前设备漫游拍摄时间间隔可选项
    @SerializedName(value = "_tour$qrySecondDelayTimeSupport")
    public List<Integer> _tour$qrySecondDelayTimeSupport;
    // 设备空间尺寸可选项
    @SerializedName(value = "_tour$spaceSizeSupport")
    public List<String> _tour$spaceSizeSupport;
    // 当前设备空间尺寸
    @SerializedName(value = "_tour$spaceSize")
    public String _tour$spaceSize;
}
