package com.kwad.sdk.core.lifecycle;

// Stand-in for the Kuaishou ad SDK's AppStatusAdapter: an AppStatusListener whose callbacks do nothing.
public class AppStatusAdapter implements AppStatusListener {
    @Override
    public void onBackToForeground() {
    }

    @Override
    public void onBackToBackground() {
    }
}
