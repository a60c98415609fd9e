package com.pi.pilot.open.core.entity;

/**
 * 标识该推流平台是否显示；
 * platformId的含义：
 * 0   yoyo
 * 1   vimeo
 * 2   Facebook
 * 3   google
 * 4   Twitch
 * 5   YouTube
 * 100 rtmp
 */
public class PiLiveShowPlatform {

    /**
     * Only the id is carried; an unset field reads 0, which is also the yoyo code in the list
     * above.
     */
    public int platformId;

}
