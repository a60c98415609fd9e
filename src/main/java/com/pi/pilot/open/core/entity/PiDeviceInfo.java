/*
 * Describes a device as reported in JSON: identity strings, firmware and API lists, GPS and gyro
 * flags, uptime, and a nested Endpoints object with four port numbers. Gson fills the private
 * fields by their SerializedName keys, and the getters and setters read and replace them directly,
 * with no checks.
 */
package com.pi.pilot.open.core.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Some keys start with an underscore and some do not; each annotation must match the JSON exactly
 * or the field stays at its default.
 */
public class PiDeviceInfo {
    @SerializedName("api")
    private List<String> api;
    /**
     * apiLevel is a separate list from api; nothing here ties their sizes or positions together.
     */
    @SerializedName("apiLevel")
    private List<Integer> apiLevel;
    /**
     * Field and key both spell chanel, so renaming the Java field is harmless but changing the key
     * stops binding.
     */
    @SerializedName("_chanel")
    private String chanel;
    @SerializedName("_deviceName")
    private String deviceName;
    @SerializedName("endpoints")
    private Endpoints endpoints;
    @SerializedName("_features")
    private List<String> features;
    @SerializedName("firmwareVersion")
    private String firmwareVersion;
    /**
     * Booleans default to false when the key is absent, so a missing gps or gyro flag reads the
     * same as false.
     */
    @SerializedName("gps")
    private boolean gps;
    @SerializedName("gyro")
    private boolean gyro;
    @SerializedName("manufacturer")
    private String manufacturer;
    @SerializedName("model")
    private String model;
    @SerializedName("_sn")
    private String sn;
    /**
     * An int, so an absent key reads as 0.
     */
    @SerializedName("uptime")
    private int uptime;

    /**
     * Ports stay 0 for any key the JSON omits; if endpoints is missing entirely, no Endpoints
     * object exists and getEndpoints returns null.
     */
    public static class Endpoints {
        @SerializedName("httpPort")
        private int httpPort;
        @SerializedName("httpUpdatesPort")
        private int httpUpdatesPort;
        @SerializedName("httpsPort")
        private int httpsPort;
        @SerializedName("httpsUpdatesPort")
        private int httpsUpdatesPort;

        public int getHttpPort() {
            return httpPort;
        }

        public int getHttpUpdatesPort() {
            return httpUpdatesPort;
        }

        public int getHttpsPort() {
            return httpsPort;
        }

        public int getHttpsUpdatesPort() {
            return httpsUpdatesPort;
        }

        public void setHttpPort(int httpPort) {
            this.httpPort = httpPort;
        }

        public void setHttpUpdatesPort(int httpUpdatesPort) {
            this.httpUpdatesPort = httpUpdatesPort;
        }

        public void setHttpsPort(int httpsPort) {
            this.httpsPort = httpsPort;
        }

        public void setHttpsUpdatesPort(int httpsUpdatesPort) {
            this.httpsUpdatesPort = httpsUpdatesPort;
        }
    }

    /**
     * Getters return the stored lists themselves, so edits by a caller change this object.
     */
    public List<String> getApi() {
        return api;
    }

    public List<Integer> getApiLevel() {
        return apiLevel;
    }

    public String getChanel() {
        return chanel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Endpoints getEndpoints() {
        return endpoints;
    }

    public List<String> getFeatures() {
        return features;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getSn() {
        return sn;
    }

    public int getUptime() {
        return uptime;
    }

    public boolean isGps() {
        return gps;
    }

    public boolean isGyro() {
        return gyro;
    }

    /**
     * Setters replace references as given, including null.
     */
    public void setApi(List<String> api) {
        this.api = api;
    }

    public void setApiLevel(List<Integer> apiLevel) {
        this.apiLevel = apiLevel;
    }

    public void setChanel(String chanel) {
        this.chanel = chanel;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEndpoints(Endpoints endpoints) {
        this.endpoints = endpoints;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setGps(boolean gps) {
        this.gps = gps;
    }

    public void setGyro(boolean gyro) {
        this.gyro = gyro;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setUptime(int uptime) {
        this.uptime = uptime;
    }

}
