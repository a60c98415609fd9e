/*
 * Mirrors the camera settings for the live-streaming mode whose keys start with _kuaiShou, and
 * Gson reads and writes them as JSON. The settings fall into a panorama group and a screen group,
 * plus shared fields for account, push URL, protocol and token. Most settings pair a current value
 * with a Support list of the values the camera offers. The panorama fields carry a panorama
 * segment in their Java names, but they are written under keys without it and accept either
 * spelling on read through Gson alternate names. toString turns the current state back into JSON
 * using those primary key names.
 */
package com.pi.pilot.osc2.options;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 快手直播
 */
@SuppressWarnings({"SpellCheckingInspection", "unused"})
public class PiKuaiShouOption {
    // 账户
    @SerializedName("_kuaiShou$account")
    public String _kuaiShou$account;
    // 拍摄类型
    @SerializedName("_kuaiShou$captureType")
    public String _kuaiShou$captureType;
    // Capture types the camera reports as available. The class stores the list as given and never
    // checks captureType against it.
    @SerializedName("_kuaiShou$captureTypeSupport")
    public List<String> _kuaiShou$captureTypeSupport;
    // 当前推流配置
    @SerializedName("_kuaiShou$panorama$bitrateMap")
    public LinkedHashMap<String, String> _kuaiShou$panorama$bitrateMap;
    // 支持的推流配置
    @SerializedName("_kuaiShou$panorama$bitrateMapSupport")
    public LinkedHashMap<String, ArrayList<String>> _kuaiShou$panorama$bitrateMapSupport;
    // AI模式
    @SerializedName(value = "_kuaiShou$aiMode", alternate = "_kuaiShou$panorama$aiMode")
    public String _kuaiShou$panorama$aiMode;
    // From here on, each panorama field has a primary key without the panorama segment and takes
    // the spelling with the segment as an alternate. For example, both "_kuaiShou$aiModeSupport"
    // and "_kuaiShou$panorama$aiModeSupport" in the JSON fill this list, but writing it back
    // always uses _kuaiShou$aiModeSupport.
    @SerializedName(value = "_kuaiShou$aiModeSupport", alternate = "_kuaiShou$panorama$aiModeSupport")
    public List<String> _kuaiShou$panorama$aiModeSupport;
    // 画面比例
    @SerializedName(value = "_kuaiShou$aspectRatio", alternate = "_kuaiShou$panorama$aspectRatio")
    public String _kuaiShou$panorama$aspectRatio;
    // If one JSON object carries both spellings of a key, Gson keeps whichever it reads last, so
    // the later entry in the object wins.
    @SerializedName(value = "_kuaiShou$aspectRatioSupport", alternate = "_kuaiShou$panorama$aspectRatioSupport")
    public List<String> _kuaiShou$panorama$aspectRatioSupport;
    // 是否自动清晰度
    @SerializedName(value = "_kuaiShou$autoDefinitionAble", alternate = "_kuaiShou$panorama$autoDefinitionAble")
    public boolean _kuaiShou$panorama$autoDefinitionAble;
    // The flag above is a primitive boolean and stays false when neither spelling is present,
    // while this list stays null in that case.
    @SerializedName(value = "_kuaiShou$autoDefinitionAbleSupport", alternate = "_kuaiShou$panorama$autoDefinitionAbleSupport")
    public List<Boolean> _kuaiShou$panorama$autoDefinitionAbleSupport;
    // 清晰度
    @SerializedName(value = "_kuaiShou$definition", alternate = "_kuaiShou$panorama$definition")
    public String _kuaiShou$panorama$definition;
    // Definitions offered for the panorama stream. The RTSP definition list further down is held
    // separately from this one.
    @SerializedName(value = "_kuaiShou$definitionSupport", alternate = "_kuaiShou$panorama$definitionSupport")
    public List<String> _kuaiShou$panorama$definitionSupport;
    // 编码
    @SerializedName(value = "_kuaiShou$encode", alternate = "_kuaiShou$panorama$encode")
    public String _kuaiShou$panorama$encode;
    @SerializedName(value = "_kuaiShou$encodeSupport", alternate = "_kuaiShou$panorama$encodeSupport")
    public List<String> _kuaiShou$panorama$encodeSupport;
    // 帧率
    @SerializedName(value = "_kuaiShou$fps", alternate = "_kuaiShou$panorama$fps")
    public String _kuaiShou$panorama$fps;
    @SerializedName(value = "_kuaiShou$fpsSupport", alternate = "_kuaiShou$panorama$fpsSupport")
    public List<String> _kuaiShou$panorama$fpsSupport;
    // 高码率
    @SerializedName(value = "_kuaiShou$highBitrate", alternate = "_kuaiShou$panorama$highBitrate")
    public String _kuaiShou$panorama$highBitrate;
    // The high, standard and smooth bitrates each pair a String choice with its own Support list.
    // The values stay as the camera's strings, and this class does no numeric parsing on them.
    @SerializedName(value = "_kuaiShou$highBitrateSupport", alternate = "_kuaiShou$panorama$highBitrateSupport")
    public List<String> _kuaiShou$panorama$highBitrateSupport;
    // 标准码率
    @SerializedName(value = "_kuaiShou$standardBitrate", alternate = "_kuaiShou$panorama$standardBitrate")
    public String _kuaiShou$panorama$standardBitrate;
    @SerializedName(value = "_kuaiShou$standardBitrateSupport", alternate = "_kuaiShou$panorama$standardBitrateSupport")
    public List<String> _kuaiShou$panorama$standardBitrateSupport;
    // 流畅码率
    @SerializedName(value = "_kuaiShou$smoothBitrate", alternate = "_kuaiShou$panorama$smoothBitrate")
    public String _kuaiShou$panorama$smoothBitrate;
    @SerializedName(value = "_kuaiShou$smoothBitrateSupport", alternate = "_kuaiShou$panorama$smoothBitrateSupport")
    public List<String> _kuaiShou$panorama$smoothBitrateSupport;
    // 高清 720P 码率支持选择
    @SerializedName(value = "_kuaiShou$_720Bitrate", alternate = "_kuaiShou$panorama$_720Bitrate")
    public String _kuaiShou$panorama$_720Bitrate;
    // The 720, 1080, 4k, 8k, 8k_2 and 4K_quality bitrate choices follow the same pattern of a
    // String plus a list, one pair per tier.
    @SerializedName(value = "_kuaiShou$_720BitrateSupport", alternate = "_kuaiShou$panorama$_720BitrateSupport")
    public List<String> _kuaiShou$panorama$_720BitrateSupport;
    // 全高清 1080P 码率支持选择
    @SerializedName(value = "_kuaiShou$_1080Bitrate", alternate = "_kuaiShou$panorama$_1080Bitrate")
    public String _kuaiShou$panorama$_1080Bitrate;
    // The Java name here lacks the panorama segment that its siblings carry, so code that reaches
    // this list must use _kuaiShou$_1080BitrateSupport. Its JSON keys still follow the other
    // panorama pairs.
    @SerializedName(value = "_kuaiShou$_1080BitrateSupport", alternate = "_kuaiShou$panorama$_1080BitrateSupport")
    public List<String> _kuaiShou$_1080BitrateSupport;
    // 超清 4K_2160P 码率支持选择
    @SerializedName(value = "_kuaiShou$_4kBitrate", alternate = "_kuaiShou$panorama$_4kBitrate")
    public String _kuaiShou$panorama$_4kBitrate;
    @SerializedName(value = "_kuaiShou$_4kBitrateSupport", alternate = "_kuaiShou$panorama$_4kBitrateSupport")
    public List<String> _kuaiShou$panorama$_4kBitrateSupport;
    // 8k 码率支持选择
    @SerializedName(value = "_kuaiShou$8k$bitrate", alternate = "_kuaiShou$panorama$8k$bitrate")
    public String _kuaiShou$panorama$8k$bitrate;
    // Keys that contain $ and digits, such as _kuaiShou$8k$bitrate, are legal Java identifiers,
    // which lets each field name copy its JSON key character for character.
    @SerializedName(value = "_kuaiShou$8k$bitrateSupport", alternate = "_kuaiShou$panorama$8k$bitrateSupport")
    public List<String> _kuaiShou$panorama$8k$bitrateSupport;
    @SerializedName(value = "_kuaiShou$8k_2$bitrate", alternate = "_kuaiShou$panorama$8k_2$bitrate")
    public String _kuaiShou$panorama$8k_2$bitrate;
    @SerializedName(value = "_kuaiShou$8k_2$bitrateSupport", alternate = "_kuaiShou$panorama$8k_2$bitrateSupport")
    public List<String> _kuaiShou$panorama$8k_2$bitrateSupport;
    @SerializedName(value = "_kuaiShou$4K_quality$bitrate", alternate = "_kuaiShou$panorama$4K_quality$bitrate")
    public String _kuaiShou$panorama$4K_quality$bitrate;
    @SerializedName(value = "_kuaiShou$4K_quality$bitrateSupport", alternate = "_kuaiShou$panorama$4K_quality$bitrateSupport")
    public List<String> _kuaiShou$panorama$4K_quality$bitrateSupport;
    // RTSP下支持的清晰度
    @SerializedName(value = "_kuaiShou$rtsp$definitionSupport", alternate = "_kuaiShou$panorama$rtsp$definitionSupport")
    public List<String> _kuaiShou$panorama$rtsp$definitionSupport;
    // 防抖
    @SerializedName(value = "_kuaiShou$steadyAble", alternate = "_kuaiShou$panorama$steadyAble")
    public boolean _kuaiShou$panorama$steadyAble;
    @SerializedName(value = "_kuaiShou$steadyAbleSupport", alternate = "_kuaiShou$panorama$steadyAbleSupport")
    public List<Boolean> _kuaiShou$panorama$steadyAbleSupport;
    // Orientation is stored apart from steadyAble. The class does not link the two, so an
    // orientation is kept even when steadyAble is false.
    @SerializedName(value = "_kuaiShou$steadyOrientation", alternate = "_kuaiShou$panorama$steadyOrientation")
    public String _kuaiShou$panorama$steadyOrientation;
    @SerializedName(value = "_kuaiShou$steadyOrientationSupport", alternate = "_kuaiShou$panorama$steadyOrientationSupport")
    public List<String> _kuaiShou$panorama$steadyOrientationSupport;
    // 专业参数
    @SerializedName(value = "_kuaiShou$pro$whiteBalance", alternate = "_kuaiShou$panorama$pro$whiteBalance")
    public String _kuaiShou$panorama$pro$whiteBalance;
    @SerializedName(value = "_kuaiShou$pro$whiteBalanceSupport", alternate = "_kuaiShou$panorama$pro$whiteBalanceSupport")
    public List<String> _kuaiShou$panorama$pro$whiteBalanceSupport;
    // The integer pro settings (stitch distance, exposure compensation, exposure time, exposure
    // type and ISO) read as 0 when neither spelling is present, which cannot be told apart from a
    // 0 sent by the camera. Their Support lists stay null in that case.
    @SerializedName(value = "_kuaiShou$pro$stitchDistance", alternate = "_kuaiShou$panorama$pro$stitchDistance")
    public int _kuaiShou$panorama$pro$stitchDistance;
    @SerializedName(value = "_kuaiShou$pro$stitchDistanceSupport", alternate = "_kuaiShou$panorama$pro$stitchDistanceSupport")
    public List<Integer> _kuaiShou$panorama$pro$stitchDistanceSupport;
    @SerializedName(value = "_kuaiShou$pro$exposureCompensation", alternate = "_kuaiShou$panorama$pro$exposureCompensation")
    public int _kuaiShou$panorama$pro$exposureCompensation;
    @SerializedName(value = "_kuaiShou$pro$exposureCompensationSupport", alternate = "_kuaiShou$panorama$pro$exposureCompensationSupport")
    public List<Integer> _kuaiShou$panorama$pro$exposureCompensationSupport;
    @SerializedName(value = "_kuaiShou$pro$exposureTime", alternate = "_kuaiShou$panorama$pro$exposureTime")
    public int _kuaiShou$panorama$pro$exposureTime;
    @SerializedName(value = "_kuaiShou$pro$exposureTimeSupport", alternate = "_kuaiShou$panorama$pro$exposureTimeSupport")
    public List<Integer> _kuaiShou$panorama$pro$exposureTimeSupport;
    // Exposure type has no Support list in either group, while the other pro integers do.
    @SerializedName(value = "_kuaiShou$pro$exposureType", alternate = "_kuaiShou$panorama$pro$exposureType")
    public int _kuaiShou$panorama$pro$exposureType;
    // Two ISO values are held, a general iso and isoInManualExposure, each with its own Support
    // list. The class does not choose between them.
    @SerializedName(value = "_kuaiShou$pro$iso", alternate = "_kuaiShou$panorama$pro$iso")
    public int _kuaiShou$panorama$pro$iso;
    @SerializedName(value = "_kuaiShou$pro$isoSupport", alternate = "_kuaiShou$panorama$pro$isoSupport")
    public List<Integer> _kuaiShou$panorama$pro$isoSupport;
    @SerializedName(value = "_kuaiShou$pro$isoInManualExposure", alternate = "_kuaiShou$panorama$pro$isoInManualExposure")
    public int _kuaiShou$panorama$pro$isoInManualExposure;
    @SerializedName(value = "_kuaiShou$pro$isoInManualExposureSupport", alternate = "_kuaiShou$panorama$pro$isoInManualExposureSupport")
    public List<Integer> _kuaiShou$panorama$pro$isoInManualExposureSupport;
    // screen 参数
    @SerializedName("_kuaiShou$screen$definition")
    public String _kuaiShou$screen$definition;
    // From here on, each screen-stream field has a single key and no alternate, so only that exact
    // key fills it.
    @SerializedName("_kuaiShou$screen$definitionSupport")
    public List<String> _kuaiShou$screen$definitionSupport;
    // Stays false if the key is missing, and toString still writes false for it, because Gson
    // always serializes primitive fields.
    @SerializedName("_kuaiShou$screen$autoDefinitionAble")
    public boolean _kuaiShou$screen$autoDefinitionAble;
    @SerializedName("_kuaiShou$screen$autoDefinitionAbleSupport")
    public List<Boolean> _kuaiShou$screen$autoDefinitionAbleSupport;
    // A LinkedHashMap keeps entries in the order Gson reads them from the JSON, so the bitrate
    // maps keep the camera's key order when shown or written back.
    @SerializedName("_kuaiShou$screen$bitrateMap")
    public LinkedHashMap<String, String> _kuaiShou$screen$bitrateMap;
    // Each key maps to an ArrayList of the choices offered for it, mirroring the panorama support
    // map, which is read under its own key.
    @SerializedName("_kuaiShou$screen$bitrateMapSupport")
    public LinkedHashMap<String, ArrayList<String>> _kuaiShou$screen$bitrateMapSupport;
    @SerializedName("_kuaiShou$screen$fps")
    public String _kuaiShou$screen$fps;
    @SerializedName("_kuaiShou$screen$fpsSupport")
    public List<String> _kuaiShou$screen$fpsSupport;
    @SerializedName("_kuaiShou$screen$encode")
    public String _kuaiShou$screen$encode;
    @SerializedName("_kuaiShou$screen$encodeSupport")
    public List<String> _kuaiShou$screen$encodeSupport;
    @SerializedName("_kuaiShou$screen$aspectRatio")
    public String _kuaiShou$screen$aspectRatio;
    @SerializedName("_kuaiShou$screen$aspectRatioSupport")
    public List<String> _kuaiShou$screen$aspectRatioSupport;
    @SerializedName("_kuaiShou$screen$highBitrate")
    public String _kuaiShou$screen$highBitrate;
    @SerializedName("_kuaiShou$screen$highBitrateSupport")
    public List<String> _kuaiShou$screen$highBitrateSupport;
    @SerializedName("_kuaiShou$screen$standardBitrate")
    public String _kuaiShou$screen$standardBitrate;
    @SerializedName("_kuaiShou$screen$standardBitrateSupport")
    public List<String> _kuaiShou$screen$standardBitrateSupport;
    @SerializedName("_kuaiShou$screen$smoothBitrate")
    public String _kuaiShou$screen$smoothBitrate;
    @SerializedName("_kuaiShou$screen$smoothBitrateSupport")
    public List<String> _kuaiShou$screen$smoothBitrateSupport;
    // 高清 720P 码率支持选择
    @SerializedName("_kuaiShou$screen$_720Bitrate")
    public String _kuaiShou$screen$_720Bitrate;
    @SerializedName("_kuaiShou$screen$_720BitrateSupport")
    public List<String> _kuaiShou$screen$_720BitrateSupport;

    // 全高清 1080P 码率支持选择
    @SerializedName("_kuaiShou$screen$_1080Bitrate")
    public String _kuaiShou$screen$_1080Bitrate;
    @SerializedName("_kuaiShou$screen$_1080BitrateSupport")
    public List<String> _kuaiShou$screen$_1080BitrateSupport;

    // 超清 4K_2160P 码率支持选择
    @SerializedName("_kuaiShou$screen$_4kBitrate")
    public String _kuaiShou$screen$_4kBitrate;
    @SerializedName("_kuaiShou$screen$_4kBitrateSupport")
    public List<String> _kuaiShou$screen$_4kBitrateSupport;

    // 8k 码率支持选择
    @SerializedName("_kuaiShou$screen$8k$bitrate")
    public String _kuaiShou$screen$8k$bitrate;
    @SerializedName("_kuaiShou$screen$8k$bitrateSupport")
    public List<String> _kuaiShou$screen$8k$bitrateSupport;

    // 8k_2 and 4K_quality are separate tiers with their own keys. Each is read and written
    // independently of the 8k pair.
    @SerializedName("_kuaiShou$screen$8k_2$bitrate")
    public String _kuaiShou$screen$8k_2$bitrate;
    @SerializedName("_kuaiShou$screen$8k_2$bitrateSupport")
    public List<String> _kuaiShou$screen$8k_2$bitrateSupport;

    @SerializedName("_kuaiShou$screen$4K_quality$bitrate")
    public String _kuaiShou$screen$4K_quality$bitrate;
    @SerializedName("_kuaiShou$screen$4K_quality$bitrateSupport")
    public List<String> _kuaiShou$screen$4K_quality$bitrateSupport;

    // RTSP下支持的清晰度
    @SerializedName("_kuaiShou$screen$rtsp$definitionSupport")
    public List<String> _kuaiShou$screen$rtsp$definitionSupport;

    // The push URL is shared by both streams. It sits outside the panorama and screen groups and
    // has no alternate key.
    @SerializedName("_kuaiShou$pushUrl")
    public String _kuaiShou$pushUrl;
    @SerializedName("_kuaiShou$screen$steadyAble")
    public boolean _kuaiShou$screen$steadyAble;
    @SerializedName("_kuaiShou$screen$steadyAbleSupport")
    public List<Boolean> _kuaiShou$screen$steadyAbleSupport;
    @SerializedName("_kuaiShou$screen$steadyOrientation")
    public String _kuaiShou$screen$steadyOrientation;
    @SerializedName("_kuaiShou$screen$steadyOrientationSupport")
    public List<String> _kuaiShou$screen$steadyOrientationSupport;
    // The screen aiMode pair has no alternate key. A bare _kuaiShou$aiMode key fills the panorama
    // field and never this one.
    @SerializedName("_kuaiShou$screen$aiModeSupport")
    public List<String> _kuaiShou$screen$aiModeSupport;
    @SerializedName("_kuaiShou$screen$aiMode")
    public String _kuaiShou$screen$aiMode;
    @SerializedName("_kuaiShou$screen$pro$whiteBalance")
    public String _kuaiShou$screen$pro$whiteBalance;
    @SerializedName("_kuaiShou$screen$pro$whiteBalanceSupport")
    public List<String> _kuaiShou$screen$pro$whiteBalanceSupport;
    @SerializedName("_kuaiShou$screen$pro$stitchDistance")
    public int _kuaiShou$screen$pro$stitchDistance;
    @SerializedName("_kuaiShou$screen$pro$stitchDistanceSupport")
    public List<Integer> _kuaiShou$screen$pro$stitchDistanceSupport;
    // The screen pro fields are declared in a different order from the panorama ones. Gson matches
    // fields by key, so declaration order has no effect on reading.
    @SerializedName("_kuaiShou$screen$pro$exposureCompensation")
    public int _kuaiShou$screen$pro$exposureCompensation;
    @SerializedName("_kuaiShou$screen$pro$exposureTime")
    public int _kuaiShou$screen$pro$exposureTime;
    @SerializedName("_kuaiShou$screen$pro$exposureCompensationSupport")
    public List<Integer> _kuaiShou$screen$pro$exposureCompensationSupport;
    @SerializedName("_kuaiShou$screen$pro$exposureTimeSupport")
    public List<Integer> _kuaiShou$screen$pro$exposureTimeSupport;
    @SerializedName("_kuaiShou$screen$pro$iso")
    public int _kuaiShou$screen$pro$iso;
    @SerializedName("_kuaiShou$screen$pro$isoSupport")
    public List<Integer> _kuaiShou$screen$pro$isoSupport;
    @SerializedName("_kuaiShou$screen$pro$isoInManualExposure")
    public int _kuaiShou$screen$pro$isoInManualExposure;
    @SerializedName("_kuaiShou$screen$pro$exposureType")
    public int _kuaiShou$screen$pro$exposureType;
    @SerializedName("_kuaiShou$screen$pro$isoInManualExposureSupport")
    public List<Integer> _kuaiShou$screen$pro$isoInManualExposureSupport;
    // 推流协议
    @SerializedName("_kuaiShou$protocol")
    public String _kuaiShou$protocol;
    // Protocols offered for pushing. The current protocol above is a plain String, and nothing
    // here compares it with this list.
    @SerializedName("_kuaiShou$protocolSupport")
    public List<String> _kuaiShou$protocolSupport;
    // 快手直播token
    @SerializedName("_kuaiShou$token")
    public String _kuaiShou$token;

    // Builds a new default Gson on each call. Non-null fields appear under their primary key
    // names, null fields are left out, and primitives always appear. For example, an empty
    // instance gives the booleans as false and the ints as 0.
    @Override
    public String toString() {
        return new Gson().toJson(this, PiKuaiShouOption.class);
    }
}
