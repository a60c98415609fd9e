/*
 * Holds one device's reply to the search broadcast, parsed from JSON by GsonUtils. The wrapper has
 * a single results object with the device's ip, port, model and name fields, its control ports and
 * whether another client is already connected. The search service turns a non-empty results object
 * into a camera device entry.
 */
package com.pi.pilot.go.service.data;

import com.pi.basic.utils.GsonUtils;

import java.util.Arrays;

public final class PiSearchResult {

    private Results results;

    /**
     * Parses a raw reply string; callers read getResults and drop the reply when it returns null.
     */
    public static PiSearchResult transfer(String result) {
        return GsonUtils.fromJson(result, PiSearchResult.class);
    }

    public Results getResults() {
        return results;
    }

    @Override
    public String toString() {
        return "PiSearchResult{" +
                "results=" + results +
                '}';
    }

    public static class Results {
        public String ip;
        public int port;
        public String model;
        public String channel;
        public String deviceModel;
        public String deviceName;
        /**
         * Ports the device offers for control; the search service copies them into the device, and
         * ControlService2 connects on the first one that is not 8080.
         */
        public int[] controlPort;
        //此设备是否被其他设备连接
        public boolean alreadyConnected;

        @Override
        public String toString() {
            return "Results{" +
                    "ip='" + ip + '\'' +
                    ", port=" + port +
                    ", model='" + model + '\'' +
                    ", channel='" + channel + '\'' +
                    ", deviceModel='" + deviceModel + '\'' +
                    ", deviceName='" + deviceName + '\'' +
                    ", controlPort='" + Arrays.toString(controlPort) + '\'' +
                    ", alreadyConnected=" + alreadyConnected +
                    '}';
        }
    }
}
