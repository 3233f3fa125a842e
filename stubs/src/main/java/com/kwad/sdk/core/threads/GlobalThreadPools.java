package com.kwad.sdk.core.threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for the Kuaishou ad SDK's shared thread pool (which also stands for its dispatch and cache pools).
public final class GlobalThreadPools {
    private static final AtomicInteger COUNT = new AtomicInteger();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "ksad-pool-" + COUNT.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public static ExecutorService getDispatchPool() {
        return EXECUTOR;
    }

    public static ExecutorService getCachePool() {
        return EXECUTOR;
    }

    public static ExecutorService obtainExecutor() {
        return EXECUTOR;
    }
}
