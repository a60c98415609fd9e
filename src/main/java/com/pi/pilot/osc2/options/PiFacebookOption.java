/*
 * Maps the camera option JSON whose keys start with _facebook$ onto public fields, using Gson;
 * each @SerializedName binds one field to one key. The fields form three groups: a panorama group,
 * whose Java names contain $panorama$ while its primary keys mostly leave it out; a screen group
 * keyed with $screen$; and an ungrouped tail of account, privacy, title, token and capture type.
 * Most settings pair a current value with a ...Support list, and nothing here checks one against
 * the other. Apart from toString there is no logic, so any rule on these values lives in the code
 * that reads or writes them.
 */
package com.pi.pilot.osc2.options;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PiFacebookOption {
    /**
     * The protocol pair has no alternate name, so only these exact keys are read.
     */
    @SerializedName("_facebook$protocol")
    public String _facebook$protocol;
    @SerializedName("_facebook$protocolSupport")
    public List<String> _facebook$protocolSupport;
    /**
     * On reading, Gson accepts either the short key or the $panorama$ key as an alternate. On
     * writing it always uses the value name. For example, JSON holding
     * "_facebook$panorama$definition":"4K" is written back by toString as
     * "_facebook$definition":"4K". If both keys appear in one object, the one Gson meets last
     * wins.
     */
    @SerializedName(value = "_facebook$definition", alternate = "_facebook$panorama$definition")
    public String _facebook$panorama$definition;
    @SerializedName(value = "_facebook$definitionSupport", alternate = "_facebook$panorama$definitionSupport")
    public List<String> _facebook$panorama$definitionSupport;
    /**
     * Unlike the single bitrate fields below, the panorama bitrate map and its support map accept
     * only the $panorama$ key, with no short alternate. LinkedHashMap keeps entries in the order
     * they appear in the JSON, and that order is kept again when written out.
     */
    @SerializedName("_facebook$panorama$bitrateMap")
    public LinkedHashMap<String, String> _facebook$panorama$bitrateMap;
    /**
     * Each named bitrate level below is its own string field and stands apart from the bitrate map
     * above. This class does not keep the two in step.
     */
    @SerializedName(value = "_facebook$standardBitrate", alternate = "_facebook$panorama$standardBitrate")
    public String _facebook$panorama$standardBitrate;
    @SerializedName(value = "_facebook$highBitrate", alternate = "_facebook$panorama$highBitrate")
    public String _facebook$panorama$highBitrate;
    @SerializedName(value = "_facebook$smoothBitrate", alternate = "_facebook$panorama$smoothBitrate")
    public String _facebook$panorama$smoothBitrate;
    @SerializedName(value = "_facebook$_1080Bitrate", alternate = "_facebook$panorama$_1080Bitrate")
    public String _facebook$panorama$_1080Bitrate;
    @SerializedName(value = "_facebook$_720Bitrate", alternate = "_facebook$panorama$_720Bitrate")
    public String _facebook$panorama$_720Bitrate;
    @SerializedName(value = "_facebook$_4kBitrate", alternate = "_facebook$panorama$_4kBitrate")
    public String _facebook$panorama$_4kBitrate;
    @SerializedName(value = "_facebook$8k$bitrate", alternate = "_facebook$panorama$8k$bitrate")
    public String _facebook$panorama$8k$bitrate;
    @SerializedName(value = "_facebook$8k_2$bitrate", alternate = "_facebook$panorama$8k_2$bitrate")
    public String _facebook$panorama$8k_2$bitrate;
    @SerializedName(value = "_facebook$4K_quality$bitrate", alternate = "_facebook$panorama$4K_quality$bitrate")
    public String _facebook$panorama$4K_quality$bitrate;
    /**
     * Each map value is an ArrayList built by Gson from a JSON array. A missing key leaves the
     * whole map null, not empty.
     */
    @SerializedName(value = "_facebook$panorama$bitrateMapSupport")
    public LinkedHashMap<String, ArrayList<String>> _facebook$panorama$bitrateMapSupport;
    @SerializedName(value = "_facebook$standardBitrateSupport", alternate = "_facebook$panorama$standardBitrateSupport")
    public List<String> _facebook$panorama$standardBitrateSupport;
    @SerializedName(value = "_facebook$highBitrateSupport", alternate = "_facebook$panorama$highBitrateSupport")
    public List<String> _facebook$panorama$highBitrateSupport;
    @SerializedName(value = "_facebook$smoothBitrateSupport", alternate = "_facebook$panorama$smoothBitrateSupport")
    public List<String> _facebook$panorama$smoothBitrateSupport;
    @SerializedName(value = "_facebook$_1080BitrateSupport", alternate = "_facebook$panorama$_1080BitrateSupport")
    public List<String> _facebook$panorama$_1080BitrateSupport;
    @SerializedName(value = "_facebook$_720BitrateSupport", alternate = "_facebook$panorama$_720BitrateSupport")
    public List<String> _facebook$panorama$_720BitrateSupport;
    @SerializedName(value = "_facebook$_4kBitrateSupport", alternate = "_facebook$panorama$_4kBitrateSupport")
    public List<String> _facebook$panorama$_4kBitrateSupport;
    @SerializedName(value = "_facebook$8k$bitrateSupport", alternate = "_facebook$panorama$8k$bitrateSupport")
    public List<String> _facebook$panorama$8k$bitrateSupport;
    @SerializedName(value = "_facebook$8k_2$bitrateSupport", alternate = "_facebook$panorama$8k_2$bitrateSupport")
    public List<String> _facebook$panorama$8k_2$bitrateSupport;
    @SerializedName(value = "_facebook$4K_quality$bitrateSupport", alternate = "_facebook$panorama$4K_quality$bitrateSupport")
    public List<String> _facebook$panorama$4K_quality$bitrateSupport;
    @SerializedName(value = "_facebook$fps", alternate = "_facebook$panorama$fps")
    public String _facebook$panorama$fps;
    @SerializedName(value = "_facebook$fpsSupport", alternate = "_facebook$panorama$fpsSupport")
    public List<String> _facebook$panorama$fpsSupport;
    @SerializedName(value = "_facebook$encode", alternate = "_facebook$panorama$encode")
    public String _facebook$panorama$encode;
    @SerializedName(value = "_facebook$encodeSupport", alternate = "_facebook$panorama$encodeSupport")
    public List<String> _facebook$panorama$encodeSupport;
    /**
     * A primitive boolean cannot show absence: a missing key and an explicit false both read as
     * false, and toString always writes the field.
     */
    @SerializedName(value = "_facebook$autoDefinitionAble", alternate = "_facebook$panorama$autoDefinitionAble")
    public boolean _facebook$panorama$autoDefinitionAble;
    /**
     * The list holds boxed Boolean, so a JSON null inside the array becomes a null element.
     */
    @SerializedName(value = "_facebook$autoDefinitionAbleSupport", alternate = "_facebook$panorama$autoDefinitionAbleSupport")
    public List<Boolean> _facebook$panorama$autoDefinitionAbleSupport;
    @SerializedName(value = "_facebook$aspectRatio", alternate = "_facebook$panorama$aspectRatio")
    public String _facebook$panorama$aspectRatio;
    @SerializedName(value = "_facebook$aspectRatioSupport", alternate = "_facebook$panorama$aspectRatioSupport")
    public List<String> _facebook$panorama$aspectRatioSupport;
    @SerializedName(value = "_facebook$steadyAble", alternate = "_facebook$panorama$steadyAble")
    public boolean _facebook$panorama$steadyAble;
    @SerializedName(value = "_facebook$steadyAbleSupport", alternate = "_facebook$panorama$steadyAbleSupport")
    public List<Boolean> _facebook$panorama$steadyAbleSupport;
    @SerializedName(value = "_facebook$steadyOrientation", alternate = "_facebook$panorama$steadyOrientation")
    public String _facebook$panorama$steadyOrientation;
    @SerializedName(value = "_facebook$steadyOrientationSupport", alternate = "_facebook$panorama$steadyOrientationSupport")
    public List<String> _facebook$panorama$steadyOrientationSupport;

    /**
     * Only the definition support list exists for rtsp in this group; there is no current rtsp
     * value field.
     */
    @SerializedName(value = "_facebook$rtsp$definitionSupport", alternate = "_facebook$panorama$rtsp$definitionSupport")
    public List<String> _facebook$panorama$rtsp$definitionSupport;

    @SerializedName(value = "_facebook$aiMode", alternate = "_facebook$panorama$aiMode")
    public String _facebook$panorama$aiMode;
    @SerializedName(value = "_facebook$aiModeSupport", alternate = "_facebook$panorama$aiModeSupport")
    public List<String> _facebook$panorama$aiModeSupport;
    /**
     * The pro settings are primitive ints, so a missing key reads as 0 and cannot be told apart
     * from a real 0. Their support lists hold boxed Integer values.
     */
    @SerializedName(value = "_facebook$pro$exposureType", alternate = "_facebook$panorama$pro$exposureType")
    public int _facebook$panorama$pro$exposureType;
    @SerializedName(value = "_facebook$pro$exposureTime", alternate = "_facebook$panorama$pro$exposureTime")
    public int _facebook$panorama$pro$exposureTime;
    @SerializedName(value = "_facebook$pro$exposureTimeSupport", alternate = "_facebook$panorama$pro$exposureTimeSupport")
    public List<Integer> _facebook$panorama$pro$exposureTimeSupport;
    @SerializedName(value = "_facebook$pro$exposureCompensation", alternate = "_facebook$panorama$pro$exposureCompensation")
    public int _facebook$panorama$pro$exposureCompensation;
    @SerializedName(value = "_facebook$pro$exposureCompensationSupport", alternate = "_facebook$panorama$pro$exposureCompensationSupport")
    public List<Integer> _facebook$panorama$pro$exposureCompensationSupport;
    @SerializedName(value = "_facebook$pro$iso", alternate = "_facebook$panorama$pro$iso")
    public int _facebook$panorama$pro$iso;
    @SerializedName(value = "_facebook$pro$isoSupport", alternate = "_facebook$panorama$pro$isoSupport")
    public List<Integer> _facebook$panorama$pro$isoSupport;
    @SerializedName(value = "_facebook$pro$isoInManualExposure", alternate = "_facebook$panorama$pro$isoInManualExposure")
    public int _facebook$panorama$pro$isoInManualExposure;
    @SerializedName(value = "_facebook$pro$isoInManualExposureSupport", alternate = "_facebook$panorama$pro$isoInManualExposureSupport")
    public List<Integer> _facebook$panorama$pro$isoInManualExposureSupport;
    @SerializedName(value = "_facebook$pro$whiteBalance", alternate = "_facebook$panorama$pro$whiteBalance")
    public String _facebook$panorama$pro$whiteBalance;
    @SerializedName(value = "_facebook$pro$whiteBalanceSupport", alternate = "_facebook$panorama$pro$whiteBalanceSupport")
    public List<String> _facebook$panorama$pro$whiteBalanceSupport;
    @SerializedName(value = "_facebook$pro$stitchDistance", alternate = "_facebook$panorama$pro$stitchDistance")
    public int _facebook$panorama$pro$stitchDistance;
    @SerializedName(value = "_facebook$pro$stitchDistanceSupport", alternate = "_facebook$panorama$pro$stitchDistanceSupport")
    public List<Integer> _facebook$panorama$pro$stitchDistanceSupport;
    /**
     * The screen group has no alternate names at all, so a key spelled without $screen$ is not
     * read into these fields even though the panorama group accepts short keys. It otherwise
     * mirrors the panorama group field for field, with the same types and defaults.
     */
    @SerializedName(value = "_facebook$screen$definition")
    public String _facebook$screen$definition;
    @SerializedName(value = "_facebook$screen$definitionSupport")
    public List<String> _facebook$screen$definitionSupport;
    /**
     * Key order from the JSON is kept by the LinkedHashMap, as in the panorama map.
     */
    @SerializedName(value = "_facebook$screen$bitrateMap")
    public LinkedHashMap<String, String> _facebook$screen$bitrateMap;
    @SerializedName(value = "_facebook$screen$standardBitrate")
    public String _facebook$screen$standardBitrate;
    @SerializedName("_facebook$screen$highBitrate")
    public String _facebook$screen$highBitrate;
    @SerializedName(value = "_facebook$screen$smoothBitrate")
    public String _facebook$screen$smoothBitrate;
    @SerializedName(value = "_facebook$screen$_1080Bitrate")
    public String _facebook$screen$_1080Bitrate;
    @SerializedName(value = "_facebook$screen$_720Bitrate")
    public String _facebook$screen$_720Bitrate;
    @SerializedName(value = "_facebook$screen$_4kBitrate")
    public String _facebook$screen$_4kBitrate;
    @SerializedName(value = "_facebook$screen$8k$bitrate")
    public String _facebook$screen$8k$bitrate;
    @SerializedName(value = "_facebook$screen$8k_2$bitrate")
    public String _facebook$screen$8k_2$bitrate;
    @SerializedName(value = "_facebook$screen$4K_quality$bitrate")
    public String _facebook$screen$4K_quality$bitrate;
    @SerializedName(value = "_facebook$screen$bitrateMapSupport")
    public LinkedHashMap<String, ArrayList<String>> _facebook$screen$bitrateMapSupport;
    @SerializedName(value = "_facebook$screen$standardBitrateSupport")
    public List<String> _facebook$screen$standardBitrateSupport;
    @SerializedName("_facebook$screen$highBitrateSupport")
    public List<String> _facebook$screen$highBitrateSupport;
    @SerializedName(value = "_facebook$screen$smoothBitrateSupport")
    public List<String> _facebook$screen$smoothBitrateSupport;
    @SerializedName(value = "_facebook$screen$_1080BitrateSupport")
    public List<String> _facebook$screen$_1080BitrateSupport;
    @SerializedName(value = "_facebook$screen$_720BitrateSupport")
    public List<String> _facebook$screen$_720BitrateSupport;
    @SerializedName(value = "_facebook$screen$_4kBitrateSupport")
    public List<String> _facebook$screen$_4kBitrateSupport;
    @SerializedName(value = "_facebook$screen$8k$bitrateSupport")
    public List<String> _facebook$screen$8k$bitrateSupport;
    @SerializedName(value = "_facebook$screen$8k_2$bitrateSupport")
    public List<String> _facebook$screen$8k_2$bitrateSupport;
    @SerializedName(value = "_facebook$screen$4K_quality$bitrateSupport")
    public List<String> _facebook$screen$4K_quality$bitrateSupport;
    @SerializedName(value = "_facebook$screen$fps")
    public String _facebook$screen$fps;
    @SerializedName(value = "_facebook$screen$fpsSupport")
    public List<String> _facebook$screen$fpsSupport;
    @SerializedName(value = "_facebook$screen$encode")
    public String _facebook$screen$encode;
    @SerializedName(value = "_facebook$screen$encodeSupport")
    public List<String> _facebook$screen$encodeSupport;
    /**
     * Like the panorama booleans, these default to false when the key is absent and are always
     * written back.
     */
    @SerializedName(value = "_facebook$screen$autoDefinitionAble")
    public boolean _facebook$screen$autoDefinitionAble;
    @SerializedName(value = "_facebook$screen$autoDefinitionAbleSupport")
    public List<Boolean> _facebook$screen$autoDefinitionAbleSupport;
    @SerializedName(value = "_facebook$screen$aspectRatio")
    public String _facebook$screen$aspectRatio;
    @SerializedName(value = "_facebook$screen$aspectRatioSupport")
    public List<String> _facebook$screen$aspectRatioSupport;
    @SerializedName(value = "_facebook$screen$steadyAble")
    public boolean _facebook$screen$steadyAble;
    @SerializedName(value = "_facebook$screen$steadyAbleSupport")
    public List<Boolean> _facebook$screen$steadyAbleSupport;
    @SerializedName(value = "_facebook$screen$steadyOrientation")
    public String _facebook$screen$steadyOrientation;
    @SerializedName(value = "_facebook$screen$steadyOrientationSupport")
    public List<String> _facebook$screen$steadyOrientationSupport;
    @SerializedName(value = "_facebook$screen$rtsp$definitionSupport")
    public List<String> _facebook$screen$rtsp$definitionSupport;
    @SerializedName(value = "_facebook$screen$aiMode")
    public String _facebook$screen$aiMode;
    @SerializedName(value = "_facebook$screen$aiModeSupport")
    public List<String> _facebook$screen$aiModeSupport;
    /**
     * Missing keys read as 0 for these ints, as in the panorama pro group.
     */
    @SerializedName(value = "_facebook$screen$pro$exposureType")
    public int _facebook$screen$pro$exposureType;
    @SerializedName(value = "_facebook$screen$pro$exposureTime")
    public int _facebook$screen$pro$exposureTime;
    @SerializedName(value = "_facebook$screen$pro$exposureTimeSupport")
    public List<Integer> _facebook$screen$pro$exposureTimeSupport;
    @SerializedName(value = "_facebook$screen$pro$exposureCompensation")
    public int _facebook$screen$pro$exposureCompensation;
    @SerializedName(value = "_facebook$screen$pro$exposureCompensationSupport")
    public List<Integer> _facebook$screen$pro$exposureCompensationSupport;
    @SerializedName(value = "_facebook$screen$pro$iso")
    public int _facebook$screen$pro$iso;
    @SerializedName(value = "_facebook$screen$pro$isoSupport")
    public List<Integer> _facebook$screen$pro$isoSupport;
    @SerializedName(value = "_facebook$screen$pro$isoInManualExposure")
    public int _facebook$screen$pro$isoInManualExposure;
    @SerializedName(value = "_facebook$screen$pro$isoInManualExposureSupport")
    public List<Integer> _facebook$screen$pro$isoInManualExposureSupport;
    @SerializedName(value = "_facebook$screen$pro$whiteBalance")
    public String _facebook$screen$pro$whiteBalance;
    @SerializedName(value = "_facebook$screen$pro$whiteBalanceSupport")
    public List<String> _facebook$screen$pro$whiteBalanceSupport;
    @SerializedName(value = "_facebook$screen$pro$stitchDistance")
    public int _facebook$screen$pro$stitchDistance;
    @SerializedName(value = "_facebook$screen$pro$stitchDistanceSupport")
    public List<Integer> _facebook$screen$pro$stitchDistanceSupport;
    /**
     * The ungrouped tail uses exact keys with no alternates. Its values are written out by
     * toString along with everything else, including the token string.
     */
    @SerializedName(value = "_facebook$account")
    public String _facebook$account;
    @SerializedName(value = "_facebook$privacy")
    public String _facebook$privacy;
    @SerializedName(value = "_facebook$title")
    public String _facebook$title;
    @SerializedName(value = "_facebook$token")
    public String _facebook$token;
    @SerializedName(value = "_facebook$privacySupport")
    public List<String> _facebook$privacySupport;
    /**
     * The capture type appears once for the whole object, not once per panorama or screen group.
     */
    @SerializedName(value = "_facebook$captureType")
    public String _facebook$captureType;
    @SerializedName(value = "_facebook$captureTypeSupport")
    public List<String> _facebook$captureTypeSupport;

    /**
     * A new Gson is built on each call, with default settings. Null fields are therefore left out
     * of the output, while primitive fields always appear. Names follow each annotation's value,
     * never its alternate, so the result is JSON that fromJson on this class can read back into
     * equal field values.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this, PiFacebookOption.class);
    }
}
