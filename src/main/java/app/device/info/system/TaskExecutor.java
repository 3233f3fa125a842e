/*
 * A process-wide singleton over a single-thread executor: tasks run one at a time in submission
 * order, so two tasks handed in here never overlap.
 */
package app.device.info.system;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs background work on one worker thread, in the order handed in. */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
