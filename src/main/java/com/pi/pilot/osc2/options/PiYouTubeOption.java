/*
 * Maps a YouTube live-stream status response from JSON into public fields through Gson. The
 * settings form two parallel groups. The panorama group's fields accept either a plain _youTube$
 * key or a _youTube$panorama$ key, and the screen group is bound only to _youTube$screen$ keys.
 * Most settings pair a current value with a Support list of allowed values, and bitrates come both
 * as nine named level fields and as a key-to-value map. Absent keys leave Java defaults (null, 0,
 * false), and toString writes the object back out as JSON.
 */
package com.pi.pilot.osc2.options;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 添加youtube后，状态值返回的对象
 */
public class PiYouTubeOption {

    /**
     * The current value and its Support list are filled independently; nothing here checks that
     * captureType is one of the listed values.
     */
    @SerializedName("_youTube$captureType")
    public String _youTube$captureType;
    @SerializedName("_youTube$captureTypeSupport")
    public List<String> _youTube$captureTypeSupport;

    /**
     * A single string with no Support list, unlike the paired settings around it.
     */
    @SerializedName("_youTube$account")
    public String _youTube$account;
    @SerializedName("_youTube$privacy")
    public String _youTube$privacy;
    @SerializedName("_youTube$privacySupport")
    public List<String> _youTube$privacySupport;
    /**
     * Stored exactly as received; toString writes it into its JSON output whenever it is non-null.
     */
    @SerializedName("_youTube$token")
    public String _youTube$token;
    @SerializedName("_youTube$title")
    public String _youTube$title;
    /**
     * protocol and protocolSupport follow the same current-value-plus-list pattern as captureType.
     */
    @SerializedName("_youTube$protocol")
    public String _youTube$protocol;
    @SerializedName("_youTube$protocolSupport")
    public List<String> _youTube$protocolSupport;

    /**
     * Gson writes value as the key and reads both value and alternate into this one field. If a
     * response carries both _youTube$definition and _youTube$panorama$definition, the key that
     * appears later in the JSON wins. toString always writes _youTube$definition, so the field
     * name and the written key differ.
     */
    @SerializedName(value = "_youTube$definition", alternate = "_youTube$panorama$definition")
    public String _youTube$panorama$definition;
    @SerializedName(value = "_youTube$definitionSupport", alternate = "_youTube$panorama$definitionSupport")
    public List<String> _youTube$panorama$definitionSupport;
    @SerializedName(value = "_youTube$aspectRatio", alternate = "_youTube$panorama$aspectRatio")
    public String _youTube$panorama$aspectRatio;
    @SerializedName(value = "_youTube$aspectRatioSupport", alternate = "_youTube$panorama$aspectRatioSupport")
    public List<String> _youTube$panorama$aspectRatioSupport;
    @SerializedName(value = "_youTube$smoothBitrate", alternate = "_youTube$panorama$smoothBitrate")
    public String _youTube$panorama$smoothBitrate;
    @SerializedName(value = "_youTube$standardBitrate", alternate = "_youTube$panorama$standardBitrate")
    public String _youTube$panorama$standardBitrate;
    @SerializedName(value = "_youTube$highBitrate", alternate = "_youTube$panorama$highBitrate")
    public String _youTube$panorama$highBitrate;
    @SerializedName(value = "_youTube$_720Bitrate", alternate = "_youTube$panorama$_720Bitrate")
    public String _youTube$panorama$_720Bitrate;
    @SerializedName(value = "_youTube$_1080Bitrate", alternate = "_youTube$panorama$_1080Bitrate")
    public String _youTube$panorama$_1080Bitrate;
    @SerializedName(value = "_youTube$_4kBitrate", alternate = "_youTube$panorama$_4kBitrate")
    public String _youTube$panorama$_4kBitrate;
    /**
     * This is one of nine named bitrate levels, each with a String value here and a List<String>
     * Support field below. A new level needs both fields, with value and alternate keys that
     * follow the same pattern.
     */
    @SerializedName(value = "_youTube$4K_quality$bitrate", alternate = "_youTube$panorama$4K_quality$bitrate")
    public String _youTube$panorama$4K_quality$bitrate;
    @SerializedName(value = "_youTube$8k$bitrate", alternate = "_youTube$panorama$8k$bitrate")
    public String _youTube$panorama$8k$bitrate;
    @SerializedName(value = "_youTube$8k_2$bitrate", alternate = "_youTube$panorama$8k_2$bitrate")
    public String _youTube$panorama$8k_2$bitrate;
    /**
     * Each level's Support list is read on its own and is not tied to its value field.
     */
    @SerializedName(value = "_youTube$smoothBitrateSupport", alternate = "_youTube$panorama$smoothBitrateSupport")
    public List<String> _youTube$panorama$smoothBitrateSupport;
    @SerializedName(value = "_youTube$standardBitrateSupport", alternate = "_youTube$panorama$standardBitrateSupport")
    public List<String> _youTube$panorama$standardBitrateSupport;
    @SerializedName(value = "_youTube$highBitrateSupport", alternate = "_youTube$panorama$highBitrateSupport")
    public List<String> _youTube$panorama$highBitrateSupport;
    @SerializedName(value = "_youTube$_720BitrateSupport", alternate = "_youTube$panorama$_720BitrateSupport")
    public List<String> _youTube$panorama$_720BitrateSupport;
    @SerializedName(value = "_youTube$_1080BitrateSupport", alternate = "_youTube$panorama$_1080BitrateSupport")
    public List<String> _youTube$panorama$_1080BitrateSupport;
    @SerializedName(value = "_youTube$_4kBitrateSupport", alternate = "_youTube$panorama$_4kBitrateSupport")
    public List<String> _youTube$panorama$_4kBitrateSupport;
    @SerializedName(value = "_youTube$4K_quality$bitrateSupport", alternate = "_youTube$panorama$4K_quality$bitrateSupport")
    public List<String> _youTube$panorama$4K_quality$bitrateSupport;
    @SerializedName(value = "_youTube$8k$bitrateSupport", alternate = "_youTube$panorama$8k$bitrateSupport")
    public List<String> _youTube$panorama$8k$bitrateSupport;
    @SerializedName(value = "_youTube$8k_2$bitrateSupport", alternate = "_youTube$panorama$8k_2$bitrateSupport")
    public List<String> _youTube$panorama$8k_2$bitrateSupport;
    /**
     * Unlike the fields around it, the map has no alternate, so only _youTube$panorama$bitrateMap
     * fills it and a plain _youTube$bitrateMap key leaves it null. Because the declared type is
     * LinkedHashMap, Gson builds a LinkedHashMap, and iteration follows the key order of the JSON.
     */
    @SerializedName("_youTube$panorama$bitrateMap")
    public LinkedHashMap<String, String> _youTube$panorama$bitrateMap;
    /**
     * Each map key gets its own list of allowed values; for example {"k":["a","b"]} maps k to [a,
     * b]. The key sets of this map and bitrateMap are not compared anywhere here.
     */
    @SerializedName("_youTube$panorama$bitrateMapSupport")
    public LinkedHashMap<String, ArrayList<String>> _youTube$panorama$bitrateMapSupport;
    /**
     * The allowed values for a boolean setting arrive as a list of Booleans, for example [true,
     * false], while the current steadyAble value below is a primitive boolean.
     */
    @SerializedName(value = "_youTube$steadyAbleSupport", alternate = "_youTube$panorama$steadyAbleSupport")
    public List<Boolean> _youTube$panorama$steadyAbleSupport;
    @SerializedName(value = "_youTube$steadyOrientationSupport", alternate = "_youTube$panorama$steadyOrientationSupport")
    public List<String> _youTube$panorama$steadyOrientationSupport;
    @SerializedName(value = "_youTube$aiModeSupport", alternate = "_youTube$panorama$aiModeSupport")
    public List<String> _youTube$panorama$aiModeSupport;
    @SerializedName(value = "_youTube$fpsSupport", alternate = "_youTube$panorama$fpsSupport")
    public List<String> _youTube$panorama$fpsSupport;
    @SerializedName(value = "_youTube$encodeSupport", alternate = "_youTube$panorama$encodeSupport")
    public List<String> _youTube$panorama$encodeSupport;

    /**
     * There is an rtsp Support list but no field for a current rtsp definition, so only the
     * allowed values are kept.
     */
    @SerializedName(value = "_youTube$rtsp$definitionSupport", alternate = "_youTube$panorama$rtsp$definitionSupport")
    public List<String> _youTube$panorama$rtsp$definitionSupport;
    @SerializedName(value = "_youTube$autoDefinitionAbleSupport", alternate = "_youTube$panorama$autoDefinitionAbleSupport")
    public List<Boolean> _youTube$panorama$autoDefinitionAbleSupport;

    /**
     * A primitive boolean with an alternate key. If neither key is present, it stays false.
     */
    @SerializedName(value = "_youTube$steadyAble", alternate = "_youTube$panorama$steadyAble")
    public boolean _youTube$panorama$steadyAble;
    @SerializedName(value = "_youTube$autoDefinitionAble", alternate = "_youTube$panorama$autoDefinitionAble")
    public boolean _youTube$panorama$autoDefinitionAble;
    @SerializedName(value = "_youTube$steadyOrientation", alternate = "_youTube$panorama$steadyOrientation")
    public String _youTube$panorama$steadyOrientation;
    @SerializedName(value = "_youTube$fps", alternate = "_youTube$panorama$fps")
    public String _youTube$panorama$fps;
    @SerializedName(value = "_youTube$encode", alternate = "_youTube$panorama$encode")
    public String _youTube$panorama$encode;
    @SerializedName(value = "_youTube$aiMode", alternate = "_youTube$panorama$aiMode")
    public String _youTube$panorama$aiMode;

    /** ------------------------panorama_pro----------------------------*/
    @SerializedName(value = "_youTube$pro$exposureType", alternate = "_youTube$panorama$pro$exposureType")
    public int _youTube$panorama$pro$exposureType;

    /** ------------------------panorama_pro_2nd----------------------------*/
    @SerializedName(value = "_youTube$pro$exposureTime", alternate = "_youTube$panorama$pro$exposureTime")
    public int _youTube$panorama$pro$exposureTime;
    /**
     * The pro settings hold ints with Integer Support lists. A numeric string such as "5" still
     * parses, but a non-numeric value throws JsonSyntaxException and the whole object fails to
     * load.
     */
    @SerializedName(value = "_youTube$pro$exposureTimeSupport", alternate = "_youTube$panorama$pro$exposureTimeSupport")
    public List<Integer> _youTube$panorama$pro$exposureTimeSupport;
    @SerializedName(value = "_youTube$pro$exposureCompensation", alternate = "_youTube$panorama$pro$exposureCompensation")
    public int _youTube$panorama$pro$exposureCompensation;
    @SerializedName(value = "_youTube$pro$exposureCompensationSupport", alternate = "_youTube$panorama$pro$exposureCompensationSupport")
    public List<Integer> _youTube$panorama$pro$exposureCompensationSupport;
    @SerializedName(value = "_youTube$pro$iso", alternate = "_youTube$panorama$pro$iso")
    public int _youTube$panorama$pro$iso;
    @SerializedName(value = "_youTube$pro$isoSupport", alternate = "_youTube$panorama$pro$isoSupport")
    public List<Integer> _youTube$panorama$pro$isoSupport;
    @SerializedName(value = "_youTube$pro$isoInManualExposure", alternate = "_youTube$panorama$pro$isoInManualExposure")
    public int _youTube$panorama$pro$isoInManualExposure;
    @SerializedName(value = "_youTube$pro$isoInManualExposureSupport", alternate = "_youTube$panorama$pro$isoInManualExposureSupport")
    public List<Integer> _youTube$panorama$pro$isoInManualExposureSupport;

    @SerializedName(value = "_youTube$pro$whiteBalance", alternate = "_youTube$panorama$pro$whiteBalance")
    public String _youTube$panorama$pro$whiteBalance;
    @SerializedName(value = "_youTube$pro$whiteBalanceSupport", alternate = "_youTube$panorama$pro$whiteBalanceSupport")
    public List<String> _youTube$panorama$pro$whiteBalanceSupport;
    /**
     * stitchDistance is an int here and in the screen group, while PiVideoOption declares it a
     * String, so the same JSON value is read with different number rules in the two classes.
     */
    @SerializedName(value = "_youTube$pro$stitchDistance", alternate = "_youTube$panorama$pro$stitchDistance")
    public int _youTube$panorama$pro$stitchDistance;
    @SerializedName(value = "_youTube$pro$stitchDistanceSupport", alternate = "_youTube$panorama$pro$stitchDistanceSupport")
    public List<Integer> _youTube$panorama$pro$stitchDistanceSupport;

    /** ------------------------screen----------------------------*/
    @SerializedName(value = "_youTube$screen$definition")
    public String _youTube$screen$definition;
    /**
     * The screen fields have a single key each with no alternate. Screen keys never fill panorama
     * fields, and plain or panorama keys never fill screen fields.
     */
    @SerializedName(value = "_youTube$screen$definitionSupport")
    public List<String> _youTube$screen$definitionSupport;
    @SerializedName(value = "_youTube$screen$aspectRatio")
    public String _youTube$screen$aspectRatio;
    @SerializedName(value = "_youTube$screen$aspectRatioSupport")
    public List<String> _youTube$screen$aspectRatioSupport;
    @SerializedName("_youTube$screen$smoothBitrate")
    public String _youTube$screen$smoothBitrate;
    @SerializedName("_youTube$screen$standardBitrate")
    public String _youTube$screen$standardBitrate;
    @SerializedName("_youTube$screen$highBitrate")
    public String _youTube$screen$highBitrate;
    @SerializedName("_youTube$screen$_720Bitrate")
    public String _youTube$screen$_720Bitrate;
    @SerializedName("_youTube$screen$_1080Bitrate")
    public String _youTube$screen$_1080Bitrate;
    @SerializedName("_youTube$screen$_4kBitrate")
    public String _youTube$screen$_4kBitrate;
    @SerializedName("_youTube$screen$4K_quality$bitrate")
    public String _youTube$screen$4K_quality$bitrate;
    @SerializedName("_youTube$screen$8k$bitrate")
    public String _youTube$screen$8k$bitrate;
    @SerializedName("_youTube$screen$8k_2$bitrate")
    public String _youTube$screen$8k_2$bitrate;
    @SerializedName("_youTube$screen$smoothBitrateSupport")
    public List<String> _youTube$screen$smoothBitrateSupport;
    @SerializedName("_youTube$screen$standardBitrateSupport")
    public List<String> _youTube$screen$standardBitrateSupport;
    @SerializedName("_youTube$screen$highBitrateSupport")
    public List<String> _youTube$screen$highBitrateSupport;
    @SerializedName("_youTube$screen$_720BitrateSupport")
    public List<String> _youTube$screen$_720BitrateSupport;
    @SerializedName("_youTube$screen$_1080BitrateSupport")
    public List<String> _youTube$screen$_1080BitrateSupport;
    @SerializedName("_youTube$screen$_4kBitrateSupport")
    public List<String> _youTube$screen$_4kBitrateSupport;
    @SerializedName("_youTube$screen$4K_quality$bitrateSupport")
    public List<String> _youTube$screen$4K_quality$bitrateSupport;
    @SerializedName("_youTube$screen$8k$bitrateSupport")
    public List<String> _youTube$screen$8k$bitrateSupport;
    @SerializedName("_youTube$screen$8k_2$bitrateSupport")
    public List<String> _youTube$screen$8k_2$bitrateSupport;
    /**
     * This works like the panorama map: it is filled only from its own key, and the LinkedHashMap
     * keeps the JSON key order.
     */
    @SerializedName("_youTube$screen$bitrateMap")
    public LinkedHashMap<String, String> _youTube$screen$bitrateMap;
    @SerializedName("_youTube$screen$bitrateMapSupport")
    public LinkedHashMap<String, ArrayList<String>> _youTube$screen$bitrateMapSupport;
    @SerializedName("_youTube$screen$steadyAbleSupport")
    public List<Boolean> _youTube$screen$steadyAbleSupport;
    @SerializedName("_youTube$screen$steadyOrientationSupport")
    public List<String> _youTube$screen$steadyOrientationSupport;
    @SerializedName("_youTube$screen$aiModeSupport")
    public List<String> _youTube$screen$aiModeSupport;
    @SerializedName("_youTube$screen$fpsSupport")
    public List<String> _youTube$screen$fpsSupport;
    @SerializedName("_youTube$screen$encodeSupport")
    public List<String> _youTube$screen$encodeSupport;

    @SerializedName("_youTube$screen$rtsp$definitionSupport")
    public List<String> _youTube$screen$rtsp$definitionSupport;
    @SerializedName("_youTube$screen$autoDefinitionAbleSupport")
    public List<Boolean> _youTube$screen$autoDefinitionAbleSupport;

    /**
     * If the key is missing, it stays false, just like the panorama steadyAble.
     */
    @SerializedName("_youTube$screen$steadyAble")
    public boolean _youTube$screen$steadyAble;
    @SerializedName("_youTube$screen$autoDefinitionAble")
    public boolean _youTube$screen$autoDefinitionAble;
    @SerializedName("_youTube$screen$steadyOrientation")
    public String _youTube$screen$steadyOrientation;
    @SerializedName("_youTube$screen$fps")
    public String _youTube$screen$fps;
    @SerializedName("_youTube$screen$encode")
    public String _youTube$screen$encode;
    @SerializedName("_youTube$screen$aiMode")
    public String _youTube$screen$aiMode;

    /**
     * These mirror the panorama pro fields but are bound to screen keys only, so both groups can
     * hold different values from the same response.
     */
    @SerializedName(value = "_youTube$screen$pro$exposureTime")
    public int _youTube$screen$pro$exposureTime;
    @SerializedName(value = "_youTube$screen$pro$exposureTimeSupport")
    public List<Integer> _youTube$screen$pro$exposureTimeSupport;
    @SerializedName(value = "_youTube$screen$pro$exposureCompensation")
    public int _youTube$screen$pro$exposureCompensation;
    @SerializedName(value = "_youTube$screen$pro$exposureCompensationSupport")
    public List<Integer> _youTube$screen$pro$exposureCompensationSupport;
    @SerializedName(value = "_youTube$screen$pro$iso")
    public int _youTube$screen$pro$iso;
    @SerializedName(value = "_youTube$screen$pro$isoSupport")
    public List<Integer> _youTube$screen$pro$isoSupport;
    @SerializedName(value = "_youTube$screen$pro$isoInManualExposure")
    public int _youTube$screen$pro$isoInManualExposure;
    @SerializedName(value = "_youTube$screen$pro$isoInManualExposureSupport")
    public List<Integer> _youTube$screen$pro$isoInManualExposureSupport;

    @SerializedName(value = "_youTube$screen$pro$whiteBalance")
    public String _youTube$screen$pro$whiteBalance;
    @SerializedName(value = "_youTube$screen$pro$whiteBalanceSupport")
    public List<String> _youTube$screen$pro$whiteBalanceSupport;
    @SerializedName(value = "_youTube$screen$pro$stitchDistance")
    public int _youTube$screen$pro$stitchDistance;
    @SerializedName(value = "_youTube$screen$pro$stitchDistanceSupport")
    public List<Integer> _youTube$screen$pro$stitchDistanceSupport;
    /**
     * Its place after the other screen pro fields does not affect reading, since Gson matches on
     * the key name and not on position.
     */
    @SerializedName(value = "_youTube$screen$pro$exposureType")
    public int _youTube$screen$pro$exposureType;


    /**
     * A new Gson with default settings is built on each call, so the output uses the primary key
     * names and default escaping.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this, PiYouTubeOption.class);
    }
}
