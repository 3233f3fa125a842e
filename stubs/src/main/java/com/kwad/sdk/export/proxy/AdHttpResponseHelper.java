package com.kwad.sdk.export.proxy;

// Stand-in for the Kuaishou ad SDK's AdHttpResponseHelper: tells a listener, which may be null.
public final class AdHttpResponseHelper {
    public static void notifyResponseStart(AdHttpResponseListener listener) {
        if (listener != null) {
            listener.onResponseStart();
        }
    }

    /** True when the listener asks to stop reading. */
    public static boolean notifyResponseProgress(AdHttpResponseListener listener, long readBytes, long totalBytes) {
        return listener != null && listener.onResponseProgress(readBytes, totalBytes);
    }

    public static void notifyResponseEnd(AdHttpResponseListener listener) {
        if (listener != null) {
            listener.onResponseEnd();
        }
    }
}
