/*
 * State snapshot from Gson: a fingerprint plus nested state with session id, battery level and
 * storage details.
 */
package com.pi.pilot.osc.entity;

/**
 * <p>当前状态</p>
 */
public class ResultState {
    public String fingerprint;
    public State state;

    public static class State {
        public String sessionId;
        public float batteryLevel;
        /**
         * 发生变化时为true。可通过checkForUpdates判断
         */
        public boolean storageChanged;
        public String storageUri;
    }
}
