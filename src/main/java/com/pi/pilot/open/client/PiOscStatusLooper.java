package com.pi.pilot.open.client;

import com.pi.pilot.osc2.exception.OscException;

/**
 * 控制开启或关闭心跳，轮询
 */
public interface PiOscStatusLooper {

    /**
     *  延迟指定时间后发送心跳
     * @param delayTime 延迟时间
     */
    void delayHeartTime(long delayTime) throws OscException;

    /**
     *  启动心跳
     */
    void startHeartLoop() throws OscException;

    /**
     * 关闭心跳，停止轮询
     */
    void stopHeartLoop() throws OscException;

    public interface HeartCallBack {

        /**
         * 发起心跳的前置条件，如果返回值大于0，则延迟该时间后再发送心跳
         */
        long preSendHeart(long lastSuccessTime, long cycle);

        /**
         * Return true to end the loop. failureCountInPeriod counts failures since the last
         * success, and periodTime is 0 if no success has happened yet.
         */
        boolean onSendHeartFailed( long lastSuccessTime,long periodTime, int failureCountInPeriod);

        /**
         * 心跳成功后，下一次心跳的延时时间
         * @param periodTime 距上一次心跳成功的时间间隔
         * @param cycle 心跳周期
         */
        long onSendHeartSuccess( long periodTime, long cycle);

        /**
         * 发起心跳
         * @return true为成功，false为失败
         */
        boolean doHeart();

    }

}
