package com.kwad.sdk.crash.utils;

import java.io.Closeable;

// Stand-in for the Kuaishou ad SDK's CloseUtils.
public final class CloseUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
