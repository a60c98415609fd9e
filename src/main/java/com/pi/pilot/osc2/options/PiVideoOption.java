/*
 * Holds a camera's video settings parsed from JSON by Gson, where each @SerializedName key fills
 * the public field of the same name. Most settings come as a current value plus a matching
 * "Support" list of allowed values. Gson builds the object with the implicit no-arg constructor
 * and sets only the keys that are present, so an absent key leaves null for strings and lists, 0
 * for ints and false for booleans. toString prints every field in one line for logs.
 */
package com.pi.pilot.osc2.options;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers Java serialization of the whole object, so every field type added here has
 * to be serializable too; String, int, boolean and the ArrayList that Gson creates by default for
 * a List field all are.
 */
public class PiVideoOption implements Serializable {
    /**
     * The JSON key is spelled exactly like the field, with $ as a separator, which Java allows in
     * identifiers. The field can be renamed only while this annotation keeps the key.
     */
    @SerializedName("_camera$video$resolution")
    public String _camera$video$resolution;
    @SerializedName("_camera$video$resolutionSupport")
    public List<String> _camera$video$resolutionSupport;
    @SerializedName("_camera$video$encode")
    public String _camera$video$encode;
    @SerializedName("_camera$video$encodeSupport")
    public List<String> _camera$video$encodeSupport;
    /**
     * A primitive boolean, so a response without this key reads as false, the same as an explicit
     * false.
     */
    @SerializedName("_camera$video$steadyAble")
    public boolean _camera$video$steadyAble;
    @SerializedName("_camera$video$steadyOrientation")
    public String _camera$video$steadyOrientation;
    @SerializedName("_camera$video$steadyOrientationSupport")
    public List<String> _camera$video$steadyOrientationSupport;
    /**
     * delayTime is an int while its Support list holds Integers, so
     * delayTimeSupport.contains(delayTime) works through autoboxing. A missing key gives 0, and
     * nothing here checks whether 0 is in the list.
     */
    @SerializedName("_camera$video$delayTimeAble")
    public boolean _camera$video$delayTimeAble;
    @SerializedName("_camera$video$delayTime")
    public int _camera$video$delayTime;
    @SerializedName("_camera$video$delayTimeSupport")
    public List<Integer> _camera$video$delayTimeSupport;
    /**
     * storagePart is a boolean flag, and storagePartValue with its Support list carries the chosen
     * value separately; Gson sets each one independently.
     */
    @SerializedName("_camera$video$storagePart")
    public boolean _camera$video$storagePart;
    @SerializedName("_camera$video$storagePartValue")
    public String _camera$video$storagePartValue;
    @SerializedName("_camera$video$storagePartValueSupport")
    public List<String> _camera$video$storagePartValueSupport;
    /**
     * These pro values are ints, so the JSON must hold whole numbers: 100 or "100" parse, but 1.5
     * makes Gson throw JsonSyntaxException and the whole object fails to load.
     */
    @SerializedName("_camera$video$pro$exposureTime")
    public int _camera$video$pro$exposureTime;
    @SerializedName("_camera$video$pro$exposureTimeSupport")
    public List<Integer> _camera$video$pro$exposureTimeSupport;
    @SerializedName("_camera$video$pro$exposureCompensation")
    public int _camera$video$pro$exposureCompensation;
    @SerializedName("_camera$video$pro$exposureCompensationSupport")
    public List<Integer> _camera$video$pro$exposureCompensationSupport;
    @SerializedName("_camera$video$pro$iso")
    public int _camera$video$pro$iso;
    @SerializedName("_camera$video$pro$isoSupport")
    public List<Integer> _camera$video$pro$isoSupport;
    /**
     * The auto-exposure and manual-exposure ISO keys are separate from iso, and each has its own
     * list. All three are read independently, so they can disagree.
     */
    @SerializedName("_camera$video$pro$isoInAutoExposure")
    public int _camera$video$pro$isoInAutoExposure;
    @SerializedName("_camera$video$pro$isoInAutoExposureSupport")
    public List<Integer> _camera$video$pro$isoInAutoExposureSupport;
    @SerializedName("_camera$video$pro$isoInManualExposure")
    public int _camera$video$pro$isoInManualExposure;
    @SerializedName("_camera$video$pro$isoInManualExposureSupport")
    public List<Integer> _camera$video$pro$isoInManualExposureSupport;
    @SerializedName("_camera$video$pro$whiteBalance")
    public String _camera$video$pro$whiteBalance;
    @SerializedName("_camera$video$pro$whiteBalanceSupport")
    public List<String> _camera$video$pro$whiteBalanceSupport;
    @SerializedName("_camera$video$pro$stitchDistance")
    public String _camera$video$pro$stitchDistance;
    @SerializedName("_camera$video$pro$stitchDistanceSupport")
    public List<String> _camera$video$pro$stitchDistanceSupport;
    /**
     * fps is a String, and Gson's string reading also accepts bare numbers, so a JSON value of 30
     * arrives as "30".
     */
    @SerializedName("_camera$video$fps")
    public String _camera$video$fps;
    @SerializedName("_camera$video$fpsSupport")
    public List<String> _camera$video$fpsSupport;

    /**
     * Strings are wrapped in single quotes, while lists, ints and booleans are printed bare, and a
     * null field prints as null. For example, resolution "a" with support ["a","b"] gives
     * _camera$video$resolution='a', _camera$video$resolutionSupport=[a, b].
     */
    @Override
    public String toString() {
        return "PiVideoOption{" +
                "_camera$video$resolution='" + _camera$video$resolution + '\'' +
                ", _camera$video$resolutionSupport=" + _camera$video$resolutionSupport +
                ", _camera$video$encode='" + _camera$video$encode + '\'' +
                ", _camera$video$encodeSupport=" + _camera$video$encodeSupport +
                ", _camera$video$steadyAble=" + _camera$video$steadyAble +
                ", _camera$video$steadyOrientation='" + _camera$video$steadyOrientation + '\'' +
                ", _camera$video$steadyOrientationSupport=" + _camera$video$steadyOrientationSupport +
                ", _camera$video$delayTimeAble=" + _camera$video$delayTimeAble +
                ", _camera$video$delayTime=" + _camera$video$delayTime +
                ", _camera$video$delayTimeSupport=" + _camera$video$delayTimeSupport +
                ", _camera$video$storagePart=" + _camera$video$storagePart +
                ", _camera$video$storagePartValue='" + _camera$video$storagePartValue + '\'' +
                ", _camera$video$storagePartValueSupport=" + _camera$video$storagePartValueSupport +
                ", _camera$video$pro$exposureTime=" + _camera$video$pro$exposureTime +
                ", _camera$video$pro$exposureTimeSupport=" + _camera$video$pro$exposureTimeSupport +
                ", _camera$video$pro$exposureCompensation=" + _camera$video$pro$exposureCompensation +
                ", _camera$video$pro$exposureCompensationSupport=" + _camera$video$pro$exposureCompensationSupport +
                ", _camera$video$pro$iso=" + _camera$video$pro$iso +
                ", _camera$video$pro$isoSupport=" + _camera$video$pro$isoSupport +
                ", _camera$video$pro$isoInAutoExposure=" + _camera$video$pro$isoInAutoExposure +
                ", _camera$video$pro$isoInAutoExposureSupport=" + _camera$video$pro$isoInAutoExposureSupport +
                ", _camera$video$pro$isoInManualExposure=" + _camera$video$pro$isoInManualExposure +
                ", _camera$video$pro$isoInManualExposureSupport=" + _camera$video$pro$isoInManualExposureSupport +
                ", _camera$video$pro$whiteBalance='" + _camera$video$pro$whiteBalance + '\'' +
                ", _camera$video$pro$whiteBalanceSupport=" + _camera$video$pro$whiteBalanceSupport +
                ", _camera$video$pro$stitchDistance='" + _camera$video$pro$stitchDistance + '\'' +
                ", _camera$video$pro$stitchDistanceSupport=" + _camera$video$pro$stitchDistanceSupport +
                ", _camera$video$fps='" + _camera$video$fps + '\'' +
                ", _camera$video$fpsSupport=" + _camera$video$fpsSupport +
                '}';
    }
}
