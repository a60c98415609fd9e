/*
 * Holds the result of a watermark image upload as two strings, a success or fail message and the
 * uploaded image number, so callers compare text rather than booleans or ints.
 */
package com.pi.pilot.open.core.entity;

public class PiWatermarkUploadEntity {

    /**
     * 是否成功上传图片,success 成功 fail失败
     */
    public String uploadMsg;

    /**
     * 上传图形数字 0-99
     */
    public String imgPath;

    @Override
    public String toString() {
        return "PiWatermarkUploadEntity{" +
                "uploadMsg='" + uploadMsg + '\'' +
                ", imgPath='" + imgPath + '\'' +
                '}';
    }
}
