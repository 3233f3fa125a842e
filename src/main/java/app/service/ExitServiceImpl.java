/*
 * running can only be true while enabled. onStart copies the enabled flag into running, disabling
 * clears running, and onStop clears running.
 */
package app.service;

import sdk.core.base.common.plugin.api.ToggleCallback;

/** The game shell's exit module: a switch that the shell enables, starts and stops. */
public class ExitServiceImpl implements ToggleCallback {
    private boolean enabled;
    private boolean running;

    @Override
    public void onStart() {
        running = enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Enabling again does not set running; that needs another onStart.
        if (!enabled) running = false;
    }

    @Override
    public void onStop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
