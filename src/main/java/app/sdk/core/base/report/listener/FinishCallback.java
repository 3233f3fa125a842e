/*
 * A single callback that takes no arguments, so no result or error is passed to it.
 */
package app.sdk.core.base.report.listener;

/** Told once a step (the attribution) is over, whatever its result. */
public interface FinishCallback {
    void onFinish();
}
