package com.pi.pilot.open;

import com.google.gson.JsonObject;
import com.pi.pilot.open.entity.TakePictureEntity2;
import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.osc2.entity.ResultExecute;

/**
 * Tour capture takes its settings as raw JSON and returns its result in the same form as
 * takePicture.
 */
public interface IRoamWork {

    /**
     * 开始Tour拍照
     * @param tourConfig Tour拍照配置
     * @return 拍照结果 {@link TakePictureEntity2}
     * @throws WorkException2 访问过程中出现的异常
     */
    ResultExecute<TakePictureEntity2> startTour(JsonObject tourConfig) throws WorkException2;

}
