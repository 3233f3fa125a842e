package com.kwad.sdk.utils;

// Stand-in for the Kuaishou ad SDK's ProgressUtils: a download's percentage, 0..100.
public final class ProgressUtils {
    public static int calculateProgress(long soFar, long total, boolean smooth, int speed) {
        if (total <= 0 || soFar <= 0) {
            return 0;
        }
        return (int) Math.min(100, soFar * 100 / total);
    }
}
