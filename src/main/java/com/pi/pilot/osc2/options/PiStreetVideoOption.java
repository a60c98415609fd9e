/*
 * Holds street-video settings as a Gson data object whose public fields are bound to JSON keys,
 * and many values sit beside a list under the same key plus Support. toString is the only method;
 * it joins field values into one line for logging and plays no part in parsing. When a key is
 * missing, ints stay 0, booleans false and references null.
 */
package com.pi.pilot.osc2.options;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Java serialization also writes the held lists and maps, so the stored List and Map objects must
 * be Serializable. Fields have no initializers, so lists and maps start null.
 */
public class PiStreetVideoOption implements Serializable {

    @SerializedName("_stv$resolution")
    public String _stv$resolution;

    @SerializedName("_stv$resolutionSupport")
    public List<String> _stv$resolutionSupport;

    @SerializedName("_stv$codec")
    public String _stv$codec;

    @SerializedName("_stv$codecSupport")
    public List<String> _stv$codecSupport;

    /**
     * _stv$steadyAble, _stv$delayAble and _stv$storageDivideAble have no Support list in this
     * class, unlike their photo counterparts.
     */
    @SerializedName("_stv$steadyAble")
    public boolean _stv$steadyAble;

    @SerializedName("_stv$steadyOrientation")
    public String _stv$steadyOrientation;

    @SerializedName("_stv$steadyOrientationSupport")
    public List<String> _stv$steadyOrientationSupport;

    @SerializedName("_stv$delayAble")
    public boolean _stv$delayAble;

    @SerializedName("_stv$delayTime")
    public int _stv$delayTime;

    @SerializedName("_stv$delayTimeSupport")
    public List<Integer> _stv$delayTimeSupport;

    @SerializedName("_stv$storageDivideAble")
    public boolean _stv$storageDivideAble;

    @SerializedName("_stv$storageDivideValue")
    public String _stv$storageDivideValue;

    @SerializedName("_stv$storageDivideValueSupport")
    public List<String> _stv$storageDivideValueSupport;

    /**
     * captureMode and captureModeSupport carry no _stv$ prefix, so they map to the bare keys
     * captureMode and captureModeSupport. Renaming them to match the others would change the wire
     * key.
     */
    @SerializedName("captureMode")
    public String captureMode;

    @SerializedName("captureModeSupport")
    public List<String> captureModeSupport;

    @SerializedName("_stv$pro$exposureTime")
    public int _stv$pro$exposureTime;

    @SerializedName("_stv$pro$exposureTimeSupport")
    public List<Integer> _stv$pro$exposureTimeSupport;

    @SerializedName("_stv$pro$exposureCompensation")
    public int _stv$pro$exposureCompensation;

    @SerializedName("_stv$pro$exposureCompensationSupport")
    public List<Integer> _stv$pro$exposureCompensationSupport;

    /**
     * Besides the auto and manual exposure ISO pairs below, this class has a plain _stv$pro$iso
     * pair, which the photo settings class lacks.
     */
    @SerializedName("_stv$pro$iso")
    public int _stv$pro$iso;

    @SerializedName("_stv$pro$isoSupport")
    public List<Integer> _stv$pro$isoSupport;

    @SerializedName("_stv$pro$isoInAutoExposure")
    public int _stv$pro$isoInAutoExposure;

    @SerializedName("_stv$pro$isoInAutoExposureSupport")
    public List<Integer> _stv$pro$isoInAutoExposureSupport;

    @SerializedName("_stv$pro$isoInManualExposure")
    public int _stv$pro$isoInManualExposure;

    @SerializedName("_stv$pro$isoInManualExposureSupport")
    public List<Integer> _stv$pro$isoInManualExposureSupport;

    @SerializedName("_stv$pro$whiteBalance")
    public String _stv$pro$whiteBalance;

    @SerializedName("_stv$pro$whiteBalanceSupport")
    public List<String> _stv$pro$whiteBalanceSupport;

    /**
     * The video stitch distance and its support list are Strings, not ints as in the photo
     * settings.
     */
    @SerializedName("_stv$pro$stitchDistance")
    public String _stv$pro$stitchDistance;

    @SerializedName("_stv$pro$stitchDistanceSupport")
    public List<String> _stv$pro$stitchDistanceSupport;

    /**
     * _stv$pro$exposureType has no Support list here and is not printed by toString.
     */
    @SerializedName("_stv$pro$exposureType")
    public int _stv$pro$exposureType;

    /**
     * _stv$fps is a single String with no support list of its own. _stv$fpsMap and its support map
     * have no fixed key set, so map lookups can return null.
     */
    @SerializedName("_stv$fpsMap")
    public Map<String, String> _stv$fpsMap;

    @SerializedName("_stv$fpsMapSupport")
    public Map<String, List<String>> _stv$fpsMapSupport;

    @SerializedName("_stv$fps")
    public String _stv$fps;

    /**
     * The bitrate multiple is a String with a String support list, and toString leaves this pair
     * out.
     */
    @SerializedName("_stv$bitrateMultiple")
    public String _stv$bitrateMultiple;

    @SerializedName("_stv$bitrateMultipleSupport")
    public List<String> _stv$bitrateMultipleSupport;

    /**
     * The labels for codec, delayAble and the storage-divide fields read _stv$encode,
     * _stv$delayTimeAble and _stv$storagePart, so log text does not match those JSON keys. The
     * bitrate pair and exposureType are not printed.
     */
    @Override
    public String toString() {
        // Values are joined with +: a null String prints as 'null' inside its quotes, and lists
        // and maps use their own toString, so long support lists make long lines.
        return "PiStreetVideoOption{" +
                "_stv$resolution='" + _stv$resolution + '\'' +
                ", _stv$resolutionSupport=" + _stv$resolutionSupport +
                ", _stv$encode='" + _stv$codec + '\'' +
                ", _stv$encodeSupport=" + _stv$codecSupport +
                ", _stv$steadyAble=" + _stv$steadyAble +
                ", _stv$steadyOrientation='" + _stv$steadyOrientation + '\'' +
                ", _stv$steadyOrientationSupport=" + _stv$steadyOrientationSupport +
                ", _stv$delayTimeAble=" + _stv$delayAble +
                ", _stv$delayTime=" + _stv$delayTime +
                ", _stv$delayTimeSupport=" + _stv$delayTimeSupport +
                ", _stv$storagePart=" + _stv$storageDivideAble +
                ", _stv$storagePartValue='" + _stv$storageDivideValue + '\'' +
                ", _stv$storagePartValueSupport=" + _stv$storageDivideValueSupport +
                ", captureMode='" + captureMode + '\'' +
                ", captureModeSupport=" + captureModeSupport +
                ", _stv$pro$exposureTime=" + _stv$pro$exposureTime +
                ", _stv$pro$exposureTimeSupport=" + _stv$pro$exposureTimeSupport +
                ", _stv$pro$exposureCompensation=" + _stv$pro$exposureCompensation +
                ", _stv$pro$exposureCompensationSupport=" + _stv$pro$exposureCompensationSupport +
                ", _stv$pro$iso=" + _stv$pro$iso +
                ", _stv$pro$isoSupport=" + _stv$pro$isoSupport +
                ", _stv$pro$isoInAutoExposure=" + _stv$pro$isoInAutoExposure +
                ", _stv$pro$isoInAutoExposureSupport=" + _stv$pro$isoInAutoExposureSupport +
                ", _stv$pro$isoInManualExposure=" + _stv$pro$isoInManualExposure +
                ", _stv$pro$isoInManualExposureSupport=" + _stv$pro$isoInManualExposureSupport +
                ", _stv$pro$whiteBalance='" + _stv$pro$whiteBalance + '\'' +
                ", _stv$pro$whiteBalanceSupport=" + _stv$pro$whiteBalanceSupport +
                ", _stv$pro$stitchDistance='" + _stv$pro$stitchDistance + '\'' +
                ", _stv$pro$stitchDistanceSupport=" + _stv$pro$stitchDistanceSupport +
                ", _stv$fpsMap=" + _stv$fpsMap +
                ", _stv$fpsMapSupport=" + _stv$fpsMapSupport +
                ", _stv$fps='" + _stv$fps + '\'' +
                '}';
    }
}
