/*
 * Holds the current time-lapse seconds string and the list of seconds values that can be chosen.
 */
package com.pi.pilot.open.core.entity;

import java.util.List;

/**
 * 延时摄影 秒数集合
 */
public final class PiTimeLapseList {

    public String timeLapseTimes;

    /**
     * 延时摄影 可操作的秒数集合
     */
    public List<String> timeLapseTimeList;
}
