package com.pi.pilot.open;

import com.pi.pilot.open.exception.WorkException2;

import java.io.File;

/**
 * Uploads a local watermark file to the camera.
 */
public interface ISettingWork {

    /**
     * 上传水印文件到机身
     * @param sei 水印文件
     * @throws WorkException2 访问过程中的异常
     */
    void uploadWatermarkFile(File sei) throws WorkException2;

}
