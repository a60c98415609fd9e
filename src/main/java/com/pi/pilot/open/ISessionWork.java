package com.pi.pilot.open;

import com.pi.pilot.open.exception.WorkException2;

import java.io.IOException;

/**
 * startSession takes the camera address, a session id, the client OS and a timeout. It is the only
 * method here that can also fail with IOException.
 */
public interface ISessionWork {

    /**
     * 开启会话
     * @throws WorkException2 访问过程中出现的异常
     * @throws IOException 网络异常
     */
    void startSession(
            String ip, int port,String sessionId, String os, int timeout) throws WorkException2, IOException;

    /**
     * 更新会话
     * @throws WorkException2 访问过程中出现的异常
     */
    void updateSession() throws WorkException2;

    /**
     * 关闭会话
     * @throws WorkException2 访问过程中出现的异常
     */
    void stopSession() throws WorkException2;

}
