/*
 * Holds the interval-shooting (timed capture) settings exchanged with the camera as JSON, with
 * Gson binding each field to the camera key of the same spelling. Most settings come in pairs: a
 * current value, and a list under the same key plus Support that holds the values the camera
 * reports. Because the class is Serializable, a whole instance can be handed between components.
 */
package com.pi.pilot.osc2.options;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 定时拍摄参数类，内部的键值对与相机保持一致
 */
@SuppressWarnings({"SpellCheckingInspection", "unused"})
public class PiIntervalOption implements Serializable {

    // Primitive fields like this one keep 0 when the key is missing from the JSON, so a missing
    // key looks the same as a camera value of 0.
    @SerializedName("_itp$captureInterval")
    public int _itp$captureInterval;
    @SerializedName("_itp$captureIntervalSupport")
    public List<Integer> _itp$captureIntervalSupport;
    @SerializedName("_itp$countdownSoundAble")
    public boolean _itp$countdownSoundAble;
    @SerializedName("_itp$countdownSoundAbleSupport")
    public List<Boolean> _itp$countdownSoundAbleSupport;
    @SerializedName("_itp$fileFormat")
    public String _itp$fileFormat;
    @SerializedName("_itp$fileFormatSupport")
    public List<String> _itp$fileFormatSupport;
    @SerializedName("_itp$pro$exposureCompensation")
    public int _itp$pro$exposureCompensation;
    @SerializedName("_itp$pro$exposureCompensationSupport")
    public List<Integer> _itp$pro$exposureCompensationSupport;
    @SerializedName("_itp$pro$exposureTime")
    public int _itp$pro$exposureTime;
    @SerializedName("_itp$pro$exposureTimeSupport")
    public List<Integer> _itp$pro$exposureTimeSupport;
    // No Support list comes with this value in this class, so nothing here limits which numbers it
    // can take.
    @SerializedName("_itp$pro$exposureType")
    public int _itp$pro$exposureType;
    @SerializedName("_itp$pro$isoInAutoExposure")
    public int _itp$pro$isoInAutoExposure;
    @SerializedName("_itp$pro$isoInAutoExposureSupport")
    public List<Integer> _itp$pro$isoInAutoExposureSupport;
    @SerializedName("_itp$pro$isoInManualExposure")
    public int _itp$pro$isoInManualExposure;
    @SerializedName("_itp$pro$isoInManualExposureSupport")
    public List<Integer> _itp$pro$isoInManualExposureSupport;
    @SerializedName("_itp$pro$stitchDistance")
    public int _itp$pro$stitchDistance;
    @SerializedName("_itp$pro$stitchDistanceSupport")
    public List<Integer> _itp$pro$stitchDistanceSupport;
    @SerializedName("_itp$pro$whiteBalance")
    public String _itp$pro$whiteBalance;
    @SerializedName("_itp$pro$whiteBalanceSupport")
    public List<String> _itp$pro$whiteBalanceSupport;
    @SerializedName("_itp$resolution")
    public String _itp$resolution;
    @SerializedName("_itp$resolutionSupport")
    public List<String> _itp$resolutionSupport;
    // Stays false when the key is missing. Like exposure type, it has no Support list here, while
    // steadyOrientation below does.
    @SerializedName("_itp$steadyAble")
    public boolean _itp$steadyAble;
    @SerializedName("_itp$steadyOrientation")
    public String _itp$steadyOrientation;
    @SerializedName("_itp$steadyOrientationSupport")
    public List<String> _itp$steadyOrientationSupport;
}
