/*
 * Holds the photo capture switches for automatic HDR, low-light ghosting and gyroscope
 * desensitizing, plus the HDR or DNG state string; toString prints all four.
 */
package com.pi.pilot.open.core.entity;

/**
 * PI8:拍照参数
 */
public class PiPhotoArgs {

    /**
     * hdr自动状态
     */
    public boolean hdr;

    /**
     * hdr、dng状态
     */
    public String hdrState;

    /**
     * 暗光重影
     */
    public boolean flow;

    /**
     * 陀螺仪降敏
     */
    public boolean gyroscope;

    @Override
    public String toString() {
        return "PiPhotoArgs{" +
                "hdr=" + hdr +
                ", hdrState='" + hdrState + '\'' +
                ", flow=" + flow +
                ", gyroscope=" + gyroscope +
                '}';
    }
}
