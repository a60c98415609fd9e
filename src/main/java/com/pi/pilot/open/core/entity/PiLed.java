/*
 * Holds the mode of the photo, video, live and battery status lights using the 1, 0 and 3 codes
 * above, and toString prints all four.
 */
package com.pi.pilot.open.core.entity;

/**
 * 状态灯
 *   1-开启，0-关闭，3-闪烁
 */
public class PiLed {

    public int ledPhoto;

    public int ledVideo;

    public int ledLive;

    public int ledBattery;

    @Override
    public String toString() {
        return "PiLed{" +
                "ledPhoto=" + ledPhoto +
                ", ledVideo=" + ledVideo +
                ", ledLive=" + ledLive +
                ", ledBattery=" + ledBattery +
                '}';
    }
}
