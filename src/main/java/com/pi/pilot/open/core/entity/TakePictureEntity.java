package com.pi.pilot.open.core.entity;

/**
 * 拍照
 *
 * 返回 图片路径
 */
public class TakePictureEntity {

    /**
     * 文件参数
     */
    @Deprecated
    public String fileUri;

    /**
     * 图片路径
     */
    public String fileUrl;
}
