package com.pi.pilot.open;

import com.pi.pilot.open.client.IExecuteConfig2;
import com.pi.pilot.open.exception.WorkException2;

/**
 * startPreview returns the stream address to pull the preview from. stopPreview ends the preview.
 */
public interface IPreviewWork {

    /**
     * 开启预览, 返回预览拉流地址
     * @param config 预览配置 {@link IExecuteConfig2}
     * @return 预览拉流地址
     * @throws WorkException2 访问过程中出现的异常
     */
    String startPreview(IExecuteConfig2 config) throws WorkException2;

    /**
     * 关闭预览
     * @throws WorkException2 访问过程中出现的异常
     */
    void stopPreview() throws WorkException2;

}
