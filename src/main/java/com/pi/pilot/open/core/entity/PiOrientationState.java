package com.pi.pilot.open.core.entity;

/**
 * 防抖开关的状态
 */
public final class PiOrientationState {

    /**
     * 防抖开关的状态
     */
    public boolean orientation;

}
