/*
 * Extends the base session fields with channel, mode, status, firmware, exposure and feature data.
 * toString prints the inherited sessionId and timeout but leaves out oscDoc, modeWay and
 * _features.
 */
package com.pi.pilot.open.entity;

public class PiSessionEntity extends SessionEntity {


    public String channel;
    public String mode;

    public boolean status;

    public String firmwareVersion;
    public String modeWay;
    public int exposureType;
    public String[] _features;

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
