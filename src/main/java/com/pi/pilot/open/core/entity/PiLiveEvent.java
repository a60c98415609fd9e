/*
 * Describes a live broadcast for one platform: its id, title, definition, push target and login
 * state, all printed by toString.
 */
package com.pi.pilot.open.core.entity;

public class PiLiveEvent {

    /**
     * 0 yoyo
     * 1 vimeo
     * 2 Facebook
     * 3 google
     * 4 Twitch
     * 5 yt
     * 100 rtmp
     *
     */
    public int platformId;

    public String title;

    /**
     * HD 高清
     * UHD 超清
     */
    public String definition;

    /**
     * 谷歌地址
     */
    public String pushId;

    /**
     * 是否登录账号,
     * true 已登录
     * false 未登录
     */
    public boolean login;


    /**
     * Leaves login at false; use the five-argument constructor when the account is logged in.
     */
    public PiLiveEvent(int platformId, String title, String definition, String pushId) {
        this.platformId = platformId;
        this.title = title;
        this.definition = definition;
        this.pushId = pushId;


    }

    public PiLiveEvent(int platformId, String title, String definition, String pushId, boolean login) {
        this.platformId = platformId;
        this.title = title;
        this.definition = definition;
        this.pushId = pushId;
        this.login = login;
    }

    @Override
    public String toString() {
        return "PiLiveEvent{" +
                "platformId=" + platformId +
                ", title='" + title + '\'' +
                ", definition='" + definition + '\'' +
                ", pushId='" + pushId + '\'' +
                ", login='" + login + '\'' +
                '}';
    }
}
