/*
 * Holds one camera device found by a scan: its address, model strings, channel, connection flag
 * and control ports. Two instances count as the same device when their ip matches. update
 * refreshes the connection flag and search time from a newer sighting and keeps the other fields.
 */
package com.pi.pilot.open.client.model;

import android.os.SystemClock;

/***
 *
 *  扫描到的device对象
 */

public final class PiCameraDevice {

    public String   ip;
    public String   model;
    public String   channel;
    public String   deviceModel;
    public String   deviceName;
    public long searchTime;
    public boolean  alreadyConnected;

    /**
     * Starts at -1 until something assigns a control interface version.
     */
    public int clientVersion = -1;//控制接口版本
    public   String _softwareVersion;
    public int[]    _apiLevel;

    // control port
    public int[] controlPort;

    public PiCameraDevice(String ip, String model, String channel, String deviceModel, String deviceName, boolean alreadyConnected, int[] controlPort) {
        this.ip = ip;
        this.model = model;
        this.deviceName = deviceName;
        this.channel = channel;
        this.deviceModel = deviceModel;
        this.alreadyConnected = alreadyConnected;
        // elapsedRealtime counts milliseconds since boot and keeps counting during sleep.
        // searchTime can therefore be compared between sightings, but it is not a wall-clock time.
        this.searchTime = SystemClock.elapsedRealtime();
        this.controlPort =  controlPort;
    }

    /**
     * Identity rests on ip alone, which matches hashCode. A rescanned device with a new name still
     * equals the stored one.
     */
    @Override
    public boolean equals(Object o) {
        return this.ip.equals(((PiCameraDevice) o).ip);
    }

    @Override
    public int hashCode() {
        // A null ip hashes to 0.
        return ip != null ? ip.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PiCameraDevice{" +
                "ip='" + ip + '\'' +
                ", model='" + model + '\'' +
                ", channel='" + channel + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", searchTime='" + searchTime + '\'' +
                ", alreadyConnected=" + alreadyConnected +
                ", controlPort=" + controlPort +
                '}';
    }

    /**
     * Copies only alreadyConnected and searchTime. The model, name, ports and version fields keep
     * their old values.
     */
    public void update(PiCameraDevice other) {
        this.alreadyConnected = other.alreadyConnected;
        this.searchTime = other.searchTime;
    }

}
