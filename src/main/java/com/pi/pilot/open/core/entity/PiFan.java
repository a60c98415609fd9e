/*
 * Holds a single public int value, zero until assigned.
 */
package com.pi.pilot.open.core.entity;

/**
 * Pi设备端设置
 */
public class PiFan {
    public int value;
}
