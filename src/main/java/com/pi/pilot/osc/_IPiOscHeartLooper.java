/*
 * Contract for a heartbeat looper that can be started, stopped or pushed back by a delay, each of
 * which may throw OscException. HeartCallBack hooks run before a send, perform the send, and
 * report success or failure with an error code.
 */
package com.pi.pilot.osc;

import com.pi.pilot.osc.exception.OscException;

public interface _IPiOscHeartLooper {


    void startHeartLoop() throws OscException;

    void stopHeartLoop() throws OscException;

    void delayHeartTime(long delayTime) throws OscException;

    interface HeartCallBack {


        /**
         * 发送心跳前调用
         */
        long preSendHeart(long timestampAsSeconds, long nextHeartSeconds);

        /**
         * 执行心跳
         */
        boolean doHeart();

        /**
         * 发送成功回调
         */
        long onSendHeartSuccess(long timestampAsSeconds, long nextHeartSeconds);

        /**
         * 发送失败回调
         */
        boolean onSendHeartFailed(long timestampAsSeconds, long nextHeartSeconds, int errCode);

    }

}
