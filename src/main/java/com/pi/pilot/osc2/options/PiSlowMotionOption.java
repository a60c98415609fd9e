/*
 * Binds the "_smv$" option keys of a JSON document to public fields through Gson annotations,
 * pairing most settings with a "...Support" list of offered values, plus two unprefixed
 * captureMode keys. There is no method at all, so callers read and write the fields directly, and
 * an absent key leaves a field null, 0 or false.
 */
package com.pi.pilot.osc2.options;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class PiSlowMotionOption {
    @SerializedName("_smv$delayTime")
    public int _smv$delayTime;
    @SerializedName("_smv$codec")
    public String _smv$codec;
    /**
     * Declared as the Map interface, so Gson chooses the concrete map class; a JSON object
     * {"a":"1"} yields one entry. Values in this map are not checked against the lists in
     * _smv$fpsMapSupport.
     */
    @SerializedName("_smv$fpsMap")
    public Map<String, String> _smv$fpsMap;
    @SerializedName("_smv$fpsMapSupport")
    public Map<String, List<String>> _smv$fpsMapSupport;
    @SerializedName("_smv$resolution")
    public String _smv$resolution;
    @SerializedName("_smv$storageDivideValue")
    public String _smv$storageDivideValue;
    @SerializedName("_smv$steadyOrientation")
    public String _smv$steadyOrientation;
    @SerializedName("_smv$codecSupport")
    public List<String> _smv$codecSupport;
    @SerializedName("_smv$delayTimeSupport")
    public List<Integer> _smv$delayTimeSupport;
    @SerializedName("_smv$resolutionSupport")
    public List<String> _smv$resolutionSupport;
    @SerializedName("_smv$storageDivideValueSupport")
    public List<String> _smv$storageDivideValueSupport;
    @SerializedName("_smv$steadyAble")
    public boolean _smv$steadyAble;
    @SerializedName("_smv$storageDivideAble")
    public boolean _smv$storageDivideAble;
    @SerializedName("_smv$delayAble")
    public boolean _smv$delayAble;
    @SerializedName("_smv$fps")
    public String _smv$fps;
    @SerializedName("_smv$steadyOrientationSupport")
    public List<String> _smv$steadyOrientationSupport;
    @SerializedName("_smv$pro$iso")
    public int _smv$pro$iso;
    @SerializedName("_smv$pro$isoSupport")
    public List<Integer> _smv$pro$isoSupport;
    @SerializedName("_smv$pro$whiteBalance")
    public String _smv$pro$whiteBalance;
    @SerializedName("_smv$pro$whiteBalanceSupport")
    public List<String> _smv$pro$whiteBalanceSupport;
    /**
     * Stitch distance is a String here, unlike the int fields in PiSelfOption; Gson's string
     * reading also accepts a JSON number, so 300 arrives as "300", and its Support list holds
     * strings the same way.
     */
    @SerializedName("_smv$pro$stitchDistance")
    public String _smv$pro$stitchDistance;
    @SerializedName("_smv$pro$stitchDistanceSupport")
    public List<String> _smv$pro$stitchDistanceSupport;
    @SerializedName("_smv$pro$exposureTime")
    public int _smv$pro$exposureTime;
    @SerializedName("_smv$pro$exposureType")
    public int _smv$pro$exposureType;
    @SerializedName("_smv$pro$exposureCompensation")
    public int _smv$pro$exposureCompensation;
    /**
     * This object carries both an auto-exposure and a manual-exposure int with their own lists;
     * each is filled only from its own key.
     */
    @SerializedName("_smv$pro$isoInAutoExposure")
    public int _smv$pro$isoInAutoExposure;
    @SerializedName("_smv$pro$isoInAutoExposureSupport")
    public List<Integer> _smv$pro$isoInAutoExposureSupport;
    @SerializedName("_smv$pro$isoInManualExposure")
    public int _smv$pro$isoInManualExposure;
    @SerializedName("_smv$pro$isoInManualExposureSupport")
    public List<Integer> _smv$pro$isoInManualExposureSupport;
    @SerializedName("_smv$pro$exposureTimeSupport")
    public List<Integer> _smv$pro$exposureTimeSupport;
    @SerializedName("_smv$pro$exposureCompensationSupport")
    public List<Integer> _smv$pro$exposureCompensationSupport;
    /**
     * These keys carry no "_smv$" prefix, so they bind to plain "captureMode" entries in the same
     * JSON object.
     */
    @SerializedName("captureMode")
    public String captureMode;
    @SerializedName("captureModeSupport")
    public List<String> captureModeSupport;
}
