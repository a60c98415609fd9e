/*
 * Event value carrying a single live stream URL string.
 */
package com.pi.pilot.go.event;

public class LiveBean {

    public String liveUrl;

    public LiveBean(String liveUrl) {
        this.liveUrl = liveUrl;
    }
}
