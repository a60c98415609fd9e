/*
 * Collects a thread count, a name and a daemon flag through chained setters. It then builds
 * executors from them, all through one thread factory.
 */
package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Builds a single-thread executor or a scheduled pool whose threads carry the given name and
 * daemon flag.
 */
public class ExecutorConfig {
    /**
     * Only getScheduledExecutor reads this; getExecutor always runs a single thread whatever the
     * count is.
     */
    public final int threads;
    public String name = "executor";
    public boolean daemon;

    public ExecutorConfig(int threads) {
        this.threads = threads;
    }

    public static ExecutorConfig single() {
        return new ExecutorConfig(1);
    }

    public static ExecutorConfig scheduled(int threads) {
        return new ExecutorConfig(threads);
    }

    public ExecutorConfig setName(String name) {
        this.name = name;
        return this;
    }

    public ExecutorConfig setDaemon(boolean daemon) {
        this.daemon = daemon;
        return this;
    }

    /**
     * Each call makes a new executor; name and daemon are read when each thread is created, so
     * later setter calls affect threads not yet made.
     */
    public Executor getExecutor() {
        return Executors.newSingleThreadExecutor(threadFactory());
    }

    public ScheduledExecutorService getScheduledExecutor() {
        return Executors.newScheduledThreadPool(threads, threadFactory());
    }

    private ThreadFactory threadFactory() {
        return runnable -> {
            // Every thread gets the same name; for example, a pool of 3 named "io" has three
            // threads all called "io".
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(daemon);
            return thread;
        };
    }
}
