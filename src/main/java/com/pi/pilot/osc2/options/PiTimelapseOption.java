/*
 * Holds timelapse settings as a Gson data object whose public fields are bound to _tlv$ JSON keys.
 * Most settings pair a current value with a list, or for fpsMap a map of lists, under the same key
 * plus Support. toString, the only method, prints the fields in declaration order for logging.
 * Nothing checks that a value lies in its list or that related fields agree, so that logic lives
 * with callers.
 */
package com.pi.pilot.osc2.options;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Fields have no initializers. An instance made with new, or parsed from JSON that lacks a key,
 * has 0, false or null in that field, and a primitive 0 cannot be told apart from a missing key.
 * Java serialization also requires the stored lists and maps to be Serializable.
 */
public class PiTimelapseOption implements Serializable {

    @SerializedName("_tlv$resolution")
    public String _tlv$resolution;

    @SerializedName("_tlv$resolutionSupport")
    public List<String> _tlv$resolutionSupport;

    /**
     * _tlv$steadyAble, _tlv$delayAble and _tlv$storageDivideAble have no Support list, while the
     * orientation, delay time and divide value beside them do.
     */
    @SerializedName("_tlv$steadyAble")
    public boolean _tlv$steadyAble;

    @SerializedName("_tlv$steadyOrientation")
    public String _tlv$steadyOrientation;

    @SerializedName("_tlv$steadyOrientationSupport")
    public List<String> _tlv$steadyOrientationSupport;

    @SerializedName("_tlv$delayAble")
    public boolean _tlv$delayAble;

    @SerializedName("_tlv$delayTime")
    public int _tlv$delayTime;

    @SerializedName("_tlv$delayTimeSupport")
    public List<Integer> _tlv$delayTimeSupport;

    @SerializedName("_tlv$codec")
    public String _tlv$codec;

    @SerializedName("_tlv$codecSupport")
    public List<String> _tlv$codecSupport;

    @SerializedName("_tlv$storageDivideAble")
    public boolean _tlv$storageDivideAble;

    @SerializedName("_tlv$storageDivideValue")
    public String _tlv$storageDivideValue;

    @SerializedName("_tlv$storageDivideValueSupport")
    public List<String> _tlv$storageDivideValueSupport;

    /**
     * _tlv$timeLapseTimes is a String with a String support list and is not parsed into a number
     * in this class.
     */
    @SerializedName("_tlv$timeLapseTimes")
    public String _tlv$timeLapseTimes;

    @SerializedName("_tlv$timeLapseTimesSupport")
    public List<String> _tlv$timeLapseTimesSupport;

    @SerializedName("_tlv$pro$exposureTime")
    public int _tlv$pro$exposureTime;

    @SerializedName("_tlv$pro$exposureTimeSupport")
    public List<Integer> _tlv$pro$exposureTimeSupport;

    @SerializedName("_tlv$pro$exposureCompensation")
    public int _tlv$pro$exposureCompensation;

    @SerializedName("_tlv$pro$exposureCompensationSupport")
    public List<Integer> _tlv$pro$exposureCompensationSupport;

    /**
     * Like the video settings, this class carries a plain _tlv$pro$iso pair besides the auto and
     * manual exposure ISO pairs.
     */
    @SerializedName("_tlv$pro$iso")
    public int _tlv$pro$iso;

    @SerializedName("_tlv$pro$isoSupport")
    public List<Integer> _tlv$pro$isoSupport;

    @SerializedName("_tlv$pro$isoInAutoExposure")
    public int _tlv$pro$isoInAutoExposure;

    @SerializedName("_tlv$pro$isoInAutoExposureSupport")
    public List<Integer> _tlv$pro$isoInAutoExposureSupport;

    @SerializedName("_tlv$pro$isoInManualExposure")
    public int _tlv$pro$isoInManualExposure;

    @SerializedName("_tlv$pro$isoInManualExposureSupport")
    public List<Integer> _tlv$pro$isoInManualExposureSupport;

    @SerializedName("_tlv$pro$whiteBalance")
    public String _tlv$pro$whiteBalance;

    @SerializedName("_tlv$pro$whiteBalanceSupport")
    public List<String> _tlv$pro$whiteBalanceSupport;

    /**
     * Stitch distance is a String here, as in the video settings, but an int in the photo
     * settings, so copying it across modes needs a conversion.
     */
    @SerializedName("_tlv$pro$stitchDistance")
    public String _tlv$pro$stitchDistance;

    @SerializedName("_tlv$pro$stitchDistanceSupport")
    public List<String> _tlv$pro$stitchDistanceSupport;

    /**
     * _tlv$pro$exposureType has no Support list and is the one field toString does not print.
     */
    @SerializedName("_tlv$pro$exposureType")
    public int _tlv$pro$exposureType;

    /**
     * Timelapse keeps both a _tlv$fpsSupport list and the _tlv$fpsMap pair, while the video
     * settings have only the map pair. Map keys are not fixed here, so lookups may return null.
     */
    @SerializedName("_tlv$fps")
    public String _tlv$fps;

    @SerializedName("_tlv$fpsSupport")
    public List<String> _tlv$fpsSupport;

    @SerializedName("_tlv$fpsMap")
    public Map<String, String> _tlv$fpsMap;

    @SerializedName("_tlv$fpsMapSupport")
    public Map<String, List<String>> _tlv$fpsMapSupport;

    /**
     * Labels match the field names one for one, so a key seen in log output can be searched for in
     * JSON directly.
     */
    @Override
    public String toString() {
        // String values are single-quoted, while ints, booleans, lists and maps are not. A null
        // list prints as null, and a null String prints as 'null' with its quotes kept.
        return "PiTimelapseOption{" +
                "_tlv$resolution='" + _tlv$resolution + '\'' +
                ", _tlv$resolutionSupport=" + _tlv$resolutionSupport +
                ", _tlv$steadyAble=" + _tlv$steadyAble +
                ", _tlv$steadyOrientation='" + _tlv$steadyOrientation + '\'' +
                ", _tlv$steadyOrientationSupport=" + _tlv$steadyOrientationSupport +
                ", _tlv$delayAble=" + _tlv$delayAble +
                ", _tlv$delayTime=" + _tlv$delayTime +
                ", _tlv$delayTimeSupport=" + _tlv$delayTimeSupport +
                ", _tlv$codec='" + _tlv$codec + '\'' +
                ", _tlv$codecSupport=" + _tlv$codecSupport +
                ", _tlv$storageDivideAble=" + _tlv$storageDivideAble +
                ", _tlv$storageDivideValue='" + _tlv$storageDivideValue + '\'' +
                ", _tlv$storageDivideValueSupport=" + _tlv$storageDivideValueSupport +
                ", _tlv$timeLapseTimes='" + _tlv$timeLapseTimes + '\'' +
                ", _tlv$timeLapseTimesSupport=" + _tlv$timeLapseTimesSupport +
                ", _tlv$pro$exposureTime=" + _tlv$pro$exposureTime +
                ", _tlv$pro$exposureTimeSupport=" + _tlv$pro$exposureTimeSupport +
                ", _tlv$pro$exposureCompensation=" + _tlv$pro$exposureCompensation +
                ", _tlv$pro$exposureCompensationSupport=" + _tlv$pro$exposureCompensationSupport +
                ", _tlv$pro$iso=" + _tlv$pro$iso +
                ", _tlv$pro$isoSupport=" + _tlv$pro$isoSupport +
                ", _tlv$pro$isoInAutoExposure=" + _tlv$pro$isoInAutoExposure +
                ", _tlv$pro$isoInAutoExposureSupport=" + _tlv$pro$isoInAutoExposureSupport +
                ", _tlv$pro$isoInManualExposure=" + _tlv$pro$isoInManualExposure +
                ", _tlv$pro$isoInManualExposureSupport=" + _tlv$pro$isoInManualExposureSupport +
                ", _tlv$pro$whiteBalance='" + _tlv$pro$whiteBalance + '\'' +
                ", _tlv$pro$whiteBalanceSupport=" + _tlv$pro$whiteBalanceSupport +
                ", _tlv$pro$stitchDistance='" + _tlv$pro$stitchDistance + '\'' +
                ", _tlv$pro$stitchDistanceSupport=" + _tlv$pro$stitchDistanceSupport +
                ", _tlv$fps='" + _tlv$fps + '\'' +
                ", _tlv$fpsSupport=" + _tlv$fpsSupport +
                ", _tlv$fpsMap=" + _tlv$fpsMap +
                ", _tlv$fpsMapSupport=" + _tlv$fpsMapSupport +
                '}';
    }
}
