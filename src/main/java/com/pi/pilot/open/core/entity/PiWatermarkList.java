/*
 * Holds the watermark settings: on/off state, logo size code, selected image and the list of
 * available images.
 */
package com.pi.pilot.open.core.entity;

import java.util.Arrays;

/**
 * 水印列表
 */
public class PiWatermarkList {

    /**
     * 水印开关状态，0-关闭，1-打开
     */
    public int watermarkState;

    /**
     * 水印大小，0-小，1-中，2-大
     */
    public int logoSize;

    /**
     * 选中的水印
     */
    public String imageSelect;

    /**
     * 水印列表
     */
    public String[] imgList;

    /**
     * Arrays.toString lists the elements of imgList, and prints null when the array is unset.
     */
    @Override
    public String toString() {
        return "PiWatermarkList{" +
                "watermarkState=" + watermarkState +
                ", logoSize=" + logoSize +
                ", imageSelect='" + imageSelect + '\'' +
                ", imgList=" + Arrays.toString(imgList) +
                '}';
    }
}
