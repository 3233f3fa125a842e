/*
 * A singleton over a fixed pool of three threads: up to three tasks run at once and the rest
 * queue, with no order kept between running tasks.
 */
package app.device.info.system.taskexecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The loaders' background threads. */
public final class ThreadPool {
    private static final ThreadPool INSTANCE = new ThreadPool();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
