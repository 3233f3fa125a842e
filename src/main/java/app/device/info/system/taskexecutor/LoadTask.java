/*
 * Adapts Runnable to an abstract execute method; run is final, so subclasses can only override
 * execute.
 */
package app.device.info.system.taskexecutor;

/** A piece of loading work run on the {@link ThreadPool}. */
public abstract class LoadTask implements Runnable {
    public abstract void execute();

    @Override
    public final void run() {
        execute();
    }
}
