/*
 * Holds one status report from the camera: battery, recording and stream state, location, SD card
 * capacity, temperature and panorama progress. When it is read with Gson, the JSON key
 * roamStateDetail fills tourStateDetail, and every other field matches its key by name.
 */
package com.pi.pilot.open.core.entity;

import com.google.gson.annotations.SerializedName;

public class PiHeart {

    //电池电量
    public int battery;

    //录像进度
    public String videoTime;

//    直播推流状态
    public boolean pushStream;

//    磁盘低内存状态
    @Deprecated
    public boolean lowMemory;

    public int tick;

    //纬度
    public double latitude = -Double.MAX_VALUE;

    //经度
    public double longitude = -Double.MAX_VALUE;

    public int code = 0;

    public long currentTime;

    public String lapseTime;


    //SD卡关键阈值
    public long sdCritical;

    //SD卡总容量
    public long sdTotalSize;

    //可用容量
    public long sdAvailableSize;


//    表示温度状态，0：正常，1：报警，2：热过载

    public int temperature;

    /**
     * 表示延时拍照的开关状态
     */
    public boolean checkTime;

//  推送时间
    public String pushTime;

    //全景总开关
    public boolean tourState;

    //全景同步推流状态
    @SerializedName("roamStateDetail")
    public int tourStateDetail;

    //全景推流量
    public int tourCount;

    //    自动拼接：全景开关，转码，DNG转换，DNG自动拼接，生成缩略图，生成hdr预览图, 删除dng, 响应OK
    public int tourPrepare = -1;

    /**
     * Works out low storage from the SD fields instead of the deprecated lowMemory flag. It
     * returns true only when the total and critical sizes are both positive and the available
     * space is at or below the critical size. Example: total 64000, critical 500 and available 400
     * gives true, while a zero total or a zero critical size always gives false.
     */
    public boolean isLowMemory() {

        if (sdTotalSize > 0 && sdCritical > 0 && sdAvailableSize <= sdCritical) {

            return true;
        }

        return false;
    }



    /**
     * Under the name lowMemory this prints the result of isLowMemory(), not the deprecated field.
     */
    @Override
    public String toString() {
        return "PiHeart{" +
                "battery='" + battery + '\'' +
                ", videoTime='" + videoTime + '\'' +
                ", pushStream=" + pushStream +
                ", lowMemory=" + isLowMemory() +
                ", tick=" + tick +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", code=" + code +
                ", lapseTime='" + lapseTime + '\'' +
                ", checkTime=" + checkTime +
                ", pushTime='" + pushTime + '\'' +
                ", currentTime=" + currentTime +
                ", sdCritical=" + sdCritical +
                ", sdTotalSize=" + sdTotalSize +
                ", sdAvailableSize=" + sdAvailableSize +
                ", tourState=" + tourState +
                ", tourStateDetail=" + tourStateDetail +
                ", tourCount=" + tourCount +
                ", tourPrepare=" + tourPrepare +
                ", temperature=" + temperature +
                '}';
    }
}
