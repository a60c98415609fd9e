/*
 * Gson model of a device state reply: a fingerprint plus a nested chain State → StatusDetail →
 * CurCommandRet → Progress. Together these carry storage, battery, capture mode, location and the
 * progress of the current command. Most leaf values are public fields, but each link in the chain
 * (state, captureStatusDetails, curCommandRet, progress) is private and reachable only through its
 * getter. Gson leaves a link null when its JSON key is absent, so code that walks the chain must
 * null-check every getter before going deeper. Each level's toString embeds the toString of the
 * next level.
 */
package com.pi.pilot.open.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PiHeart {
    @SerializedName("fingerprint")
    public String fingerprint;
    @SerializedName("state")
    private State state;

    public State getState() {
        return state;
    }

    @Override
    public String toString() {
        return "PiHeart{" +
                "fingerprint='" + fingerprint + '\'' +
                ", state=" + state +
                '}';
    }

    public static class State {
        @SerializedName("_captureStatusDetails")
        private StatusDetail captureStatusDetails;
        @SerializedName("storageUri")
        public String storageUri;
        /**
         * Declared as a double, so fractional values fit; the scale is whatever the device sends.
         */
        @SerializedName("batteryLevel")
        public double batteryLevel;
        @SerializedName("sessionId")
        public String sessionId;
        @SerializedName("storageChanged")
        public boolean storageChanged;
        @SerializedName("_lastStorageChanged")
        public long _lastStorageChanged;
        /**
         * May list several storage locations, while storageUri holds a single one; Gson leaves
         * this list null when the key is missing.
         */
        @SerializedName("_storageUris")
        public List<String> _storageUris;

        public StatusDetail getCaptureStatusDetails() {
            return captureStatusDetails;
        }

        @Override
        public String toString() {
            return "State{" +
                    "captureStatusDetails=" + captureStatusDetails +
                    ", storageUri='" + storageUri + '\'' +
                    ", batteryLevel=" + batteryLevel +
                    ", sessionId='" + sessionId + '\'' +
                    ", storageChanged=" + storageChanged +
                    ", _lastStorageChanged=" + _lastStorageChanged +
                    ", _storageUris=" + _storageUris +
                    '}';
        }

        public static class StatusDetail {
            @SerializedName("captureMode")
            public String captureMode;
            @SerializedName("captureStatus")
            public String captureStatus;
            @SerializedName("curCommandId")
            public String curCommandId;
            @SerializedName("curCommandRet")
            private CurCommandRet curCommandRet;
            /**
             * Longitude, latitude, altitude and orientation are declared as String, so callers
             * must parse them before doing any arithmetic.
             */
            @SerializedName("longitude")
            public String longitude;
            @SerializedName("latitude")
            public String latitude;
            @SerializedName("altitude")
            public String altitude;
            @SerializedName("previewId")
            public String previewId;
            @SerializedName("orientation")
            public String orientation;

            public CurCommandRet getCurCommandRet() {
                return curCommandRet;
            }

            @Override
            public String toString() {
                return "StatusDetail{" +
                        "captureMode='" + captureMode + '\'' +
                        ", captureStatus='" + captureStatus + '\'' +
                        ", curCommandId='" + curCommandId + '\'' +
                        ", curCommandRet=" + curCommandRet +
                        "', longitude=" + longitude +
                        "', latitude=" + latitude +
                        "', altitude=" + altitude +
                        "', orientation=" + orientation +
                        "'}";
            }

            public static class CurCommandRet {
                @SerializedName("id")
                public String id;
                @SerializedName("name")
                public String name;
                @SerializedName("state")
                public String state;
                @SerializedName("progress")
                private Progress progress;

                public Progress getProgress() {
                    return progress;
                }

                @Override
                public String toString() {
                    return "CurCommandRet{" +
                            "id='" + id + '\'' +
                            ", progress=" + progress +
                            ", name='" + name + '\'' +
                            ", state='" + state + '\'' +
                            '}';
                }

                public static class Progress {
                    /**
                     * countdown and completion are ints and duration is a String. mediaDuration is
                     * an Object that Gson fills with whatever JSON type arrives, which is a Double
                     * for a number.
                     */
                    @SerializedName("countdown")
                    public int countdown;
                    @SerializedName("duration")
                    public String duration;
                    @SerializedName("mediaDuration")
                    public Object mediaDuration;
                    @SerializedName("completion")
                    public int completion;

                    @Override
                    public String toString() {
                        return "Progress{" +
                                "countdown=" + countdown +
                                ", duration='" + duration + '\'' +
                                ", mediaDuration=" + mediaDuration +
                                ", completion=" + completion +
                                '}';
                    }
                }
            }

        }

    }


}
