package com.kwad.sdk.utils;

// Stand-in for the Kuaishou ad SDK's TouchUtils: where a touch fell.
public final class TouchUtils {
    /** The last touch on a view: where it went down and where it went up, in the view's coordinates. */
    public static final class TouchCoords {
        public float downX = -1;
        public float downY = -1;
        public float upX = -1;
        public float upY = -1;
    }
}
