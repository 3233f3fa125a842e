package com.kwad.sdk.utils;

// Stand-in for the Kuaishou ad SDK's ClickUtils: the click point an ad-log carries.
public final class ClickUtils {
    public static class ClickInfo {
        public float x;
        public float y;
        public int width;
        public int height;
    }
}
