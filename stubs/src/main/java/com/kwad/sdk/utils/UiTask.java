package com.kwad.sdk.utils;

// Stand-in for the Kuaishou ad SDK's UiTask: work for the main thread, as a TaskRunnable.
public abstract class UiTask extends TaskRunnable {
}
