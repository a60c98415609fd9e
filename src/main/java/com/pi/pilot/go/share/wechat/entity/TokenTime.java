package com.pi.pilot.go.share.wechat.entity;

/**
 * Server time that the upload token is made from.
 */
public class TokenTime {
    private String time;

    public String getTime() {
        return time;
    }
}
