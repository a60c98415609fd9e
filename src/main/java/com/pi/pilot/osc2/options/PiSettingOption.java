/*
 * Holds device setting values and their allowed ranges as Gson-bound fields, with small static
 * nested classes for the JSON objects that carry min/max pairs, storage figures and watermark
 * choices. Output volume, input volume and watermark percent are each paired with a DTO holding
 * bounds, and nothing here clamps a value to those bounds.
 */
package com.pi.pilot.osc2.options;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PiSettingOption {

    @SerializedName("_fan")
    public String _fan;
    @SerializedName("_fanSupport")
    public List<String> _fanSupport;
    @SerializedName("_outputVolume")
    public int _outputVolume;
    @SerializedName("_outputVolumeSupport")
    public OutputVolumeSupportDTO _outputVolumeSupport;
    @SerializedName("_inputVolume")
    public int _inputVolume;
    @SerializedName("_inputVolumeSupport")
    public InputVolumeSupportDTO _inputVolumeSupport;
    /**
     * The "_remainingSpace" object and the "remainingSpace" number are separate keys; Gson fills
     * each only from its own key, so one can be set while the other stays null or 0. The long
     * fields can hold counts above Integer.MAX_VALUE.
     */
    @SerializedName("_remainingSpace")
    public RemainingSpace _remainingSpace;
    @SerializedName("_totalSpace")
    public TotalSpace _totalSpace;
    @SerializedName("remainingSpace")
    public long remainingSpace;
    @SerializedName("totalSpace")
    public long totalSpace;
    @SerializedName("_watermark")
    public String _watermark;
    @SerializedName("_watermarkPercent")
    public int _watermarkPercent;
    @SerializedName("_watermarkPercentSupport")
    public WatermarkPercentSupportDTO _watermarkPercentSupport;
    /**
     * Each array element becomes one WatermarkSupportDTO; keys other than "watermark" and "uri"
     * are ignored.
     */
    @SerializedName("_watermarkSupport")
    public List<WatermarkSupportDTO> _watermarkSupport;
    @SerializedName("_inPhotoLed")
    public boolean _inPhotoLed;
    @SerializedName("_inVideoLed")
    public boolean _inVideoLed;
    @SerializedName("_inLiveLed")
    public boolean _inLiveLed;
    @SerializedName("_doLiveSound")
    public boolean _doLiveSound;
    @SerializedName("_doPhotoSound")
    public boolean _doPhotoSound;
    @SerializedName("_doVideoSound")
    public boolean _doVideoSound;

    /**
     * Declared static so Gson can create it without an enclosing PiSettingOption; if the JSON
     * leaves out the bounds, both default to 0, giving a 0..0 range.
     */
    public static class OutputVolumeSupportDTO {

        @SerializedName("minVolume")
        public int minVolume;
        @SerializedName("maxVolume")
        public int maxVolume;
    }

    public static class InputVolumeSupportDTO {

        @SerializedName("minVolume")
        public int minVolume;
        @SerializedName("maxVolume")
        public int maxVolume;
    }

    public static class RemainingSpace {

        @SerializedName("_internal")
        public long _internal;
        @SerializedName("_external")
        public long _external;
    }

    public static class TotalSpace {

        @SerializedName("_internal")
        public long _internal;
        @SerializedName("_external")
        public long _external;
    }

    public static class WatermarkPercentSupportDTO {

        @SerializedName("minPercent")
        public int minPercent;
        @SerializedName("maxPercent")
        public int maxPercent;
    }

    public static class WatermarkSupportDTO {

        @SerializedName("watermark")
        public String watermark;
        @SerializedName("uri")
        public String uri;
    }
}
