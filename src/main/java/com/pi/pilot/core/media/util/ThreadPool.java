/*
 * Lazily created, process-wide single-thread scheduled executor. Tasks submitted through
 * scheduleBuilder run one at a time, on a thread named PiMediaThread_ followed by a counter
 * starting at 1.
 */
package com.pi.pilot.core.media.util;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPool {
    private final ScheduledExecutorService mExecutorService;

    private ThreadPool() {
        mExecutorService = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            private final AtomicInteger mCount = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "PiMediaThread_" + mCount.incrementAndGet());
            }
        });
    }

    public static ThreadPool self() {
        return Holder.INSTANCE;
    }

    public ScheduledExecutorService scheduleBuilder() {
        return mExecutorService;
    }

    /**
     * The JVM initializes Holder, and so builds the pool, only on the first self() call, and does
     * so once even with concurrent callers.
     */
    public static final class Holder {
        private static final ThreadPool INSTANCE = new ThreadPool();

        private Holder() {
        }
    }

}
