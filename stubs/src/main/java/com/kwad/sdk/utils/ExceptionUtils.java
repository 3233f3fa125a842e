package com.kwad.sdk.utils;

import android.util.Log;

// Stand-in for the Kuaishou ad SDK's ExceptionUtils: called members only.
public final class ExceptionUtils {
    public static String toStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
