package com.kwad.sdk.core.lifecycle;

// Stand-in for the Kuaishou ad SDK's AppStatusListener: told when the app goes to the background and back.
public interface AppStatusListener {
    void onBackToForeground();

    void onBackToBackground();
}
