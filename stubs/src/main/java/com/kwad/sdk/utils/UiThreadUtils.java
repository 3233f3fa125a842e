package com.kwad.sdk.utils;

// Stand-in for the Kuaishou ad SDK's UiThreadUtils: posts work to the main thread.
public final class UiThreadUtils {
    public static void postOnUiThread(Runnable task) {
        IoUtils.postOnUiThread(task);
    }
}
