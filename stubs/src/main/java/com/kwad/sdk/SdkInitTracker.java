package com.kwad.sdk;

import android.os.SystemClock;

// Stand-in for the Kuaishou ad SDK's SdkInitTracker: when the SDK started (the first time it was asked).
public final class SdkInitTracker {
    private static final SdkInitTracker INSTANCE = new SdkInitTracker();
    private final long initStartTime = SystemClock.elapsedRealtime();

    public static SdkInitTracker getInstance() {
        return INSTANCE;
    }

    public long getInitStartTime() {
        return initStartTime;
    }
}
