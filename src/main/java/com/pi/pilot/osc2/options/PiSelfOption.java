/*
 * Maps a device's JSON option document onto public fields through Gson; the only logic is one
 * method that turns the object back into JSON. Keys fall into three groups: a few unscoped
 * "_self$" settings, a panorama group whose fields accept either "_self$X" or "_self$panorama$X",
 * and a screen group bound only to "_self$screen$X". Most settings sit beside a "...Support" field
 * named after them, which holds the values the JSON offers for that setting. Gson fills the fields
 * through the implicit no-argument constructor, so any key absent from the JSON leaves references
 * null and primitives at false or 0.
 */
package com.pi.pilot.osc2.options;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A chosen value and its Support list are filled independently from whatever the JSON holds, and
 * no code here checks that one appears in the other, so a caller that needs them to agree must
 * compare them itself.
 */
public class PiSelfOption {

    /**
     * The annotation, not the field name, fixes the JSON key, so renaming the field keeps the
     * binding, while editing the annotation string changes which key is read and which name
     * toString writes.
     */
    @SerializedName("_self$protocol")
    public String _self$protocol;
    /**
     * Gson builds each List field as an ArrayList in JSON array order; an absent key leaves it
     * null rather than empty, so callers must null-check before iterating.
     */
    @SerializedName("_self$protocolSupport")
    public List<String> _self$protocolSupport;
    @SerializedName("_self$pushUrl")
    public String _self$pushUrl;
    @SerializedName("_self$pushKey")
    public String _self$pushKey;
    @SerializedName("_self$captureType")
    public String _self$captureType;
    @SerializedName("_self$captureTypeSupport")
    public List<String> _self$captureTypeSupport;
    // Panorama settings are read from the plain key or from its "_self$panorama$" form.
    @SerializedName(value="_self$4K_quality$bitrate", alternate = "_self$panorama$4K_quality$bitrate")
    public String _self$panorama$4K_quality$bitrate;
    /**
     * If the JSON holds both the plain and the "_self$panorama$" form of a key, each match
     * overwrites the field and the one appearing later in the object wins. Serializing writes only
     * the value name, so a setting read under "_self$panorama$..." comes back out under the plain
     * "_self$..." key.
     */
    @SerializedName(value="_self$4K_quality$bitrateSupport", alternate = "_self$panorama$4K_quality$bitrateSupport")
    public List<String> _self$panorama$4K_quality$bitrateSupport;
    @SerializedName(value="_self$8k$bitrate", alternate = "_self$panorama$8k$bitrate")
    public String _self$panorama$8k$bitrate;
    @SerializedName(value="_self$8k$bitrateSupport", alternate = "_self$panorama$8k$bitrateSupport")
    public List<String> _self$panorama$8k$bitrateSupport;
    @SerializedName(value="_self$8k_2$bitrate", alternate = "_self$panorama$8k_2$bitrate")
    public String _self$panorama$8k_2$bitrate;
    @SerializedName(value="_self$8k_2$bitrateSupport", alternate = "_self$panorama$8k_2$bitrateSupport")
    public List<String> _self$panorama$8k_2$bitrateSupport;
    @SerializedName(value="_self$_1080Bitrate", alternate = "_self$panorama$_1080Bitrate")
    public String _self$panorama$_1080Bitrate;
    @SerializedName(value="_self$_1080BitrateSupport", alternate = "_self$panorama$_1080BitrateSupport")
    public List<String> _self$panorama$_1080BitrateSupport;
    @SerializedName(value="_self$_4kBitrate", alternate = "_self$panorama$_4kBitrate")
    public String _self$panorama$_4kBitrate;
    @SerializedName(value="_self$_4kBitrateSupport", alternate = "_self$panorama$_4kBitrateSupport")
    public List<String> _self$panorama$_4kBitrateSupport;
    @SerializedName(value="_self$_720Bitrate", alternate = "_self$panorama$_720Bitrate")
    public String _self$panorama$_720Bitrate;
    @SerializedName(value="_self$_720BitrateSupport", alternate = "_self$panorama$_720BitrateSupport")
    public List<String> _self$panorama$_720BitrateSupport;
    /**
     * A primitive boolean cannot tell an absent key from false; with neither key form present it
     * stays false, and a JSON null also leaves the default because Gson does not assign null to a
     * primitive field.
     */
    @SerializedName(value="_self$autoDefinitionAble", alternate = "_self$panorama$autoDefinitionAble")
    public boolean _self$panorama$autoDefinitionAble;
    /**
     * Each JSON true or false becomes a boxed Boolean; a null element in the array becomes a null
     * entry, which throws a NullPointerException if unboxed.
     */
    @SerializedName(value="_self$autoDefinitionAbleSupport", alternate = "_self$panorama$autoDefinitionAbleSupport")
    public List<Boolean> _self$panorama$autoDefinitionAbleSupport;
    /**
     * Unlike the fields around it, this map and its Support map bind only to "_self$panorama$..."
     * keys with no plain-key alternate, so a JSON "_self$bitrateMap" is not read here. Because the
     * declared type is LinkedHashMap, Gson creates that class and iteration follows the key order
     * of the JSON object.
     */
    @SerializedName("_self$panorama$bitrateMap")
    public LinkedHashMap<String,String> _self$panorama$bitrateMap;
    /**
     * Each key maps to a list of choices; for example {"a":["1","2"]} gives one entry whose list
     * holds "1" then "2". The value stored under the same key in the bitrate map above is not
     * checked against this list.
     */
    @SerializedName("_self$panorama$bitrateMapSupport")
    public LinkedHashMap<String, ArrayList<String>> _self$panorama$bitrateMapSupport;
    @SerializedName(value= "_self$definition", alternate = "_self$panorama$definition")
    public String _self$panorama$definition;
    @SerializedName(value="_self$definitionSupport", alternate = "_self$panorama$definitionSupport")
    public List<String> _self$panorama$definitionSupport;
    @SerializedName(value= "_self$encode", alternate = "_self$panorama$encode")
    public String _self$panorama$encode;
    @SerializedName(value="_self$encodeSupport", alternate = "_self$panorama$encodeSupport")
    public List<String> _self$panorama$encodeSupport;
    @SerializedName(value="_self$fps", alternate = "_self$panorama$fps")
    public String _self$panorama$fps;
    @SerializedName(value="_self$fpsSupport", alternate = "_self$panorama$fpsSupport")
    public List<String> _self$panorama$fpsSupport;
    @SerializedName(value= "_self$highBitrate", alternate = "_self$panorama$highBitrate")
    public String _self$panorama$highBitrate;
    @SerializedName(value="_self$highBitrateSupport", alternate = "_self$panorama$highBitrateSupport")
    public List<String> _self$panorama$highBitrateSupport;
    @SerializedName(value= "_self$standardBitrate", alternate = "_self$panorama$standardBitrate")
    public String _self$panorama$standardBitrate;
    @SerializedName(value= "_self$standardBitrateSupport", alternate = "_self$panorama$standardBitrateSupport")
    public List<String> _self$panorama$standardBitrateSupport;
    @SerializedName(value= "_self$smoothBitrate", alternate = "_self$panorama$smoothBitrate")
    public String _self$panorama$smoothBitrate;
    @SerializedName(value= "_self$smoothBitrateSupport", alternate = "_self$panorama$smoothBitrateSupport")
    public List<String> _self$panorama$smoothBitrateSupport;
    @SerializedName(value= "_self$aiModeSupport", alternate = "_self$panorama$aiModeSupport")
    public List<String> _self$panorama$aiModeSupport;
    @SerializedName(value= "_self$aiMode", alternate = "_self$panorama$aiMode")
    public String _self$panorama$aiMode;
    @SerializedName(value= "_self$aspectRatioSupport", alternate = "_self$panorama$aspectRatioSupport")
    public List<String> _self$panorama$aspectRatioSupport;
    @SerializedName(value= "_self$aspectRatio", alternate = "_self$panorama$aspectRatio")
    public String _self$panorama$aspectRatio;
    /**
     * The rtmp and rtsp definition lists are separate keys from "_self$definitionSupport"; each
     * stays null unless its own key, in either form, is present.
     */
    @SerializedName(value= "_self$rtmp$definitionSupport", alternate = "_self$panorama$rtmp$definitionSupport")
    public List<String> _self$panorama$rtmp$definitionSupport;
    @SerializedName(value="_self$rtsp$definitionSupport", alternate = "_self$panorama$rtsp$definitionSupport")
    public List<String> _self$panorama$rtsp$definitionSupport;
    @SerializedName(value="_self$steadyAbleSupport", alternate = "_self$panorama$steadyAbleSupport")
    public List<Boolean> _self$panorama$steadyAbleSupport;
    @SerializedName(value="_self$steadyAble", alternate = "_self$panorama$steadyAble")
    public boolean _self$panorama$steadyAble;
    @SerializedName(value="_self$steadyOrientationSupport", alternate = "_self$panorama$steadyOrientationSupport")
    public List<String> _self$panorama$steadyOrientationSupport;
    @SerializedName(value="_self$steadyOrientation", alternate = "_self$panorama$steadyOrientation")
    public String _self$panorama$steadyOrientation;
    /**
     * The pro$ values are Java ints, so a whole JSON number such as 100 parses normally, while a
     * fractional one such as 1.5 makes the whole fromJson call fail with a syntax exception
     * instead of being truncated; an absent key leaves 0.
     */
    @SerializedName(value = "_self$pro$iso", alternate = "_self$panorama$pro$iso")
    public int _self$panorama$pro$iso;
    @SerializedName(value = "_self$pro$isoSupport", alternate = "_self$panorama$pro$isoSupport")
    public List<Integer> _self$panorama$pro$isoSupport;
    @SerializedName(value = "_self$pro$whiteBalance", alternate = "_self$panorama$pro$whiteBalance")
    public String _self$panorama$pro$whiteBalance;
    @SerializedName(value = "_self$pro$whiteBalanceSupport", alternate = "_self$panorama$pro$whiteBalanceSupport")
    public List<String> _self$panorama$pro$whiteBalanceSupport;
    @SerializedName(value = "_self$pro$stitchDistance", alternate = "_self$panorama$pro$stitchDistance")
    public int _self$panorama$pro$stitchDistance;
    @SerializedName(value = "_self$pro$stitchDistanceSupport", alternate = "_self$panorama$pro$stitchDistanceSupport")
    public List<Integer> _self$panorama$pro$stitchDistanceSupport;
    @SerializedName(value = "_self$pro$exposureTime", alternate = "_self$panorama$pro$exposureTime")
    public int _self$panorama$pro$exposureTime;
    @SerializedName(value = "_self$pro$exposureTimeSupport", alternate = "_self$panorama$pro$exposureTimeSupport")
    public List<Integer> _self$panorama$pro$exposureTimeSupport;
    /**
     * This pro$ setting has no Support list beside it, so its accepted values cannot be read from
     * this object.
     */
    @SerializedName(value = "_self$pro$exposureType", alternate = "_self$panorama$pro$exposureType")
    public int _self$panorama$pro$exposureType;
    @SerializedName(value = "_self$pro$exposureCompensation", alternate = "_self$panorama$pro$exposureCompensation")
    public int _self$panorama$pro$exposureCompensation;
    @SerializedName(value = "_self$pro$exposureCompensationSupport", alternate = "_self$panorama$pro$exposureCompensationSupport")
    public List<Integer> _self$panorama$pro$exposureCompensationSupport;
    @SerializedName(value = "_self$pro$isoInManualExposure", alternate = "_self$panorama$pro$isoInManualExposure")
    public int _self$panorama$pro$isoInManualExposure;
    @SerializedName(value = "_self$pro$isoInManualExposureSupport", alternate = "_self$panorama$pro$isoInManualExposureSupport")
    public List<Integer> _self$panorama$pro$isoInManualExposureSupport;

    /**
     * The screen group repeats the panorama group field for field, but each annotation has only a
     * value name, so only "_self$screen$..." keys fill these fields. No JSON key sets a field in
     * both groups, and Gson rejects a class where two fields claim the same name or alternate, so
     * a new field must not reuse any name already listed in the panorama group.
     */
    @SerializedName(value="_self$screen$4K_quality$bitrate")
    public String _self$screen$4K_quality$bitrate;
    @SerializedName(value="_self$screen$4K_quality$bitrateSupport")
    public List<String> _self$screen$4K_quality$bitrateSupport;
    @SerializedName(value="_self$screen$8k$bitrate")
    public String _self$screen$8k$bitrate;
    @SerializedName(value="_self$screen$8k$bitrateSupport")
    public List<String> _self$screen$8k$bitrateSupport;
    @SerializedName(value="_self$screen$8k_2$bitrate")
    public String _self$screen$8k_2$bitrate;
    @SerializedName(value="_self$screen$8k_2$bitrateSupport")
    public List<String> _self$screen$8k_2$bitrateSupport;
    @SerializedName(value="_self$screen$_1080Bitrate")
    public String _self$screen$_1080Bitrate;
    @SerializedName(value="_self$screen$_1080BitrateSupport")
    public List<String> _self$screen$_1080BitrateSupport;
    @SerializedName(value="_self$screen$_4kBitrate")
    public String _self$screen$_4kBitrate;
    @SerializedName(value="_self$screen$_4kBitrateSupport")
    public List<String> _self$screen$_4kBitrateSupport;
    @SerializedName(value="_self$screen$_720Bitrate")
    public String _self$screen$_720Bitrate;
    @SerializedName(value="_self$screen$_720BitrateSupport")
    public List<String> _self$screen$_720BitrateSupport;
    /**
     * As in the panorama group, absence and false look the same here.
     */
    @SerializedName(value="_self$screen$autoDefinitionAble")
    public boolean _self$screen$autoDefinitionAble;
    @SerializedName(value="_self$screen$autoDefinitionAbleSupport")
    public List<Boolean> _self$screen$autoDefinitionAbleSupport;
    /**
     * Ordered like the panorama bitrate map; an empty JSON object gives an empty map, while an
     * absent key gives null.
     */
    @SerializedName(value="_self$screen$bitrateMap")
    public LinkedHashMap<String,String> _self$screen$bitrateMap;
    @SerializedName(value="_self$screen$bitrateMapSupport")
    public LinkedHashMap<String, ArrayList<String>> _self$screen$bitrateMapSupport;
    @SerializedName(value= "_self$screen$definition")
    public String _self$screen$definition;
    @SerializedName(value="_self$screen$definitionSupport")
    public List<String> _self$screen$definitionSupport;
    @SerializedName(value= "_self$screen$encode")
    public String _self$screen$encode;
    @SerializedName(value="_self$screen$encodeSupport")
    public List<String> _self$screen$encodeSupport;
    @SerializedName(value="_self$screen$fps")
    public String _self$screen$fps;
    @SerializedName(value="_self$screen$fpsSupport")
    public List<String> _self$screen$fpsSupport;
    @SerializedName(value= "_self$screen$highBitrate")
    public String _self$screen$highBitrate;
    @SerializedName(value="_self$screen$highBitrateSupport")
    public List<String> _self$screen$highBitrateSupport;
    @SerializedName(value= "_self$screen$standardBitrate")
    public String _self$screen$standardBitrate;
    @SerializedName(value= "_self$screen$standardBitrateSupport")
    public List<String> _self$screen$standardBitrateSupport;
    @SerializedName(value= "_self$screen$smoothBitrate")
    public String _self$screen$smoothBitrate;
    @SerializedName(value= "_self$screen$smoothBitrateSupport")
    public List<String> _self$screen$smoothBitrateSupport;
    @SerializedName(value= "_self$screen$aiModeSupport")
    public List<String> _self$screen$aiModeSupport;
    @SerializedName(value= "_self$screen$aiMode")
    public String _self$screen$aiMode;
    @SerializedName(value= "_self$screen$aspectRatioSupport")
    public List<String> _self$screen$aspectRatioSupport;
    @SerializedName(value= "_self$screen$aspectRatio")
    public String _self$screen$aspectRatio;
    @SerializedName(value= "_self$screen$rtmp$definitionSupport")
    public List<String> _self$screen$rtmp$definitionSupport;
    @SerializedName(value="_self$screen$rtsp$definitionSupport")
    public List<String> _self$screen$rtsp$definitionSupport;
    @SerializedName(value="_self$screen$steadyAbleSupport")
    public List<Boolean> _self$screen$steadyAbleSupport;
    @SerializedName(value="_self$screen$steadyAble")
    public boolean _self$screen$steadyAble;
    @SerializedName(value="_self$screen$steadyOrientationSupport")
    public List<String> _self$screen$steadyOrientationSupport;
    @SerializedName(value="_self$screen$steadyOrientation")
    public String _self$screen$steadyOrientation;
    /**
     * Parsed with the same int rules as the panorama pro$ fields: whole numbers only, 0 when the
     * key is absent.
     */
    @SerializedName(value = "_self$screen$pro$iso")
    public int _self$screen$pro$iso;
    @SerializedName(value = "_self$screen$pro$isoSupport")
    public List<Integer> _self$screen$pro$isoSupport;
    @SerializedName(value = "_self$screen$pro$whiteBalance")
    public String _self$screen$pro$whiteBalance;
    @SerializedName(value = "_self$screen$pro$whiteBalanceSupport")
    public List<String> _self$screen$pro$whiteBalanceSupport;
    @SerializedName(value = "_self$screen$pro$stitchDistance")
    public int _self$screen$pro$stitchDistance;
    @SerializedName(value = "_self$screen$pro$stitchDistanceSupport")
    public List<Integer> _self$screen$pro$stitchDistanceSupport;
    @SerializedName(value = "_self$screen$pro$exposureTime")
    public int _self$screen$pro$exposureTime;
    @SerializedName(value = "_self$screen$pro$exposureTimeSupport")
    public List<Integer> _self$screen$pro$exposureTimeSupport;
    @SerializedName(value = "_self$screen$pro$exposureType")
    public int _self$screen$pro$exposureType;
    @SerializedName(value = "_self$screen$pro$exposureCompensation")
    public int _self$screen$pro$exposureCompensation;
    @SerializedName(value = "_self$screen$pro$exposureCompensationSupport")
    public List<Integer> _self$screen$pro$exposureCompensationSupport;
    @SerializedName(value = "_self$screen$pro$isoInManualExposure")
    public int _self$screen$pro$isoInManualExposure;
    @SerializedName(value = "_self$screen$pro$isoInManualExposureSupport")
    public List<Integer> _self$screen$pro$isoInManualExposureSupport;
    /**
     * Builds a new default Gson on each call, which omits null fields, writes every primitive
     * including false and 0, and names each field by its annotation's value, never its alternate.
     * For example an object read from {"_self$panorama$fps":"30"} prints "_self$fps":"30" and no
     * "_self$panorama$fps" key, alongside the zero-valued primitives.
     */
    @Override
    public String toString() {
        // Passing PiSelfOption.class makes Gson serialize by this declared class, so fields added
        // by a subclass are left out of the output.
        return new Gson().toJson(this, PiSelfOption.class);
    }
}
