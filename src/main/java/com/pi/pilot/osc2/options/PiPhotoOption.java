/*
 * Holds the photo-mode camera settings that Gson reads from and writes to JSON. Each
 * @SerializedName key is bound to the public field with exactly the same spelling. Java
 * identifiers may contain '$', so keys such as _np$pro$exposureTime need no renaming. Most
 * settings come as a pair: a current value plus a ...Support list of the values on offer. Nothing
 * in the class checks that the current value is one of the entries in its list. Callers read and
 * write the fields directly, and toString is the only behaviour the class adds.
 */
package com.pi.pilot.osc2.options;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A key that is missing from the JSON leaves the Java default: false for booleans, 0 for ints, and
 * null for Strings and lists. So a 0 in _np$hdrCount looks the same as a missing key. By default
 * Gson skips null fields on output but always writes primitives, so a round trip emits every int
 * and boolean even if it was never set. The class is Serializable with no declared
 * serialVersionUID, so its stream identity is computed from the class shape. Adding or removing a
 * field makes older serialized copies unreadable.
 */
public class PiPhotoOption implements Serializable {
    // 是否支持拍照时HDR：false不支持，true支持
    @SerializedName(value = "_np$hdrAble")
    public boolean _np$hdrAble;
    // 拍照时HDR的张数
    @SerializedName(value = "_np$hdrCount")
    public int _np$hdrCount;
    // 拍照时HDR的张数可选数组
    @SerializedName(value = "_np$hdrCountSupport")
    public List<Integer> _np$hdrCountSupport;
    // 是否支持拍照延时：false不支, true支持
    @SerializedName(value = "_np$delayAble")
    public boolean _np$delayAble;
    // 拍照延时时间
    @SerializedName(value = "_np$delayTime")
    public int _np$delayTime;
    // 拍照延时时间可选数组
    @SerializedName(value = "_np$delayTimeSupport")
    public List<Integer> _np$delayTimeSupport;
    // 是否支持自拍：false不支持, true支持
    @SerializedName(value = "_np$qryAble")
    public boolean _np$qryAble;
    // 是否支持自拍可选数组
    @SerializedName(value = "_np$qryAbleSupport")
    public List<Boolean> _np$qryAbleSupport;
    // 自拍第一次倒计时时间
    @SerializedName(value = "_np$qryFirstDelayTime")
    public int _np$qryFirstDelayTime;
    // 自拍第一次倒计时时间可选数组
    @SerializedName(value = "_np$qryFirstDelayTimeSupport")
    public List<Integer> _np$qryFirstDelayTimeSupport;
    // 自拍第二次倒计时时间
    @SerializedName(value = "_np$qrySecondDelayTime")
    public int _np$qrySecondDelayTime;
    // 自拍第二次倒计时时间可选数组
    @SerializedName(value = "_np$qrySecondDelayTimeSupport")
    public List<Integer> _np$qrySecondDelayTimeSupport;
    // 曝光时间
    @SerializedName(value = "_np$pro$exposureTime")
    public int _np$pro$exposureTime;
    // 曝光时间可选值数组
    @SerializedName(value = "_np$pro$exposureTimeSupport")
    public List<Integer> _np$pro$exposureTimeSupport;
    // 曝光补偿
    @SerializedName(value = "_np$pro$exposureCompensation")
    public int _np$pro$exposureCompensation;
    // 曝光补偿可选值数组
    @SerializedName(value = "_np$pro$exposureCompensationSupport")
    public List<Integer> _np$pro$exposureCompensationSupport;
    // 是否支持HDR拍摄，取值true/false
    @SerializedName(value = "_np$hdrAbleSupport")
    public List<Boolean> _np$hdrAbleSupport;
    // 自动曝光时当前设置的iso
    @SerializedName(value = "_np$pro$isoInAutoExposure")
    public int _np$pro$isoInAutoExposure;
    // 自动曝光时的iso可选数组
    @SerializedName(value = "_np$pro$isoInAutoExposureSupport")
    public List<Integer> _np$pro$isoInAutoExposureSupport;
    // 手动曝光时当前设置的iso
    @SerializedName(value = "_np$pro$isoInManualExposure")
    public int _np$pro$isoInManualExposure;
    // 手动曝光时的iso可选数组
    @SerializedName(value = "_np$pro$isoInManualExposureSupport")
    public List<Integer> _np$pro$isoInManualExposureSupport;
    // 当前设置拍照曝光类型
    @SerializedName(value = "_np$pro$exposureType")
    public int _np$pro$exposureType;
    // 当前设置的白平衡
    @SerializedName(value = "_np$pro$whiteBalance")
    public String _np$pro$whiteBalance;
    // 当前设置的白平衡可选数组
    @SerializedName(value = "_np$pro$whiteBalanceSupport")
    public List<String> _np$pro$whiteBalanceSupport;
    // 当前设置的文件保存格式
    @SerializedName(value = "_np$fileFormat")
    public String _np$fileFormat;
    // 当前设置的文件保存格式可选数组
    @SerializedName(value = "_np$fileFormatSupport")
    public List<String> _np$fileFormatSupport;

    /**
     * Builds a one-line debug string by concatenation. String fields are wrapped in single quotes,
     * lists print through their own toString, and an unset list or string prints as null.
     */
    @Override
    public String toString() {
        // For example, _np$hdrCount 3 with a support list of 1, 3 and 5 held in an ArrayList gives
        // "_np$hdrCount=3, _np$hdrCountSupport=[1, 3, 5]". A field added to the class appears in
        // this text only if it is also added to this chain.
        return "PiPhotoOption{" +
                "_np$hdrAble=" + _np$hdrAble +
                ", _np$hdrCount=" + _np$hdrCount +
                ", _np$hdrCountSupport=" + _np$hdrCountSupport +
                ", _np$delayAble=" + _np$delayAble +
                ", _np$delayTime=" + _np$delayTime +
                ", _np$delayTimeSupport=" + _np$delayTimeSupport +
                ", _np$qryAble=" + _np$qryAble +
                ", _np$qryFirstDelayTime=" + _np$qryFirstDelayTime +
                ", _np$qryFirstDelayTimeSupport=" + _np$qryFirstDelayTimeSupport +
                ", _np$qrySecondDelayTime=" + _np$qrySecondDelayTime +
                ", _np$qrySecondDelayTimeSupport=" + _np$qrySecondDelayTimeSupport +
                ", _np$pro$exposureTime=" + _np$pro$exposureTime +
                ", _np$pro$exposureTimeSupport=" + _np$pro$exposureTimeSupport +
                ", _np$pro$exposureCompensation=" + _np$pro$exposureCompensation +
                ", _np$pro$exposureCompensationSupport=" + _np$pro$exposureCompensationSupport +
                ", _np$pro$isoInAutoExposure=" + _np$pro$isoInAutoExposure +
                ", _np$pro$isoInAutoExposureSupport=" + _np$pro$isoInAutoExposureSupport +
                ", _np$pro$isoInManualExposure=" + _np$pro$isoInManualExposure +
                ", _np$pro$isoInManualExposureSupport=" + _np$pro$isoInManualExposureSupport +
                ", _np$pro$whiteBalance='" + _np$pro$whiteBalance + '\'' +
                ", _np$pro$whiteBalanceSupport=" + _np$pro$whiteBalanceSupport +
                ", _np$fileFormat='" + _np$fileFormat + '\'' +
                ", _np$fileFormatSupport=" + _np$fileFormatSupport +
                ",_np$hdrAbleSupport=" + _np$hdrAbleSupport +
                '}';
    }
}
