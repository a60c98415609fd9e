package com.pi.pilot.open.core.entity;

/**
 * 是否开启陀螺仪防抖
 */
public class PiLiveOrientationState {

    /**
     * 陀螺仪防抖的值
     */
    public int orientationValue;

    /**
     * 稳定模式值
     * 1：闭锁 2：锁定 3：稳 4：防抖
     */
    public int steadyValue;

}
