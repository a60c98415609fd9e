/*
 * Holds the option set whose keys mostly start with _nv_u$ as a Gson-bound object: each public
 * field maps to one JSON key through @SerializedName, with no alternate names, so only exact keys
 * are read. Values are mostly paired with ...Support lists, and no code here checks a value
 * against its list. toString builds a readable text dump by hand rather than JSON.
 */
package com.pi.pilot.osc2.options;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serializable lets instances pass through Java object serialization. With no serialVersionUID
 * declared, the JVM derives one from the class shape, so adding, removing or retyping a field
 * makes older serialized forms unreadable.
 */
public class PiFisheyeOption implements Serializable {
    @SerializedName(value = "_nv_u$resolution")
    public String _nv_u$resolution;
    @SerializedName(value = "_nv_u$resolutionSupport")
    public List<String> _nv_u$resolutionSupport;
    @SerializedName(value = "_nv_u$codec")
    public String _nv_u$codec;
    @SerializedName(value = "_nv_u$codecSupport")
    public List<String> _nv_u$codecSupport;
    /**
     * As primitives, the boolean and int fields read as false or 0 when their key is missing and
     * cannot signal absence.
     */
    @SerializedName(value = "_nv_u$steadyAble")
    public boolean _nv_u$steadyAble;
    @SerializedName(value = "_nv_u$steadyOrientation")
    public String _nv_u$steadyOrientation;
    @SerializedName(value = "_nv_u$steadyOrientationSupport")
    public List<String> _nv_u$steadyOrientationSupport;
    @SerializedName(value = "_nv_u$delayAble")
    public boolean _nv_u$delayAble;
    @SerializedName(value = "_nv_u$delayTime")
    public int _nv_u$delayTime;
    @SerializedName(value = "_nv_u$delayTimeSupport")
    public List<Integer> _nv_u$delayTimeSupport;
    @SerializedName(value = "_nv_u$storageDivideAble")
    public boolean _nv_u$storageDivideAble;
    @SerializedName(value = "_nv_u$storageDivideValue")
    public String _nv_u$storageDivideValue;
    @SerializedName(value = "_nv_u$storageDivideValueSupport")
    public List<String> _nv_u$storageDivideValueSupport;
    /**
     * This key carries no _nv_u$ prefix, so Gson reads it from a bare "captureMode" entry.
     */
    @SerializedName(value = "captureMode")
    public String captureMode;
    @SerializedName(value = "captureModeSupport")
    public List<String> captureModeSupport;
    @SerializedName(value = "_nv_u$pro$exposureTime")
    public int _nv_u$pro$exposureTime;
    @SerializedName(value = "_nv_u$pro$exposureTimeSupport")
    public List<Integer> _nv_u$pro$exposureTimeSupport;
    @SerializedName(value = "_nv_u$pro$exposureCompensation")
    public int _nv_u$pro$exposureCompensation;
    @SerializedName(value = "_nv_u$pro$exposureCompensationSupport")
    public List<Integer> _nv_u$pro$exposureCompensationSupport;
    @SerializedName(value = "_nv_u$pro$iso")
    public int _nv_u$pro$iso;
    @SerializedName(value = "_nv_u$pro$isoSupport")
    public List<Integer> _nv_u$pro$isoSupport;
    @SerializedName(value = "_nv_u$pro$isoInAutoExposure")
    public int _nv_u$pro$isoInAutoExposure;
    @SerializedName(value = "_nv_u$pro$isoInAutoExposureSupport")
    public List<Integer> _nv_u$pro$isoInAutoExposureSupport;
    @SerializedName(value = "_nv_u$pro$isoInManualExposure")
    public int _nv_u$pro$isoInManualExposure;
    @SerializedName(value = "_nv_u$pro$isoInManualExposureSupport")
    public List<Integer> _nv_u$pro$isoInManualExposureSupport;
    @SerializedName(value = "_nv_u$pro$whiteBalance")
    public String _nv_u$pro$whiteBalance;
    @SerializedName(value = "_nv_u$pro$whiteBalanceSupport")
    public List<String> _nv_u$pro$whiteBalanceSupport;
    /**
     * Stitch distance is typed as a String here, with a String support list. Gson's string reading
     * also accepts a JSON number and keeps its text form.
     */
    @SerializedName(value = "_nv_u$pro$stitchDistance")
    public String _nv_u$pro$stitchDistance;
    @SerializedName(value = "_nv_u$pro$stitchDistanceSupport")
    public List<String> _nv_u$pro$stitchDistanceSupport;
    @SerializedName(value = "_nv_u$pro$exposureType")
    public int _nv_u$pro$exposureType;
    /**
     * Declared as the Map interface, these are filled by Gson with its own map type, which keeps
     * the JSON key order. The single fps string stands apart, and nothing here keeps it in step
     * with the map.
     */
    @SerializedName(value = "_nv_u$fpsMap")
    public Map<String, String> _nv_u$fpsMap;
    @SerializedName(value = "_nv_u$fpsMapSupport")
    public Map<String, List<String>> _nv_u$fpsMapSupport;
    @SerializedName(value = "_nv_u$fps")
    public String _nv_u$fps;
    /**
     * Concatenation turns null fields into the text null and wraps string values in single quotes.
     * The labels are fixed text and do not always equal the JSON keys; for example, the codec
     * value is printed under _nv_u$encode. The output is therefore meant for reading only and is
     * not JSON that Gson can parse back.
     */
    @Override
    public String toString() {
        return "PiFisheyeOption{" +
                "_nv_u$resolution='" + _nv_u$resolution + '\'' +
                ", _nv_u$resolutionSupport=" + _nv_u$resolutionSupport +
                ", _nv_u$encode='" + _nv_u$codec + '\'' +
                ", _nv_u$encodeSupport=" + _nv_u$codecSupport +
                ", _nv_u$steadyAble=" + _nv_u$steadyAble +
                ", _nv_u$steadyOrientation='" + _nv_u$steadyOrientation + '\'' +
                ", _nv_u$steadyOrientationSupport=" + _nv_u$steadyOrientationSupport +
                ", _nv_u$delayTimeAble=" + _nv_u$delayAble +
                ", _nv_u$delayTime=" + _nv_u$delayTime +
                ", _nv_u$delayTimeSupport=" + _nv_u$delayTimeSupport +
                ", _nv_u$storagePart=" + _nv_u$storageDivideAble +
                ", _nv_u$storagePartValue='" + _nv_u$storageDivideValue + '\'' +
                ", _nv_u$storagePartValueSupport=" + _nv_u$storageDivideValueSupport +
                ", captureMode='" + captureMode + '\'' +
                ", captureModeSupport=" + captureModeSupport +
                ", _nv_u$pro$exposureTime=" + _nv_u$pro$exposureTime +
                ", _nv_u$pro$exposureTimeSupport=" + _nv_u$pro$exposureTimeSupport +
                ", _nv_u$pro$exposureCompensation=" + _nv_u$pro$exposureCompensation +
                ", _nv_u$pro$exposureCompensationSupport=" + _nv_u$pro$exposureCompensationSupport +
                ", _nv_u$pro$iso=" + _nv_u$pro$iso +
                ", _nv_u$pro$isoSupport=" + _nv_u$pro$isoSupport +
                ", _nv_u$pro$isoInAutoExposure=" + _nv_u$pro$isoInAutoExposure +
                ", _nv_u$pro$isoInAutoExposureSupport=" + _nv_u$pro$isoInAutoExposureSupport +
                ", _nv_u$pro$isoInManualExposure=" + _nv_u$pro$isoInManualExposure +
                ", _nv_u$pro$isoInManualExposureSupport=" + _nv_u$pro$isoInManualExposureSupport +
                ", _nv_u$pro$whiteBalance='" + _nv_u$pro$whiteBalance + '\'' +
                ", _nv_u$pro$whiteBalanceSupport=" + _nv_u$pro$whiteBalanceSupport +
                ", _nv_u$pro$stitchDistance='" + _nv_u$pro$stitchDistance + '\'' +
                ", _nv_u$pro$stitchDistanceSupport=" + _nv_u$pro$stitchDistanceSupport +
                ", _nv_u$fpsMap=" + _nv_u$fpsMap +
                ", _nv_u$fpsMapSupport=" + _nv_u$fpsMapSupport +
                ", _nv_u$fps='" + _nv_u$fps + '\'' +
                '}';
    }
}
