/*
 * Holds one set of street-photo settings as a plain Gson data object whose public fields are bound
 * to JSON keys with the _stp$ prefix. Most settings come as a pair: a current value and a list, or
 * for fpsMap a map of lists, under the same key plus a Support suffix. There are no methods, so
 * any rule tying a value to its list, or one field to another, lives in calling code. Nothing here
 * checks either.
 */
package com.pi.pilot.osc2.options;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Java serialization of an instance also writes the lists and maps it holds, so whatever List and
 * Map objects are stored must themselves be Serializable. No field has an initializer, so an
 * instance made with new has every list and map null until filled.
 */
public class PiStreetPhotoOption implements Serializable {

    @SerializedName("_stp$delayTime")
    public int _stp$delayTime;

    @SerializedName("_stp$hdrCount")
    public int _stp$hdrCount;

    @SerializedName("_stp$delayAble")
    public boolean _stp$delayAble;

    @SerializedName("_stp$hdrAble")
    public boolean _stp$hdrAble;

    /**
     * If parsed JSON lacks a key, an int field stays 0 and a boolean stays false, so callers
     * cannot tell an absent key from an explicit 0 or false.
     */
    @SerializedName("_stp$storageDivideAble")
    public boolean _stp$storageDivideAble;

    /**
     * _stp$spaceSize and _stp$storageDivideValue are held as raw Strings and are never parsed into
     * numbers in this class.
     */
    @SerializedName("_stp$spaceSize")
    public String _stp$spaceSize;

    @SerializedName("_stp$storageDivideValue")
    public String _stp$storageDivideValue;

    @SerializedName("_stp$resolution")
    public String _stp$resolution;

    @SerializedName("_stp$codec")
    public String _stp$codec;

    @SerializedName("_stp$fileFormat")
    public String _stp$fileFormat;

    @SerializedName("_stp$pro$exposureType")
    public int _stp$pro$exposureType;

    @SerializedName("_stp$pro$exposureTime")
    public int _stp$pro$exposureTime;

    @SerializedName("_stp$pro$isoInAutoExposure")
    public int _stp$pro$isoInAutoExposure;  //自动曝光时iso值

    @SerializedName("_stp$pro$exposureCompensation")
    public int _stp$pro$exposureCompensation;

    @SerializedName("_stp$pro$whiteBalance")
    public String _stp$pro$whiteBalance;

    /**
     * Here the stitch distance is an int with an Integer support list, while the video and
     * timelapse settings hold it as a String. Code copying it between modes must convert.
     */
    @SerializedName("_stp$pro$stitchDistance")
    public int _stp$pro$stitchDistance;

    @SerializedName("_stp$fps")
    public String _stp$fps;

    /**
     * _stp$fpsMap maps String to String, and its support map maps String to a list of Strings. No
     * key set is fixed here, so lookups may return null.
     */
    @SerializedName("_stp$fpsMap")
    public Map<String, String> _stp$fpsMap;

    @SerializedName("_stp$steadyAble")
    public boolean _stp$steadyAble;

    @SerializedName("_stp$steadyOrientation")
    public String _stp$steadyOrientation;

    @SerializedName("_stp$qryAble")
    public boolean _stp$qryAble;


    @SerializedName("_stp$qryFirstDelayTime")
    public int _stp$qryFirstDelayTime;

    @SerializedName("_stp$qrySecondDelayTime")
    public int _stp$qrySecondDelayTime;

    @SerializedName("_stp$delayAbleSupport")
    public List<Boolean> _stp$delayAbleSupport;

    @SerializedName("_stp$qryAbleSupport")
    public List<Boolean> _stp$qryAbleSupport;

    @SerializedName("_stp$qryFirstDelayTimeSupport")
    public List<Integer> _stp$qryFirstDelayTimeSupport;

    @SerializedName("_stp$qrySecondDelayTimeSupport")
    public List<Integer> _stp$qrySecondDelayTimeSupport;

    @SerializedName("_stp$delayTimeSupport")
    public List<Integer> _stp$delayTimeSupport;

    @SerializedName("_stp$steadyAbleSupport")
    public List<Boolean> _stp$steadyAbleSupport;

    @SerializedName("_stp$steadyOrientationSupport")
    public List<String> _stp$steadyOrientationSupport;

    @SerializedName("_stp$storageDivideAbleSupport")
    public List<Boolean> _stp$storageDivideAbleSupport;

    @SerializedName("_stp$spaceSizeSupport")
    public List<String> _stp$spaceSizeSupport;

    @SerializedName("_stp$storageDivideValueSupport")
    public List<String> _stp$storageDivideValueSupport;

    @SerializedName("_stp$resolutionSupport")
    public List<String> _stp$resolutionSupport;

    @SerializedName("_stp$codecSupport")
    public List<String> _stp$codecSupport;

    @SerializedName("_stp$fileFormatSupport")
    public List<String> _stp$fileFormatSupport;

    @SerializedName("_stp$pro$exposureTimeSupport")
    public List<Integer> _stp$pro$exposureTimeSupport;

    @SerializedName("_stp$pro$isoInAutoExposureSupport")
    public List<Integer> _stp$pro$isoInAutoExposureSupport;

    @SerializedName("_stp$pro$exposureCompensationSupport")
    public List<Integer> _stp$pro$exposureCompensationSupport;

    @SerializedName("_stp$pro$whiteBalanceSupport")
    public List<String> _stp$pro$whiteBalanceSupport;

    @SerializedName("_stp$pro$stitchDistanceSupport")
    public List<Integer> _stp$pro$stitchDistanceSupport;

    @SerializedName("_stp$hdrAbleSupport")
    public List<Boolean> _stp$hdrAbleSupport;

    @SerializedName("_stp$hdrCountSupport")
    public List<Integer> _stp$hdrCountSupport;

    @SerializedName("_stp$fpsSupport")
    public List<String> _stp$fpsSupport;

    @SerializedName("_stp$fpsMapSupport")
    public Map<String, List<String>> _stp$fpsMapSupport;

    /**
     * The field name carries $pro but the JSON key does not, so this list is read from and written
     * to _stp$exposureTypeSupport. Renaming the field alone leaves the key unchanged.
     */
    @SerializedName("_stp$exposureTypeSupport")
    public List<Integer> _stp$pro$exposureTypeSupport;

    @SerializedName("_stp$pro$isoInManualExposure")
    public int _stp$pro$isoInManualExposure;

    @SerializedName("_stp$pro$isoInManualExposureSupport")
    public List<Integer> _stp$pro$isoInManualExposureSupport;

    /**
     * Unlike _stp$pro$stitchDistance, this maximum and its support list are Strings.
     */
    @SerializedName("_stp$pro$stitchDistanceMax")
    public String _stp$pro$stitchDistanceMax;

    @SerializedName("_stp$pro$stitchDistanceMaxSupport")
    public List<String> _stp$pro$stitchDistanceMaxSupport;

}
