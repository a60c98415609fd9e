/*
 * Pairs one live platform id with a bitrate string and an array of bitrate strings.
 */
package com.pi.pilot.open.core.entity;

/**
 * 直播码流实体类
 */
public class PiLiveBitrateList {

    public int platformId;

    public String bitrate;

    public String[] bitrateList;

}
