/*
 * Carries video-recording settings between JSON and Java through Gson, with each field bound by
 * its @SerializedName key. As in the photo options, values come in pairs of a current setting and
 * a ...Support collection of choices. Resolution is nested, though: _plv$resolutionMap groups
 * lists of resolution strings under string keys, and _plv$resolutionMapSupport holds several such
 * maps indexed by integer keys. The three storage-divide fields are the only ones whose Java names
 * differ from their JSON keys. Code therefore uses names such as _plv$storagePart, while the JSON
 * carries _plv$storageDivideAble. toString is the sole method.
 */
package com.pi.pilot.osc2.options;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Gson reads JSON object keys as strings, so for _plv$resolutionMapSupport it parses each outer
 * key as an Integer. A key that is not a whole number makes parsing throw, and on output the
 * integers are written back as string keys. Absent keys leave false, 0 or null, exactly as in a
 * new instance. The class holds _plv$pro$iso alongside separate auto- and manual-exposure ISO
 * fields and does not itself choose between them. Because no serialVersionUID is declared, any
 * change to the set of fields alters the Java serialization identity.
 */
public class PiPlaneOption implements Serializable {
    // 录像的尺寸
    @SerializedName(value = "_plv$resolution")
    public String _plv$resolution;
    // 录像的尺寸map
    @SerializedName(value = "_plv$resolutionMap")
    public Map<String, List<String>> _plv$resolutionMap;
    // 录像的尺寸map可选项
    @SerializedName(value = "_plv$resolutionMapSupport")
    public Map<Integer, Map<String, List<String>>> _plv$resolutionMapSupport;
    // 当前设置的录像的编码格式
    @SerializedName(value = "_plv$codec")
    public String _plv$codec;
    // 当前设置的录像的编码格式可选数组
    @SerializedName(value = "_plv$codecSupport")
    public List<String> _plv$codecSupport;
    // 是否支持录像防抖功能：false不支持, true支持
    @SerializedName(value = "_plv$steadyAble")
    public boolean _plv$steadyAble;
    // 当前设置的视频防抖方式
    @SerializedName(value = "_plv$steadyOrientation")
    public String _plv$steadyOrientation;
    // 当前设置的视频防抖方式可选数组
    @SerializedName(value = "_plv$steadyOrientationSupport")
    public List<String> _plv$steadyOrientationSupport;
    // 延时是否支持: false不支持, true支持
    @SerializedName(value = "_plv$delayAble")
    public boolean _plv$delayAble;
    // 录像的延时时间
    @SerializedName(value = "_plv$delayTime")
    public int _plv$delayTime;
    // 录像的延时时间可选数组
    @SerializedName(value = "_plv$delayTimeSupport")
    public List<Integer> _plv$delayTimeSupport;
    // 当前设置的视场角
    @SerializedName(value = "_plv$fieldOfView")
    public int _plv$fieldOfView;
    // 当前设置的视场角可选数组
    @SerializedName(value = "_plv$fieldOfViewSupport")
    public List<Integer> _plv$fieldOfViewSupport;
    // 录像的分段保存开关：false不开启，true开启
    @SerializedName(value = "_plv$storageDivideAble")
    public boolean _plv$storagePart;
    // 分段保存的大小
    @SerializedName(value = "_plv$storageDivideValue")
    public String _plv$storagePartValue;
    // 分段保存的大小 可选数组
    @SerializedName(value = "_plv$storageDivideValueSupport")
    public List<String> _plv$storagePartValueSupport;
    // 曝光时间
    @SerializedName(value = "_plv$pro$exposureTime")
    public int _plv$pro$exposureTime;
    // 曝光时间可选值数组
    @SerializedName(value = "_plv$pro$exposureTimeSupport")
    public List<Integer> _plv$pro$exposureTimeSupport;
    // 曝光补偿
    @SerializedName(value = "_plv$pro$exposureCompensation")
    public int _plv$pro$exposureCompensation;
    // 曝光补偿可选值数组
    @SerializedName(value = "_plv$pro$exposureCompensationSupport")
    public List<Integer> _plv$pro$exposureCompensationSupport;
    // 当前设置的iso
    @SerializedName(value = "_plv$pro$iso")
    public int _plv$pro$iso;
    // 当前设置的iso可选数组
    @SerializedName(value = "_plv$pro$isoSupport")
    public List<Integer> _plv$pro$isoSupport;
    // 自动曝光时当前设置的iso
    @SerializedName(value = "_plv$pro$isoInAutoExposure")
    public int _plv$pro$isoInAutoExposure;
    // 自动曝光时的iso可选数组
    @SerializedName(value = "_plv$pro$isoInAutoExposureSupport")
    public List<Integer> _plv$pro$isoInAutoExposureSupport;
    // 手动曝光时当前设置的iso
    @SerializedName(value = "_plv$pro$isoInManualExposure")
    public int _plv$pro$isoInManualExposure;
    // 手动曝光时的iso可选数组
    @SerializedName(value = "_plv$pro$isoInManualExposureSupport")
    public List<Integer> _plv$pro$isoInManualExposureSupport;
    // 当前设置的白平衡
    @SerializedName(value = "_plv$pro$whiteBalance")
    public String _plv$pro$whiteBalance;
    // 当前设置的白平衡可选数组
    @SerializedName(value = "_plv$pro$whiteBalanceSupport")
    public List<String> _plv$pro$whiteBalanceSupport;
    // 当前设置的拼接距离
    @SerializedName(value = "_plv$pro$stitchDistance")
    public String _plv$pro$stitchDistance;
    // 当前设置的拼接距离可选数组
    @SerializedName(value = "_plv$pro$stitchDistanceSupport")
    public List<String> _plv$pro$stitchDistanceSupport;
    // 当前设置的帧率
    @SerializedName(value = "_plv$fps")
    public String _plv$fps;
    // 帧率可选数组
    @SerializedName(value = "_plv$fpsSupport")
    public List<String> _plv$fpsSupport;
    // 当前设置的视频宽高比
    @SerializedName(value = "_plv$aspectRatio")
    public String _plv$aspectRatio;
    // 宽高比可选数组
    @SerializedName(value = "_plv$aspectRatioSupport")
    public List<String> _plv$aspectRatioSupport;
    // 当前设置的视频相机ID
    @SerializedName(value = "_plv$cameraIdAlias")
    public String _plv$cameraIdAlias;
    // 当前设置的视频相机ID可选数组
    @SerializedName(value = "_plv$cameraIdAliasSupport")
    public List<String> _plv$cameraIdAliasSupport;

    /**
     * Lists all 36 fields in their declaration order and labels each with its Java name, not its
     * JSON key. So the storage-divide settings appear as _plv$storagePart, _plv$storagePartValue
     * and _plv$storagePartValueSupport. The text therefore cannot be pasted back as JSON input.
     */
    @Override
    public String toString() {
        // Strings are quoted, and lists and maps print through their own toString, with null for
        // anything unset. For example, a support map with key 0 holding "a" mapped to a list of
        // "b" and "c" prints as _plv$resolutionMapSupport={0={a=[b, c]}}. A new field shows up
        // here only if it is appended to this chain as well.
        return "PiPlaneOption{" +
                "_plv$resolution='" + _plv$resolution + '\'' +
                ", _plv$resolutionMap=" + _plv$resolutionMap +
                ", _plv$resolutionMapSupport=" + _plv$resolutionMapSupport +
                ", _plv$codec='" + _plv$codec + '\'' +
                ", _plv$codecSupport=" + _plv$codecSupport +
                ", _plv$steadyAble=" + _plv$steadyAble +
                ", _plv$steadyOrientation='" + _plv$steadyOrientation + '\'' +
                ", _plv$steadyOrientationSupport=" + _plv$steadyOrientationSupport +
                ", _plv$delayAble=" + _plv$delayAble +
                ", _plv$delayTime=" + _plv$delayTime +
                ", _plv$delayTimeSupport=" + _plv$delayTimeSupport +
                ", _plv$fieldOfView=" + _plv$fieldOfView +
                ", _plv$fieldOfViewSupport=" + _plv$fieldOfViewSupport +
                ", _plv$storagePart=" + _plv$storagePart +
                ", _plv$storagePartValue='" + _plv$storagePartValue + '\'' +
                ", _plv$storagePartValueSupport=" + _plv$storagePartValueSupport +
                ", _plv$pro$exposureTime=" + _plv$pro$exposureTime +
                ", _plv$pro$exposureTimeSupport=" + _plv$pro$exposureTimeSupport +
                ", _plv$pro$exposureCompensation=" + _plv$pro$exposureCompensation +
                ", _plv$pro$exposureCompensationSupport=" + _plv$pro$exposureCompensationSupport +
                ", _plv$pro$iso=" + _plv$pro$iso +
                ", _plv$pro$isoSupport=" + _plv$pro$isoSupport +
                ", _plv$pro$isoInAutoExposure=" + _plv$pro$isoInAutoExposure +
                ", _plv$pro$isoInAutoExposureSupport=" + _plv$pro$isoInAutoExposureSupport +
                ", _plv$pro$isoInManualExposure=" + _plv$pro$isoInManualExposure +
                ", _plv$pro$isoInManualExposureSupport=" + _plv$pro$isoInManualExposureSupport +
                ", _plv$pro$whiteBalance='" + _plv$pro$whiteBalance + '\'' +
                ", _plv$pro$whiteBalanceSupport=" + _plv$pro$whiteBalanceSupport +
                ", _plv$pro$stitchDistance='" + _plv$pro$stitchDistance + '\'' +
                ", _plv$pro$stitchDistanceSupport=" + _plv$pro$stitchDistanceSupport +
                ", _plv$fps='" + _plv$fps + '\'' +
                ", _plv$fpsSupport=" + _plv$fpsSupport +
                ", _plv$aspectRatio='" + _plv$aspectRatio + '\'' +
                ", _plv$aspectRatioSupport=" + _plv$aspectRatioSupport +
                ", _plv$cameraIdAlias='" + _plv$cameraIdAlias + '\'' +
                ", _plv$cameraIdAliasSupport=" + _plv$cameraIdAliasSupport +
                '}';
    }
}
