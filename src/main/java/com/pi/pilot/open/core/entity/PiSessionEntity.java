/*
 * Adds camera state to the base session's sessionId and timeout: channel, current mode, firmware
 * version, exposure level, capture mode way, feature strings and card-writing status.
 */
package com.pi.pilot.open.core.entity;

public class PiSessionEntity extends SessionEntity {

    public String channel;

    //当前的模式 video(普通模式)\photo(普通模式)\tour
    public String mode;

    //固件版本
    public String firmwareVersion;

    //饱光: 40-关，1-低，2-中，3-高
    public int exposureType;

    /**
     * 当前的拍照模式
     *
     * ["photo",
     *  "cont",
     *  "rang",
     *  "lapse_photo",
     *  "dng",
     *  "hdr",
     *  "clock",
     *  "low",
     *  "obstacle",
     *  "time"
     * ]
     *
     */
    public String modeWay;

    public String [] _features;

    /**
     * true:写卡中，false:写卡完成
     */
    public boolean status;

    /**
     * Prints the inherited sessionId and timeout together with most of its own fields; modeWay and
     * _features are not included.
     */
    @Override
    public String toString() {
        return "PiSessionEntity{" +
                "sessionId='" + sessionId + '\'' +
                ", timeout=" + timeout +
                ", channel='" + channel + '\'' +
                ", mode='" + mode + '\'' +
                ", status=" + status +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", exposureType=" + exposureType +
                '}';
    }
}
