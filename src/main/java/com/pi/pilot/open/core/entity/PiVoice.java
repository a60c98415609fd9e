/*
 * Holds the speaker and microphone volume settings, each with a maximum, minimum and current
 * value. It also holds the on/off switches for video, picture and live audio.
 */
package com.pi.pilot.open.core.entity;

/**
 *  音量
 */
public class PiVoice {

    /**
     * 喇叭的最大音量
     */
    public int speakerVoiceMax;

    public int speakerVoiceMin;

    /**
     * 喇叭的音量开关
     */
    public boolean videoVoiceSwitch;

    public boolean pictureVoiceSwitch;

    /**
     * 喇叭的音量数值
     */
    public int speakerVoiceValue;

    /**
     * 麦克风的最大音量
     */
    public int micVoiceMax;

    public int micVoiceMin;
    /**
     * 麦克风音量开关
     */
    public boolean liveVoiceSwitch;

    /**
     * 麦克风的音量数值
     */
    public int micVoiceValue;

}
