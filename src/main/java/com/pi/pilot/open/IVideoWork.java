package com.pi.pilot.open;

import com.pi.pilot.open.entity.TakeCaptureEntity;
import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.osc2.entity.ResultExecute;

/**
 * Panorama recording. startCapture returns the recording state wrapped in ResultExecute.
 */
public interface IVideoWork {

    /**
     * 开始全景下的录像
     * @return 录像状态 {@link TakeCaptureEntity}
     * @throws WorkException2 访问过程中的异常
     */
    ResultExecute<TakeCaptureEntity> startCapture() throws WorkException2;

    /**
     * 停止全景下的录像
     * @throws WorkException2 访问过程中的异常
     */
    void stopCapture() throws WorkException2;

}
