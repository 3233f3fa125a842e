/*
 * Holds one cached thread pool, created when the class loads and shared by every caller; it starts
 * threads as tasks need them and reuses idle ones.
 */
package app.lib.core.base.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Shared background executor. */
public final class ThreadPool {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadPool() {
    }

    /**
     * Every caller gets this same executor, so shutting it down stops it for all of them.
     */
    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
