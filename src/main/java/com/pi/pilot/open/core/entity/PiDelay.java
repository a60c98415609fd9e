/*
 * Holds per-mode delay settings as plain public ints, each zero until set.
 */
package com.pi.pilot.open.core.entity;

/**
 * Pi设备端延时拍照设置
 */
public class PiDelay {
    public int delayphoto;
    public int delayvideo;
    public int delayvideo_time_lapse;
    public int delayvideo_street_view;
    public int delayvideo_feye;
    public int delaytours;
}
