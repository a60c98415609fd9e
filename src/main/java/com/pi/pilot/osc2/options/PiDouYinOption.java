/*
 * Holds a flat set of options as a Gson data object, with every JSON key fixed by an annotation
 * rather than by field naming rules. Most settings come as a current value plus a list under a
 * matching key ending in Support, and nothing here checks that the value is in its list. One group
 * of fields is read from either a short key or a panorama-prefixed key, another only from
 * screen-prefixed keys, and toString writes the whole object back as JSON.
 */
package com.pi.pilot.osc2.options;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so Gson fills the public fields by reflection.
 * A key absent from the JSON leaves its field at the Java default: null for strings, lists and
 * maps, false for booleans and 0 for ints. A reader therefore cannot tell a missing key from an
 * explicit false or 0.
 */
public class PiDouYinOption {

    /**
     * The first fields have a single JSON name, used for both reading and writing, and belong to
     * neither the panorama nor the screen group.
     */
    @SerializedName(value = "_douYin$account")
    public String _douYin$account;
    @SerializedName(value = "_douYin$token")
    public String _douYin$token;
    @SerializedName(value = "_douYin$pushUrl")
    public String _douYin$pushUrl;
    @SerializedName(value = "_douYin$extInfo")
    public String _douYin$extInfo;

    /**
     * captureType and protocol each pair with a list under the same key plus Support. The lists
     * are plain data, and nothing here compares them with the chosen value.
     */
    @SerializedName(value = "_douYin$captureType")
    public String _douYin$captureType;

    @SerializedName(value = "_douYin$captureTypeSupport")
    public List<String> _douYin$captureTypeSupport;
    @SerializedName(value = "_douYin$protocol")
    public String _douYin$protocol;
    @SerializedName(value = "_douYin$protocolSupport")
    public List<String> _douYin$protocolSupport;

    /**
     * From here the fields carry an alternate name. When reading, Gson fills the field from either
     * the short key in value, such as _douYin$definition, or the panorama-prefixed alternate. When
     * writing, it only ever uses the short key. If one JSON object holds both keys, the one Gson
     * reaches last sets the field.
     */
    @SerializedName(alternate = "_douYin$panorama$definition", value = "_douYin$definition")
    public String _douYin$panorama$definition;
    @SerializedName(alternate = "_douYin$panorama$definitionSupport", value = "_douYin$definitionSupport")
    public List<String> _douYin$panorama$definitionSupport;
    @SerializedName(alternate = "_douYin$panorama$aiMode", value = "_douYin$aiMode")
    public String _douYin$panorama$aiMode;
    @SerializedName(alternate = "_douYin$panorama$aiModeSupport", value = "_douYin$aiModeSupport")
    public List<String> _douYin$panorama$aiModeSupport;
    /**
     * steadyAble is a primitive boolean, so a JSON null or a missing key leaves it false instead
     * of failing, while its Support list below may be null.
     */
    @SerializedName(alternate = "_douYin$panorama$steadyAble", value = "_douYin$steadyAble")
    public boolean _douYin$panorama$steadyAble;
    @SerializedName(alternate = "_douYin$panorama$steadyAbleSupport", value = "_douYin$steadyAbleSupport")
    public List<Boolean> _douYin$panorama$steadyAbleSupport;
    /**
     * Bitrates are held as strings. Gson's string reader also takes a bare JSON number, so a
     * bitrate sent as 8000 arrives as the string 8000 and is written back quoted.
     */
    @SerializedName(alternate = "_douYin$panorama$smoothBitrate", value = "_douYin$smoothBitrate")
    public String _douYin$panorama$smoothBitrate;
    @SerializedName(alternate = "_douYin$panorama$smoothBitrateSupport", value = "_douYin$smoothBitrateSupport")
    public List<String> _douYin$panorama$smoothBitrateSupport;
    @SerializedName(alternate = "_douYin$panorama$standardBitrate", value = "_douYin$standardBitrate")
    public String _douYin$panorama$standardBitrate;
    @SerializedName(alternate = "_douYin$panorama$standardBitrateSupport", value = "_douYin$standardBitrateSupport")
    public List<String> _douYin$panorama$standardBitrateSupport;
    @SerializedName(alternate = "_douYin$panorama$highBitrate", value = "_douYin$highBitrate")
    public String _douYin$panorama$highBitrate;
    @SerializedName(alternate = "_douYin$panorama$highBitrateSupport", value = "_douYin$highBitrateSupport")
    public List<String> _douYin$panorama$highBitrateSupport;
    @SerializedName(alternate = "_douYin$panorama$4K_quality$bitrate", value = "_douYin$4K_quality$bitrate")
    public String _douYin$panorama$4K_quality$bitrate;
    @SerializedName(alternate = "_douYin$panorama$4K_quality$bitrateSupport", value = "_douYin$4K_quality$bitrateSupport")
    public List<String> _douYin$panorama$4K_quality$bitrateSupport;
    @SerializedName(alternate = "_douYin$panorama$autoDefinitionAble", value = "_douYin$autoDefinitionAble")
    public boolean _douYin$panorama$autoDefinitionAble;
    @SerializedName(alternate = "_douYin$panorama$autoDefinitionAbleSupport", value = "_douYin$autoDefinitionAbleSupport")
    public List<Boolean> _douYin$panorama$autoDefinitionAbleSupport;
    @SerializedName(alternate = "_douYin$panorama$fps", value = "_douYin$fps")
    public String _douYin$panorama$fps;
    @SerializedName(alternate = "_douYin$panorama$fpsSupport", value = "_douYin$fpsSupport")
    public List<String> _douYin$panorama$fpsSupport;
    /**
     * This rtsp list has no matching single-value field in the group; it is read and written on
     * its own.
     */
    @SerializedName(alternate = "_douYin$panorama$rtsp$definitionSupport", value = "_douYin$rtsp$definitionSupport")
    public List<String> _douYin$panorama$rtsp$definitionSupport;
    @SerializedName(alternate = "_douYin$panorama$aspectRatio", value = "_douYin$aspectRatio")
    public String _douYin$panorama$aspectRatio;
    @SerializedName(alternate = "_douYin$panorama$aspectRatioSupport", value = "_douYin$aspectRatioSupport")
    public List<String> _douYin$panorama$aspectRatioSupport;
    @SerializedName(alternate = "_douYin$panorama$encode", value = "_douYin$encode")
    public String _douYin$panorama$encode;
    @SerializedName(alternate = "_douYin$panorama$encodeSupport", value = "_douYin$encodeSupport")
    public List<String> _douYin$panorama$encodeSupport;
    /**
     * The pro settings are primitive ints and their Support lists hold Integers, so each value
     * must be a JSON integer within int range. A fractional number such as 1.5, or a value too
     * large for an int, makes Gson throw during parsing, and a missing key reads as 0.
     */
    @SerializedName(alternate = "_douYin$panorama$pro$iso", value = "_douYin$pro$iso")
    public int _douYin$panorama$pro$iso;
    @SerializedName(alternate = "_douYin$panorama$pro$isoSupport", value = "_douYin$pro$isoSupport")
    public List<Integer> _douYin$panorama$pro$isoSupport;
    @SerializedName(alternate = "_douYin$panorama$pro$stitchDistance", value = "_douYin$pro$stitchDistance")
    public int _douYin$panorama$pro$stitchDistance;
    @SerializedName(alternate = "_douYin$panorama$pro$stitchDistanceSupport", value = "_douYin$pro$stitchDistanceSupport")
    public List<Integer> _douYin$panorama$pro$stitchDistanceSupport;
    @SerializedName(alternate = "_douYin$panorama$pro$exposureTime", value = "_douYin$pro$exposureTime")
    public int _douYin$panorama$pro$exposureTime;
    @SerializedName(alternate = "_douYin$panorama$pro$isoInManualExposure", value = "_douYin$pro$isoInManualExposure")
    public int _douYin$panorama$pro$isoInManualExposure;
    @SerializedName(alternate = "_douYin$panorama$pro$isoInManualExposureSupport", value = "_douYin$pro$isoInManualExposureSupport")
    public List<Integer> _douYin$panorama$pro$isoInManualExposureSupport;
    @SerializedName(alternate = "_douYin$panorama$pro$exposureCompensation", value = "_douYin$pro$exposureCompensation")
    public int _douYin$panorama$pro$exposureCompensation;
    @SerializedName(alternate = "_douYin$panorama$pro$exposureCompensationSupport", value = "_douYin$pro$exposureCompensationSupport")
    public List<Integer> _douYin$panorama$pro$exposureCompensationSupport;
    @SerializedName(alternate = "_douYin$panorama$pro$exposureType", value = "_douYin$pro$exposureType")
    public int _douYin$panorama$pro$exposureType;
    /**
     * This list pairs with exposureTime above, not with exposureType. Gson matches by key name, so
     * the order of declarations does not affect reading.
     */
    @SerializedName(alternate = "_douYin$panorama$pro$exposureTimeSupport", value = "_douYin$pro$exposureTimeSupport")
    public List<Integer> _douYin$panorama$pro$exposureTimeSupport;
    @SerializedName(alternate = "_douYin$panorama$pro$whiteBalance", value = "_douYin$pro$whiteBalance")
    public String _douYin$panorama$pro$whiteBalance;
    @SerializedName(alternate = "_douYin$panorama$pro$whiteBalanceSupport", value = "_douYin$pro$whiteBalanceSupport")
    public List<String> _douYin$panorama$pro$whiteBalanceSupport;


    @SerializedName(alternate = "_douYin$panorama$steadyOrientation", value = "_douYin$steadyOrientation")
    public String _douYin$panorama$steadyOrientation;
    @SerializedName(alternate = "_douYin$panorama$steadyOrientationSupport", value = "_douYin$steadyOrientationSupport")
    public List<String> _douYin$panorama$steadyOrientationSupport;
    /**
     * Per-resolution bitrates such as _4kBitrate follow the same short-or-prefixed key rule as the
     * rest of this group.
     */
    @SerializedName(alternate = "_douYin$panorama$_4kBitrate", value = "_douYin$_4kBitrate")
    public String _douYin$panorama$_4kBitrate;
    @SerializedName(alternate = "_douYin$panorama$_4kBitrateSupport", value = "_douYin$_4kBitrateSupport")
    public List<String> _douYin$panorama$_4kBitrateSupport;
    @SerializedName(alternate = "_douYin$panorama$_1080Bitrate", value = "_douYin$_1080Bitrate")
    public String _douYin$panorama$_1080Bitrate;
    /**
     * Unlike its neighbours, this field's Java name lacks the panorama segment, so code must refer
     * to it as _douYin$_1080BitrateSupport. Its JSON keys still follow the group's pattern: it is
     * read from either name and written as _douYin$_1080BitrateSupport.
     */
    @SerializedName(alternate = "_douYin$panorama$_1080BitrateSupport", value = "_douYin$_1080BitrateSupport")
    public List<String> _douYin$_1080BitrateSupport;

    @SerializedName(alternate = "_douYin$panorama$_720Bitrate", value = "_douYin$_720Bitrate")
    public String _douYin$panorama$_720Bitrate;
    @SerializedName(alternate = "_douYin$panorama$_720BitrateSupport", value = "_douYin$_720BitrateSupport")
    public List<String> _douYin$panorama$_720BitrateSupport;


    /**
     * The two maps have only the panorama-prefixed name, with no short alias, so they are read and
     * written under that key alone. Gson builds a LinkedHashMap, so entries keep the order they
     * had in the JSON, and toString writes them back in that order. A key repeated inside one map
     * makes Gson throw a JsonSyntaxException.
     */
    @SerializedName(value = "_douYin$panorama$bitrateMap")
    public LinkedHashMap<String, String> _douYin$panorama$bitrateMap;
    /**
     * Each key maps to its own list of strings; nothing ties these keys to those of the map above.
     */
    @SerializedName(value = "_douYin$panorama$bitrateMapSupport")
    public LinkedHashMap<String, ArrayList<String>> _douYin$panorama$bitrateMapSupport;

    /**
     * The 8k and 8k_2 bitrates return to the short-or-prefixed pattern of the group.
     */
    @SerializedName(alternate = "_douYin$panorama$8k$bitrate", value = "_douYin$8k$bitrate")
    public String _douYin$panorama$8k$bitrate;
    @SerializedName(alternate = "_douYin$panorama$8k$bitrateSupport", value = "_douYin$8k$bitrateSupport")
    public List<String> _douYin$panorama$8k$bitrateSupport;

    @SerializedName(alternate = "_douYin$panorama$8k_2$bitrate", value = "_douYin$8k_2$bitrate")
    public String _douYin$panorama$8k_2$bitrate;
    @SerializedName(alternate = "_douYin$panorama$8k_2$bitrateSupport", value = "_douYin$8k_2$bitrateSupport")
    public List<String> _douYin$panorama$8k_2$bitrateSupport;


    /**
     * The screen group uses single names only: each field is read and written exactly under its
     * screen-prefixed key. A short key such as _douYin$fps therefore fills the panorama field,
     * never the screen one.
     */
    @SerializedName(value = "_douYin$screen$_720BitrateSupport")
    public List<String> _douYin$screen$_720BitrateSupport;
    @SerializedName(value = "_douYin$screen$_720Bitrate")
    public String _douYin$screen$_720Bitrate;

    /**
     * Same ordering and duplicate-key rules as the panorama bitrate maps.
     */
    @SerializedName(value = "_douYin$screen$bitrateMap")
    public LinkedHashMap<String, String> _douYin$screen$bitrateMap;
    @SerializedName(value = "_douYin$screen$bitrateMapSupport")
    public LinkedHashMap<String, ArrayList<String>> _douYin$screen$bitrateMapSupport;

    @SerializedName(value = "_douYin$screen$4K_quality$bitrateSupport")
    public List<String> _douYin$screen$4K_quality$bitrateSupport;
    @SerializedName(value = "_douYin$screen$4K_quality$bitrate")
    public String _douYin$screen$4K_quality$bitrate;


    @SerializedName(value = "_douYin$screen$8k$bitrateSupport")
    public List<String> _douYin$screen$8k$bitrateSupport;
    @SerializedName(value = "_douYin$screen$8k$bitrate")
    public String _douYin$screen$8k$bitrate;

    @SerializedName(value = "_douYin$screen$8k_2$bitrateSupport")
    public List<String> _douYin$screen$8k_2$bitrateSupport;
    @SerializedName(value = "_douYin$screen$8k_2$bitrate")
    public String _douYin$screen$8k_2$bitrate;


    @SerializedName(value = "_douYin$screen$_4kBitrate")
    public String _douYin$screen$_4kBitrate;
    @SerializedName(value = "_douYin$screen$_4kBitrateSupport")
    public List<String> _douYin$screen$_4kBitrateSupport;
    @SerializedName(value = "_douYin$screen$_1080Bitrate")
    public String _douYin$screen$_1080Bitrate;
    @SerializedName(value = "_douYin$screen$_1080BitrateSupport")
    public List<String> _douYin$screen$_1080BitrateSupport;
    @SerializedName(value = "_douYin$screen$smoothBitrate")
    public String _douYin$screen$smoothBitrate;
    @SerializedName(value = "_douYin$screen$smoothBitrateSupport")
    public List<String> _douYin$screen$smoothBitrateSupport;
    @SerializedName(value = "_douYin$screen$standardBitrate")
    public String _douYin$screen$standardBitrate;
    @SerializedName(value = "_douYin$screen$standardBitrateSupport")
    public List<String> _douYin$screen$standardBitrateSupport;
    @SerializedName(value = "_douYin$screen$highBitrate")
    public String _douYin$screen$highBitrate;
    @SerializedName(value = "_douYin$screen$highBitrateSupport")
    public List<String> _douYin$screen$highBitrateSupport;
    @SerializedName(value = "_douYin$screen$definition")
    public String _douYin$screen$definition;
    @SerializedName(value = "_douYin$screen$definitionSupport")
    public List<String> _douYin$screen$definitionSupport;
    @SerializedName(value = "_douYin$screen$aiMode")
    public String _douYin$screen$aiMode;
    @SerializedName(value = "_douYin$screen$aiModeSupport")
    public List<String> _douYin$screen$aiModeSupport;
    @SerializedName(value = "_douYin$screen$fps")
    public String _douYin$screen$fps;
    @SerializedName(value = "_douYin$screen$fpsSupport")
    public List<String> _douYin$screen$fpsSupport;
    @SerializedName(value = "_douYin$screen$rtsp$definitionSupport")
    public List<String> _douYin$screen$rtsp$definitionSupport;
    @SerializedName(value = "_douYin$screen$encode")
    public String _douYin$screen$encode;
    @SerializedName(value = "_douYin$screen$encodeSupport")
    public List<String> _douYin$screen$encodeSupport;
    @SerializedName(value = "_douYin$screen$steadyOrientation")
    public String _douYin$screen$steadyOrientation;
    @SerializedName(value = "_douYin$screen$steadyOrientationSupport")
    public List<String> _douYin$screen$steadyOrientationSupport;
    /**
     * The screen booleans, and the pro ints below, have the same defaults on missing or null keys
     * as their panorama counterparts.
     */
    @SerializedName(value = "_douYin$screen$steadyAble")
    public boolean _douYin$screen$steadyAble;
    @SerializedName(value = "_douYin$screen$autoDefinitionAble")
    public boolean _douYin$screen$autoDefinitionAble;
    @SerializedName(value = "_douYin$screen$autoDefinitionAbleSupport")
    public List<Boolean> _douYin$screen$autoDefinitionAbleSupport;
    @SerializedName(value = "_douYin$screen$steadyAbleSupport")
    public List<Boolean> _douYin$screen$steadyAbleSupport;
    @SerializedName(value = "_douYin$screen$aspectRatio")
    public String _douYin$screen$aspectRatio;
    @SerializedName(value = "_douYin$screen$aspectRatioSupport")
    public List<String> _douYin$screen$aspectRatioSupport;
    /**
     * Same integer-only parsing as the panorama pro fields: a fractional or out-of-range number
     * fails the whole parse.
     */
    @SerializedName(value = "_douYin$screen$pro$iso")
    public int _douYin$screen$pro$iso;
    @SerializedName(value = "_douYin$screen$pro$isoSupport")
    public List<Integer> _douYin$screen$pro$isoSupport;
    @SerializedName(value = "_douYin$screen$pro$stitchDistance")
    public int _douYin$screen$pro$stitchDistance;
    @SerializedName(value = "_douYin$screen$pro$stitchDistanceSupport")
    public List<Integer> _douYin$screen$pro$stitchDistanceSupport;
    @SerializedName(value = "_douYin$screen$pro$exposureTime")
    public int _douYin$screen$pro$exposureTime;
    @SerializedName(value = "_douYin$screen$pro$isoInManualExposure")
    public int _douYin$screen$pro$isoInManualExposure;
    @SerializedName(value = "_douYin$screen$pro$isoInManualExposureSupport")
    public List<Integer> _douYin$screen$pro$isoInManualExposureSupport;
    @SerializedName(value = "_douYin$screen$pro$exposureCompensation")
    public int _douYin$screen$pro$exposureCompensation;
    @SerializedName(value = "_douYin$screen$pro$exposureCompensationSupport")
    public List<Integer> _douYin$screen$pro$exposureCompensationSupport;
    @SerializedName(value = "_douYin$screen$pro$exposureType")
    public int _douYin$screen$pro$exposureType;
    @SerializedName(value = "_douYin$screen$pro$exposureTimeSupport")
    public List<Integer> _douYin$screen$pro$exposureTimeSupport;
    @SerializedName(value = "_douYin$screen$pro$whiteBalance")
    public String _douYin$screen$pro$whiteBalance;
    @SerializedName(value = "_douYin$screen$pro$whiteBalanceSupport")
    public List<String> _douYin$screen$pro$whiteBalanceSupport;


    @Override
    public String toString() {
        // A fresh Gson is built on every call and writes each field under its value name. With
        // default settings, null strings, lists and maps are left out, while every int and boolean
        // is written even when it only holds its default. Characters such as < and = inside
        // strings come out as unicode escapes.
        return new Gson().toJson(this, PiDouYinOption.class);
    }
}
