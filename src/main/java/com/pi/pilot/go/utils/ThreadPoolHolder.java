/*
 * Creates thread pools whose threads are named "Control Thread #n", and keeps one shared pool that
 * is created lazily. getExecutor builds that pool on first use with createExecutor(2) and returns
 * the same instance afterwards. Pool threads above the core size time out after 30 seconds idle.
 */
package com.pi.pilot.go.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolHolder {

    public static volatile ThreadPoolExecutor executor = null;

    /**
     * 获取一个线程池
     */
    public static ThreadPoolExecutor createExecutor(int threadNum) {
        int maxCores = Runtime.getRuntime().availableProcessors();
        // The result is always 2: min(maxCores - 1, 2) is at most 2, and the max then raises it to
        // 2; with 8 cores, min(7, 2) = 2.
        int corePoolSize = Math.max(2, Math.min(maxCores - 1, 2));//防止preferred 小于2
        // Example: 8 cores and threadNum 2 give max(17, 5) = 17; with the unbounded
        // LinkedBlockingQueue, ThreadPoolExecutor queues new tasks instead of adding threads
        // beyond the core size.
        int maximumPoolSize = Math.max(maxCores * 2 + 1, threadNum * 2 + 1);

        LinkedBlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue<>();
        ThreadFactory threadFactory = new ThreadFactory() {
            private final AtomicInteger integer = new AtomicInteger(1);


            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "Control Thread #" + integer.getAndIncrement());
            }
        };

        // 创建线程池
        return new ThreadPoolExecutor(
                corePoolSize,
                maximumPoolSize,
                30, TimeUnit.SECONDS,
                blockingQueue, threadFactory);
    }

    /**
     * 获取一个控制线程池,默认只有2个线程
     */
    public static ThreadPoolExecutor getExecutor() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check under the lock makes sure only one pool is created.
        if (executor == null) {
            synchronized (ThreadPoolHolder.class) {
                if (executor == null) {
                    executor = createExecutor(2);
                }
            }
        }
        return executor;
    }

}
