/*
 * Holds the RTMP live-stream settings as a flat Gson data object. Each setting is a public field
 * whose JSON key is fixed by @SerializedName, and most settings have a sibling list whose name
 * ends in Support. Many fields also accept a second, panorama-prefixed key when read, while the
 * screen fields and a few others accept only one key. Gson fills the fields from JSON, and
 * toString writes them back under the primary names. The class keeps no other state and does not
 * check a value against its Support list.
 */
package com.pi.pilot.osc2.options;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Gson builds instances through the implicit no-argument constructor. A key missing from the JSON
 * therefore leaves a reference field null, a boolean false and an int 0, so for primitive fields
 * an absent key reads the same as an explicit false or 0.
 */
public class PiRtmpOption {
     @SerializedName(value = "_rtmp$pushUrl")
     public String _rtmp$pushUrl;
     @SerializedName(value = "_rtmp$username")
     public String _rtmp$username;
     @SerializedName(value = "_rtmp$password")
     public String _rtmp$password;
     /**
      * Holds the choices listed for the protocol field below. Nothing here limits _rtmp$protocol
      * to an entry of this list, so any string read from JSON is kept as is.
      */
     @SerializedName(value = "_rtmp$protocolSupport")
     public List<String> _rtmp$protocolSupport;
     @SerializedName(value = "_rtmp$protocol")
     public String _rtmp$protocol;
 
     // rtmp 兼容panorama设置
     @SerializedName(value = "_rtmp$definition", alternate = {"_rtmp$panorama$definition"})
     public String _rtmp$panorama$definition;
     /**
      * This is filled from either key when read. If one JSON object holds both keys, Gson keeps
      * whichever it meets last. On writing, only the first name, _rtmp$definitionSupport, is used.
      */
     @SerializedName(value = "_rtmp$definitionSupport", alternate = {"_rtmp$panorama$definitionSupport"})
     public List<String> _rtmp$panorama$definitionSupport;

 /**
  * Serializes the object with a new Gson instance on every call. Default Gson drops null fields
  * but always writes primitives, so an unset String or list is left out, while an unset boolean
  * prints false and an unset int prints 0. Keys use the primary names: reading
  * {"_rtmp$panorama$fps":"30"} and then calling toString yields "_rtmp$fps":"30", so the output
  * can differ from the input it was read from.
  */
 @Override
 public String toString() {
  return new Gson().toJson(this, PiRtmpOption.class);
 }

    /**
     * Frame rate and the bitrates below are Strings. Gson reads a JSON number such as 30 as the
     * text "30" and writes it back quoted.
     */
    @SerializedName(value = "_rtmp$fps", alternate = {"_rtmp$panorama$fps"})
    public String _rtmp$panorama$fps;
    @SerializedName(value = "_rtmp$standardBitrate", alternate = {"_rtmp$panorama$standardBitrate"})
    public String _rtmp$panorama$standardBitrate;
    @SerializedName(value = "_rtmp$highBitrate", alternate = {"_rtmp$panorama$highBitrate"})
    public String _rtmp$panorama$highBitrate;
    @SerializedName(value = "_rtmp$smoothBitrate", alternate = {"_rtmp$panorama$smoothBitrate"})
    public String _rtmp$panorama$smoothBitrate;

    @SerializedName(value = "_rtmp$encode", alternate = {"_rtmp$panorama$encode"})
    public String _rtmp$panorama$encode;

    /**
     * When read, a JSON string here is passed to Boolean.parseBoolean. "TRUE" therefore gives
     * true, and any other text, such as "yes", gives false without an error.
     */
    @SerializedName(value = "_rtmp$steadyAble", alternate = {"_rtmp$panorama$steadyAble"})
    public boolean _rtmp$panorama$steadyAble;

    /**
     * Its choices are a boxed Boolean list further down. Those entries can be null, while this
     * field is always true or false.
     */
    @SerializedName(value = "_rtmp$autoDefinitionAble", alternate = {"_rtmp$panorama$autoDefinitionAble"})
    public boolean _rtmp$panorama$autoDefinitionAble;

    // 规格
    @SerializedName(value = "_rtmp$fpsSupport", alternate = {"_rtmp$panorama$fpsSupport"})
    public List<String> _rtmp$panorama$fpsSupport;
    /**
     * The Support lists follow the same two-key rule as their value fields. Either
     * _rtmp$standardBitrateSupport or _rtmp$panorama$standardBitrateSupport fills this list, and
     * output uses the first.
     */
    @SerializedName(value = "_rtmp$standardBitrateSupport", alternate = {"_rtmp$panorama$standardBitrateSupport"})
    public List<String> _rtmp$panorama$standardBitrateSupport;
    @SerializedName(value = "_rtmp$highBitrateSupport", alternate = {"_rtmp$panorama$highBitrateSupport"})
    public List<String> _rtmp$panorama$highBitrateSupport;
    @SerializedName(value = "_rtmp$smoothBitrateSupport", alternate = {"_rtmp$panorama$smoothBitrateSupport"})
    public List<String> _rtmp$panorama$smoothBitrateSupport;

    @SerializedName(value = "_rtmp$encodeSupport", alternate = {"_rtmp$panorama$encodeSupport"})
    public List<String> _rtmp$panorama$encodeSupport;

    /**
     * Entries are boxed, so [true, null] reads as a two-entry list whose second entry stays null
     * instead of becoming false.
     */
    @SerializedName(value = "_rtmp$steadyAbleSupport", alternate = {"_rtmp$panorama$steadyAbleSupport"})
    public List<Boolean> _rtmp$panorama$steadyAbleSupport;

    @SerializedName(value = "_rtmp$autoDefinitionAbleSupport", alternate = {"_rtmp$panorama$autoDefinitionAbleSupport"})
    public List<Boolean> _rtmp$panorama$autoDefinitionAbleSupport;

    /**
     * Unlike its neighbours, this key has no alternate and keeps panorama in its name. It is read
     * and written only as _rtmp$panorama$bitrateMap, so a JSON _rtmp$bitrateMap leaves it null.
     * Because the field is declared as a LinkedHashMap, Gson builds that type, and the keys keep
     * their JSON order through toString.
     */
    @SerializedName(value = "_rtmp$panorama$bitrateMap")
    public LinkedHashMap<String, String> _rtmp$panorama$bitrateMap;

    /**
     * This map and _rtmp$panorama$bitrateMap are filled independently, so nothing makes a key in
     * one appear in the other.
     */
    @SerializedName(value = "_rtmp$panorama$bitrateMapSupport")
    public LinkedHashMap<String, ArrayList<String>> _rtmp$panorama$bitrateMapSupport;

    @SerializedName(value = "_rtmp$captureTypeSupport")
    public List<String> _rtmp$captureTypeSupport;
    @SerializedName(value = "_rtmp$captureType")
    public String _rtmp$captureType;

    /**
     * An absent _rtmp$authAble reads as false, the same as an explicit false.
     */
    @SerializedName(value = "_rtmp$authAble")
    public boolean _rtmp$authAble;

    @SerializedName(value = "_rtmp$saveToFile")
    public boolean _rtmp$saveToFile;

    ////////////////////////////////////////////////////////////
    @SerializedName(value = "_rtmp$aiMode", alternate = {"_rtmp$panorama$aiMode"})
    public String _rtmp$panorama$aiMode;
    /**
     * The AI mode pair accepts both spellings, while its screen counterpart, _rtmp$screen$aiMode,
     * takes one key only.
     */
    @SerializedName(value = "_rtmp$aiModeSupport", alternate = {"_rtmp$panorama$aiModeSupport"})
    public List<String> _rtmp$panorama$aiModeSupport;

    /**
     * The screen fields start here. None has an alternate, so each is read and written under
     * exactly the key shown, and an unprefixed or panorama-prefixed key never fills them.
     */
    @SerializedName(value = "_rtmp$screen$_1080Bitrate")
    public String _rtmp$screen$_1080Bitrate;
    @SerializedName(value = "_rtmp$screen$_1080BitrateSupport")
    public List<String> _rtmp$screen$_1080BitrateSupport;
    @SerializedName(value = "_rtmp$screen$_4kBitrate")
    public String _rtmp$screen$_4kBitrate;
    @SerializedName(value = "_rtmp$screen$_4kBitrateSupport")
    public List<String> _rtmp$screen$_4kBitrateSupport;
    @SerializedName(value = "_rtmp$screen$_720Bitrate")
    public String _rtmp$screen$_720Bitrate;
    @SerializedName(value = "_rtmp$screen$_720BitrateSupport")
    public List<String> _rtmp$screen$_720BitrateSupport;
    @SerializedName(value = "_rtmp$screen$_8k2Bitrate")
    public String _rtmp$screen$_8k2Bitrate;
    @SerializedName(value = "_rtmp$screen$_8k2BitrateSupport")
    public List<String> _rtmp$screen$_8k2BitrateSupport;
    @SerializedName(value = "_rtmp$screen$_8kBitrate")
    public String _rtmp$screen$_8kBitrate;
    @SerializedName(value = "_rtmp$screen$_8kBitrateSupport")
    public List<String> _rtmp$screen$_8kBitrateSupport;
    /**
     * The field name carries panorama but the written key does not. This field comes out as
     * _rtmp$_1080Bitrate even when it was read from _rtmp$panorama$_1080Bitrate.
     */
    @SerializedName(value = "_rtmp$_1080Bitrate", alternate = {"_rtmp$panorama$_1080Bitrate"})
    public String _rtmp$panorama$_1080Bitrate;
    @SerializedName(value = "_rtmp$_1080BitrateSupport", alternate = {"_rtmp$panorama$_1080BitrateSupport"})
    public List<String> _rtmp$panorama$_1080BitrateSupport;
    @SerializedName(value = "_rtmp$_4kBitrate", alternate = {"_rtmp$panorama$_4kBitrate"})
    public String _rtmp$panorama$_4kBitrate;
    @SerializedName(value = "_rtmp$_4kBitrateSupport", alternate = {"_rtmp$panorama$_4kBitrateSupport"})
    public List<String> _rtmp$panorama$_4kBitrateSupport;
    @SerializedName(value = "_rtmp$_720Bitrate", alternate = {"_rtmp$panorama$_720Bitrate"})
    public String _rtmp$panorama$_720Bitrate;
    @SerializedName(value = "_rtmp$_720BitrateSupport", alternate = {"_rtmp$panorama$_720BitrateSupport"})
    public List<String> _rtmp$panorama$_720BitrateSupport;
    @SerializedName(value = "_rtmp$_8k2Bitrate", alternate = {"_rtmp$panorama$_8k2Bitrate"})
    public String _rtmp$panorama$_8k2Bitrate;
    @SerializedName(value = "_rtmp$_8k2BitrateSupport", alternate = {"_rtmp$panorama$_8k2BitrateSupport"})
    public List<String> _rtmp$panorama$_8k2BitrateSupport;
    @SerializedName(value = "_rtmp$_8kBitrate", alternate = {"_rtmp$panorama$_8kBitrate"})
    public String _rtmp$panorama$_8kBitrate;
    @SerializedName(value = "_rtmp$_8kBitrateSupport", alternate = {"_rtmp$panorama$_8kBitrateSupport"})
    public List<String> _rtmp$panorama$_8kBitrateSupport;
    @SerializedName(value = "_rtmp$storageDivideValue", alternate = {"_rtmp$panorama$storageDivideValue"})
    public String _rtmp$panorama$storageDivideValue;
    @SerializedName(value = "_rtmp$storageDivideValueSupport", alternate = {"_rtmp$panorama$storageDivideValueSupport"})
    public List<String> _rtmp$panorama$storageDivideValueSupport;
    /**
     * The key uses 4K_quality with a capital K, unlike the _4kBitrate keys above. Gson matches
     * names case-sensitively, so _rtmp$4k_quality$bitrate would leave this field null.
     */
    @SerializedName(value = "_rtmp$4K_quality$bitrate", alternate = {"_rtmp$panorama$4K_quality$bitrate"})
    public String _rtmp$panorama$4K_quality$bitrate;
    @SerializedName(value = "_rtmp$4K_quality$bitrateSupport", alternate = {"_rtmp$panorama$4K_quality$bitrateSupport"})
    public List<String> _rtmp$panorama$4K_quality$bitrateSupport;
    @SerializedName(value = "_rtmp$screen$aspectRatio")
    public String _rtmp$screen$aspectRatio;
    @SerializedName(value = "_rtmp$screen$aspectRatioSupport")
    public List<String> _rtmp$screen$aspectRatioSupport;
    @SerializedName(value = "_rtmp$aspectRatio", alternate = {"_rtmp$panorama$aspectRatio"})
    public String _rtmp$panorama$aspectRatio;
    @SerializedName(value = "_rtmp$aspectRatioSupport", alternate = {"_rtmp$panorama$aspectRatioSupport"})
    public List<String> _rtmp$panorama$aspectRatioSupport;
    @SerializedName(value = "_rtmp$steadyOrientation", alternate = {"_rtmp$panorama$steadyOrientation"})
    public String _rtmp$panorama$steadyOrientation;
    @SerializedName(value = "_rtmp$steadyOrientationSupport", alternate = {"_rtmp$panorama$steadyOrientationSupport"})
    public List<String> _rtmp$panorama$steadyOrientationSupport;
    /**
     * Stored as a String, unlike the boolean steadyAble. A JSON true is read as the text "true"
     * and written back quoted.
     */
    @SerializedName(value = "_rtmp$recordFileAble", alternate = {"_rtmp$panorama$recordFileAble"})
    public String _rtmp$panorama$recordFileAble;
    @SerializedName(value = "_rtmp$recordFileAbleSupport", alternate = {"_rtmp$panorama$recordFileAbleSupport"})
    public List<String> _rtmp$panorama$recordFileAbleSupport;
    /**
     * The pro settings from here are primitive ints. A missing key gives 0, and a quoted number
     * such as "100" is still parsed. A non-numeric string or a fraction such as 1.5 makes Gson
     * throw, which fails the parse of the whole object.
     */
    @SerializedName(value = "_rtmp$pro$exposureType", alternate = {"_rtmp$panorama$pro$exposureType"})
    public int _rtmp$panorama$pro$exposureType;
    @SerializedName(value = "_rtmp$pro$isoInManualExposure", alternate = {"_rtmp$panorama$pro$isoInManualExposure"})
    public int _rtmp$panorama$pro$isoInManualExposure;
    /**
     * Two ISO choice lists are kept, a general one and one for manual exposure. This class stores
     * both and ties neither to _rtmp$panorama$pro$exposureType.
     */
    @SerializedName(value = "_rtmp$pro$isoSupport", alternate = {"_rtmp$panorama$pro$isoSupport"})
    public List<Integer> _rtmp$panorama$pro$isoSupport;
    @SerializedName(value = "_rtmp$pro$isoInManualExposureSupport", alternate = {"_rtmp$panorama$pro$isoInManualExposureSupport"})
    public List<Integer> _rtmp$panorama$pro$isoInManualExposureSupport;
    @SerializedName(value = "_rtmp$pro$iso", alternate = {"_rtmp$panorama$pro$iso"})
    public int _rtmp$panorama$pro$iso;
    @SerializedName(value = "_rtmp$pro$exposureCompensation", alternate = {"_rtmp$panorama$pro$exposureCompensation"})
    public int _rtmp$panorama$pro$exposureCompensation;
    @SerializedName(value = "_rtmp$pro$exposureCompensationSupport", alternate = {"_rtmp$panorama$pro$exposureCompensationSupport"})
    public List<Integer> _rtmp$panorama$pro$exposureCompensationSupport;
    @SerializedName(value = "_rtmp$pro$stitchDistance", alternate = {"_rtmp$panorama$pro$stitchDistance"})
    public int _rtmp$panorama$pro$stitchDistance;
    @SerializedName(value = "_rtmp$pro$stitchDistanceSupport", alternate = {"_rtmp$panorama$pro$stitchDistanceSupport"})
    public List<Integer> _rtmp$panorama$pro$stitchDistanceSupport;
    @SerializedName(value = "_rtmp$pro$whiteBalance", alternate = {"_rtmp$panorama$pro$whiteBalance"})
    public String _rtmp$panorama$pro$whiteBalance;
    @SerializedName(value = "_rtmp$pro$whiteBalanceSupport", alternate = {"_rtmp$panorama$pro$whiteBalanceSupport"})
    public List<String> _rtmp$panorama$pro$whiteBalanceSupport;
    @SerializedName(value = "_rtmp$pro$exposureTime", alternate = {"_rtmp$panorama$pro$exposureTime"})
    public int _rtmp$panorama$pro$exposureTime;
    @SerializedName(value = "_rtmp$pro$exposureTimeSupport", alternate = {"_rtmp$panorama$pro$exposureTimeSupport"})
    public List<Integer> _rtmp$panorama$pro$exposureTimeSupport;
    /**
     * The screen counterpart of the bitrate map. Its key matches the field name, so it is read and
     * written unchanged, with its key order kept as in the JSON.
     */
    @SerializedName("_rtmp$screen$bitrateMap")
    public LinkedHashMap<String, String> _rtmp$screen$bitrateMap;
    @SerializedName("_rtmp$screen$bitrateMapSupport")
    public LinkedHashMap<String, ArrayList<String>> _rtmp$screen$bitrateMapSupport;
    /**
     * Takes only the screen key. A JSON object carrying just _rtmp$pro$whiteBalance fills
     * _rtmp$panorama$pro$whiteBalance and leaves this field null.
     */
    @SerializedName(value = "_rtmp$screen$pro$whiteBalance")
    public String _rtmp$screen$pro$whiteBalance;
    @SerializedName(value = "_rtmp$screen$pro$whiteBalanceSupport")
    public List<String> _rtmp$screen$pro$whiteBalanceSupport;
    /**
     * Like the other primitives, this always appears in toString output and prints false when
     * unset.
     */
    @SerializedName(value = "_rtmp$screen$steadyAble")
    public boolean _rtmp$screen$steadyAble;
    @SerializedName(value = "_rtmp$screen$steadyAbleSupport")
    public List<Boolean> _rtmp$screen$steadyAbleSupport;
    @SerializedName(value = "_rtmp$screen$smoothBitrate")
    public String _rtmp$screen$smoothBitrate;
    @SerializedName(value = "_rtmp$screen$smoothBitrateSupport")
    public List<String> _rtmp$screen$smoothBitrateSupport;
    @SerializedName(value = "_rtmp$screen$highBitrate")
    public String _rtmp$screen$highBitrate;
    @SerializedName(value = "_rtmp$screen$highBitrateSupport")
    public List<String> _rtmp$screen$highBitrateSupport;
    @SerializedName(value = "_rtmp$screen$fps")
    public String _rtmp$screen$fps;
    @SerializedName(value = "_rtmp$screen$fpsSupport")
    public List<String> _rtmp$screen$fpsSupport;
    @SerializedName(value = "_rtmp$screen$autoDefinitionAble")
    public boolean _rtmp$screen$autoDefinitionAble;
    @SerializedName(value = "_rtmp$screen$autoDefinitionAbleSupport")
    public List<Boolean> _rtmp$screen$autoDefinitionAbleSupport;
    @SerializedName(value = "_rtmp$screen$definition")
    public String _rtmp$screen$definition;
    @SerializedName(value = "_rtmp$screen$definitionSupport")
    public List<String> _rtmp$screen$definitionSupport;
    @SerializedName(value = "_rtmp$screen$steadyOrientation")
    public String _rtmp$screen$steadyOrientation;
    @SerializedName(value = "_rtmp$screen$steadyOrientationSupport")
    public List<String> _rtmp$screen$steadyOrientationSupport;
    @SerializedName(value = "_rtmp$screen$4K_quality$bitrate")
    public String _rtmp$screen$4K_quality$bitrate;
    @SerializedName(value = "_rtmp$screen$4K_quality$bitrateSupport")
    public List<String> _rtmp$screen$4K_quality$bitrateSupport;
    @SerializedName(value = "_rtmp$screen$standardBitrate")
    public String _rtmp$screen$standardBitrate;
    @SerializedName(value = "_rtmp$screen$standardBitrateSupport")
    public List<String> _rtmp$screen$standardBitrateSupport;
    @SerializedName(value = "_rtmp$screen$storageDivideValue")
    public String _rtmp$screen$storageDivideValue;
    @SerializedName(value = "_rtmp$screen$storageDivideValueSupport")
    public List<String> _rtmp$screen$storageDivideValueSupport;
    @SerializedName(value = "_rtmp$screen$recordFileAble")
    public String _rtmp$screen$recordFileAble;
    @SerializedName(value = "_rtmp$screen$recordFileAbleSupport")
    public List<String> _rtmp$screen$recordFileAbleSupport;
    @SerializedName(value = "_rtmp$screen$aiMode")
    public String _rtmp$screen$aiMode;
    @SerializedName(value = "_rtmp$screen$aiModeSupport")
    public List<String> _rtmp$screen$aiModeSupport;
    /**
     * The screen pro ints follow the same int parsing rules as the panorama ones, but each reads
     * only its screen key.
     */
    @SerializedName(value = "_rtmp$screen$pro$exposureType")
    public int _rtmp$screen$pro$exposureType;
    @SerializedName(value = "_rtmp$screen$pro$isoInManualExposure")
    public int _rtmp$screen$pro$isoInManualExposure;
    @SerializedName(value = "_rtmp$screen$pro$isoSupport")
    public List<Integer> _rtmp$screen$pro$isoSupport;
    @SerializedName(value = "_rtmp$screen$pro$isoInManualExposureSupport")
    public List<Integer> _rtmp$screen$pro$isoInManualExposureSupport;
    @SerializedName(value = "_rtmp$screen$pro$iso")
    public int _rtmp$screen$pro$iso;
    @SerializedName(value = "_rtmp$screen$pro$exposureCompensation")
    public int _rtmp$screen$pro$exposureCompensation;
    @SerializedName(value = "_rtmp$screen$pro$exposureCompensationSupport")
    public List<Integer> _rtmp$screen$pro$exposureCompensationSupport;
    @SerializedName(value = "_rtmp$screen$pro$stitchDistance")
    public int _rtmp$screen$pro$stitchDistance;
    @SerializedName(value = "_rtmp$screen$pro$stitchDistanceSupport")
    public List<Integer> _rtmp$screen$pro$stitchDistanceSupport;
    @SerializedName(value = "_rtmp$screen$pro$exposureTime")
    public int _rtmp$screen$pro$exposureTime;
    @SerializedName(value = "_rtmp$screen$pro$exposureTimeSupport")
    public List<Integer> _rtmp$screen$pro$exposureTimeSupport;
    /**
     * The last pair of the screen group. toString leaves out both fields while they are null.
     */
    @SerializedName(value = "_rtmp$screen$encode")
    public String _rtmp$screen$encode;
    @SerializedName(value = "_rtmp$screen$encodeSupport")
    public List<String> _rtmp$screen$encodeSupport;
 ////////////////////////////////////////////////////////////
}
