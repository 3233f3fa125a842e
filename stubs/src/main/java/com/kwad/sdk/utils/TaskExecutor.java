package com.kwad.sdk.utils;

import com.kwad.sdk.core.threads.GlobalThreadPools;

// Stand-in for the Kuaishou ad SDK's TaskExecutor: runs the SDK's background tasks on its shared pool.
public final class TaskExecutor {
    public static void execute(Runnable task) {
        GlobalThreadPools.getExecutor().execute(task);
    }

    private static final java.util.concurrent.ScheduledExecutorService SCHEDULER =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "ksad-schedule");
                thread.setDaemon(true);
                return thread;
            });

    public static void schedule(Runnable task, long delay, java.util.concurrent.TimeUnit unit) {
        SCHEDULER.schedule(task, delay, unit);
    }
}
