/*
 * Gson model of the device information reply. It holds identity fields such as model, serial
 * number, and firmware and software versions, along with gps and gyro capability flags, supported
 * API names and levels, total storage size and uptime. The HTTP ports are grouped in Endpoints.
 */
package com.pi.pilot.open.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PiOscInfo {


    @SerializedName("firmwareVersion")
    public String firmwareVersion;
    @SerializedName("manufacturer")
    public String manufacturer;
    @SerializedName("endpoints")
    public Endpoints endpoints;
    @SerializedName("supportUrl")
    public String supportUrl;
    @SerializedName("gyro")
    public boolean gyro;
    @SerializedName("uptime")
    public int uptime;
    @SerializedName("_softwareVersion")
    public String softwareVersion;
    @SerializedName("apiLevel")
    public List<Integer> apiLevel;
    @SerializedName("model")
    public String model;
    /**
     * Declared as a long, so sizes above 2^31 - 1 fit without overflow.
     */
    @SerializedName("_storageTotalSize")
    public long storageTotalSize;
    @SerializedName("gps")
    public boolean gps;
    @SerializedName("api")
    public List<String> api;
    @SerializedName("serialNumber")
    public String serialNumber;

    /**
     * Holds the two HTTP port numbers; each is 0 when its key is absent.
     */
    public static class Endpoints {
        @SerializedName("httpPort")
        public int httpPort;
        @SerializedName("httpUpdatesPort")
        public int httpUpdatesPort;
    }
}
