/*
 * Runs a periodic heartbeat to one ip:port on its own HandlerThread, and a HeartCallBack decides
 * whether to defer each beat, performs it and picks the next delay. startHeartLoop creates the
 * thread and handler and posts doHeart at once. Each run of doHeart then either reposts itself or
 * ends the loop, and delayHeartTime can replace the pending run. doHeart writes the success time
 * and failure count on the handler thread, and startHeartLoop resets them. Start and stop calls
 * must alternate, because repeating either one throws RuntimeException.
 */
package com.pi.pilot.open.client;

import android.os.Handler;
import android.os.HandlerThread;

import com.pi.pilot.core.media.util.LogHelper;

/**
 * 控制开启或关闭心跳
 */
public class PiHeartLooperImpl implements PiOscStatusLooper {

    /**
     * Default cycle in milliseconds, used by the constructor that takes no cycle.
     */
    public static final int DEFAULT_HEART_CYCLE = 1000;
    /**
     * Used only by DefaultHeartCallBack: when the failure count reaches five, the loop ends.
     */
    public static final long MAX_FAILURE_COUNT_IN_PERIOD = 5L;
    /**
     * Used only by DefaultHeartCallBack: a gap of 5000 ms or more since the last success ends the
     * loop on the next failure.
     */
    public static final long MAX_PERIOD_TIME = 5000L;

    private static final String TAG = PiHeartLooperImpl.class.getSimpleName();

    /**
     * 心跳周期
     */
    private final long mCycle;

    /**
     * 心跳周期内，心跳失败次数
     */
    private int mFailureCountInPeriod;

    /**
     * This is null whenever the loop is stopped, so doHeart copies it to a local before use
     * because stopHeartLoop may clear it from another thread.
     */
    private Handler mHandler;

    private HandlerThread mHandlerThread;

    private final String mIp;
    /**
     * A value of 0 means no success since start, and periodTime is then 0.
     */
    private long mLastSuccessTime = 0L; //  上一次心跳成功的时间

    private final HeartCallBack mHeartCallBack;


    private final int mPort;
    /**
     * 实际发送心跳
     */
    private final Runnable doHeart = new Runnable() {
        @Override
        public void run() {
            // A positive value from preSendHeart skips this beat and reschedules it, while the
            // lock and null check keep delayHeartTime from throwing if stopHeartLoop ran in the
            // meantime.
            long delayTime = mHeartCallBack.preSendHeart(mLastSuccessTime, mCycle);
            if (delayTime > 0) {
                synchronized (PiHeartLooperImpl.this) {
                    if (mHandlerThread != null) {
                        delayHeartTime(delayTime);
                    }
                }
                return;
            }
            boolean isHeartSuccess = mHeartCallBack.doHeart();
            long timeStamp = System.currentTimeMillis();  //  发送心跳完成后的时间点

            // This is the time since the last success, measured after the beat. For example, a
            // success at 10000 and a failed beat ending at 13000 gives 3000. Before any success it
            // stays 0, so only the failure count can stop the loop.
            long periodTime = mLastSuccessTime > 0 ? timeStamp - mLastSuccessTime : 0;

            LogHelper.d(TAG, "doHeart,run,result:" + isHeartSuccess + ",timeStamp:" + timeStamp + ",periodTime:" + periodTime);

            if (isHeartSuccess) {  //  失败次数归零
                mLastSuccessTime = timeStamp;
                mFailureCountInPeriod = 0;
                // The callback picks the next delay; the default returns mCycle.
                delayTime = mHeartCallBack.onSendHeartSuccess(periodTime, mCycle);
                Handler handler = mHandler;
                if (handler != null) {// 发送正常情况的循环 （正常心跳）
                    handler.postDelayed(doHeart, delayTime);
                }
            } else {
                mFailureCountInPeriod++;  //  记录失败次数
                // A true result ends the loop without reposting, but the thread keeps running
                // until stopHeartLoop is called, and startHeartLoop throws until then.
                boolean stop = mHeartCallBack.onSendHeartFailed(mLastSuccessTime, periodTime, mFailureCountInPeriod);
                Handler handler = mHandler;

                if (stop) {
                    LogHelper.d(TAG, "doHeart,stop! mFailureCountInPeriod:" + mFailureCountInPeriod);
                } else if (handler != null) {
                    // Failures retry after a fixed mCycle, not after a delay chosen by the
                    // callback.
                    handler.postDelayed(doHeart, mCycle);
                }
            }

        }
    };

    public PiHeartLooperImpl(String ip, int port, HeartCallBack callBack) {
        this(ip, port, DEFAULT_HEART_CYCLE, callBack);
    }

    public PiHeartLooperImpl(String ip, int port, long cycle, HeartCallBack heartCallBack) {
        mIp = ip;
        mPort = port;
        mCycle = cycle;
        mHeartCallBack = heartCallBack;
    }

    /**
     * 取消已排队的心跳，延迟指定时间后再发送心跳
     */
    @Override
    public synchronized void delayHeartTime(long delayTime) {
        // When called before start or after stop, this clears mHandler and throws.
        if (mHandlerThread == null) {
            mHandler = null;
            throw new RuntimeException("Heart is stopped or not start!");
        }
        if (mHandler != null) {
            // Removing first leaves one pending beat, so the new delay replaces the old one
            // instead of adding a second loop.
            mHandler.removeCallbacks(doHeart);
            mHandler.postDelayed(doHeart, delayTime);
        }
        LogHelper.d(TAG, "delayHeartTime,delayTime:" + delayTime);
    }

    /**
     * 循环执行心跳<br>
     * 新建线程HandlerThread mHandlerThread 和 Handler mHandler 并指定 mHandler的Looper线程为mHandlerThread<br>
     * 上一次成功的时间为0 <br>
     * 失败次数为0 <br>
     * 立即发送心跳
     */
    @Override
    public synchronized void startHeartLoop() {
        if (mHandlerThread != null) {
            throw new RuntimeException("Repeat start heart");
        }
        mHandlerThread = new HandlerThread("heart-" + mIp + ":" + mPort);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        // Resetting here makes a restart begin with no success time and a zero count.
        mLastSuccessTime = 0L;
        mFailureCountInPeriod = 0;
        mHandler.postDelayed(doHeart, 0);
        LogHelper.d(TAG, "startHeartLoop");
    }

    /**
     *  end the looped response method .<br>
     *  quit the mHandlerThread and set null to mHandlerThread & mHandler
     */
    @Override
    public synchronized void stopHeartLoop() {
        if (mHandlerThread == null) {
            throw new RuntimeException("Repeat stop heart");
        }
        // Queued beats are removed, then the handler is cleared before quit, so the null checks in
        // doHeart keep it from reposting.
        mHandler.removeCallbacks(doHeart);
        mHandler = null;
        mHandlerThread.quit();
        mHandlerThread = null;
        LogHelper.d(TAG, "stopHeartLoop");
    }

    public static class DefaultHeartCallBack implements HeartCallBack {

        /**
         * 默认心跳失败情况下，前后2次心跳间隔达到MAX_PERIOD_TIME 或 失败次数达到MAX_FAILURE_COUNT_IN_PERIOD，则中断心跳，便于再次尝试重连
         */
        @Override
        public boolean onSendHeartFailed(long lastSuccessTime,  long periodTime, int failureCountInPeriod) {
            // Take a cycle of 1000 and a last success at t=10000. Failures near 11000 to 15000
            // raise the count to 5 and periodTime to about 5000, so either test ends the loop
            // there. Before any success periodTime is 0 and the count alone decides.
            if (periodTime >= MAX_PERIOD_TIME || failureCountInPeriod >= MAX_FAILURE_COUNT_IN_PERIOD) {
                return true;
            }
            return false;
        }

        @Override
        public long onSendHeartSuccess( long periodTime, long cycle) {
            return cycle;
        }

        @Override
        public long preSendHeart(long lastSuccessTime, long cycle) {
            return 0;
        }

        @Override
        public boolean doHeart() {
            // The default reports every beat as failed, so with this callback the loop stops after
            // the fifth beat.
            return false;
        }

    }

}
