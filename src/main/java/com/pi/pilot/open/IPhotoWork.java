package com.pi.pilot.open;

import com.pi.pilot.open.entity.TakePictureEntity2;
import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.osc2.entity.ResultExecute;

/**
 * Panorama photo capture. The result comes wrapped in ResultExecute, and cancelTakePicture stops a
 * shot in progress.
 */
public interface IPhotoWork {

    /**
     * 全景下触发拍照
     * @return 拍照结果 {@link TakePictureEntity2}
     * @throws WorkException2 拍照过程中的出现异常
     */
    ResultExecute<TakePictureEntity2> takePicture() throws WorkException2;

    /**
     * 取消当前拍摄
     * @throws WorkException2 拍照过程中的出现异常
     */
    void cancelTakePicture() throws WorkException2;

}
