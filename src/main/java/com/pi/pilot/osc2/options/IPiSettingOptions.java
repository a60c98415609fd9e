/*
 * Declares string constants for sound, LED, watermark, storage-space, volume and fan keys, each
 * value equal to its field name; only the watermark, volume and fan keys have a companion ending
 * in Support.
 */
package com.pi.pilot.osc2.options;

public interface IPiSettingOptions {
    String _doPhotoSound = "_doPhotoSound";
    String _doVideoSound = "_doVideoSound";
    String _doLiveSound = "_doLiveSound";

    String _inPhotoLed = "_inPhotoLed";
    String _inVideoLed = "_inVideoLed";
    String _inLiveLed = "_inLiveLed";

    String _watermark = "_watermark";
    String _watermarkSupport = "_watermarkSupport";
    String _watermarkPercent = "_watermarkPercent";
    String _watermarkPercentSupport = "_watermarkPercentSupport";

    /*存储剩余*/
    String remainingSpace = "remainingSpace";
    /**
     * The underscored and plain forms are two distinct strings, and neither one stands in for the
     * other.
     */
    String _remainingSpace = "_remainingSpace";

    String totalSpace = "totalSpace";
    String _totalSpace = "_totalSpace";

    String _outputVolume = "_outputVolume";
    String _outputVolumeSupport = "_outputVolumeSupport";
    String _inputVolume = "_inputVolume";
    String _inputVolumeSupport = "_inputVolumeSupport";

    String _fan = "_fan";
    String _fanSupport = "_fanSupport";
}
