/*
 * Declares device settings for fan, LED, voice and watermark. Each is read back through a refresh
 * method that returns an entity and changed through one or more setters. Watermark upload is split
 * in two: uploadWatermarkFile sends a java.io.File, and getUploadProgress reports progress as a
 * PiWatermarkUploadEntity.
 */
package com.pi.pilot.open.core.work;

import com.pi.pilot.open.core.annotation.PiBottomLogoSize;
import com.pi.pilot.open.core.annotation.PiFanValue;
import com.pi.pilot.open.core.annotation.PiLedType;
import com.pi.pilot.open.core.annotation.PiVoiceType;
import com.pi.pilot.open.core.entity.PiFan;
import com.pi.pilot.open.core.entity.PiLed;
import com.pi.pilot.open.core.entity.PiVoice;
import com.pi.pilot.open.core.entity.PiWatermarkList;
import com.pi.pilot.open.core.entity.PiWatermarkUploadEntity;
import com.pi.pilot.open.core.exception.WorkException;

import java.io.File;

public interface IPiSettingWork extends IPiBaseWork {

    PiFan refreshFan() throws WorkException;//风扇

    void setFan(@PiFanValue int value) throws WorkException;//风扇设置

    PiLed refreshLed() throws WorkException;//刷新LED灯

    void setLed(@PiLedType int type, int value) throws WorkException;   //设置LED

    PiVoice refreshVoice() throws WorkException;//刷新声音

    void setVoice(@PiVoiceType String type, int index) throws WorkException;//设置声音类型

    PiWatermarkList refreshCameraWatermarkList() throws WorkException; //刷新水印列表

    /**
     * The switch is set by an int index, while setCameraWatermarkSelect below picks a watermark by
     * string id.
     */
    void setCameraWatermarkState(int index) throws WorkException; //设置水印开关通用于其他界面

    void setCameraWatermarkSelect(String id) throws WorkException; //选择上传的水印通用于其他界面

    /**
     * 水印大小
     *
     * @param type
     * @throws WorkException
     */
    void setCameraWatermarkSize(@PiBottomLogoSize int type) throws WorkException;//设置大小通用于其他界面

    /**
     * 获取水印上传进度
     *
     * @throws WorkException
     */
    PiWatermarkUploadEntity getUploadProgress() throws WorkException;

    /**
     * 上传水印
     *
     * @param file
     * @throws WorkException
     */
    void uploadWatermarkFile(File file) throws WorkException;
}
