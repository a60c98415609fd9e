/*
 * Camera description from the info endpoint, with the ports of its HTTP endpoints in a nested
 * object.
 */
package com.pi.pilot.osc.entity;

/**
 * <p>设备信息</p>
 */
public class ResultInfo {
    public String manufacturer;
    public String model;
    public String serialNumber;

    public String firmwareVersion;
    public String[] api;

    public boolean gyro;
    public boolean gps;
    public String supportUrl;
    public int uptime;

    public Endpoints endpoints;

    public static class Endpoints {
        /**
         * Gson builds Endpoints through its no-arg constructor, so a port missing from the JSON
         * stays 80 or 443 instead of 0.
         */
        public int httpPort = 80;
        public int httpUpdatesPort;
        public int httpsPort = 443;
        public int httpsUpdatesPort;
    }

    public int[] apiLevel;
}
