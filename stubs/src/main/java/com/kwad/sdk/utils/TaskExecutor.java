package com.kwad.sdk.utils;

import com.kwad.sdk.core.threads.GlobalThreadPools;

// Stand-in for the Kuaishou ad SDK's TaskExecutor: runs the SDK's background tasks on its shared pool.
public final class TaskExecutor {
    public static void execute(Runnable task) {
        GlobalThreadPools.getExecutor().execute(task);
    }
}
