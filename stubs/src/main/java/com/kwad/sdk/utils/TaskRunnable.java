package com.kwad.sdk.utils;

import com.kwad.sdk.service.ServiceProvider;

// Stand-in for the Kuaishou ad SDK's TaskRunnable: a Runnable whose work is doTask(); a throw is reported, not raised.
public abstract class TaskRunnable implements Runnable {
    public abstract void doTask();

    @Override
    public final void run() {
        try {
            doTask();
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }
}
