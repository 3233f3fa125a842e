package com.kwad.sdk.crash.utils;

import java.io.Closeable;
import java.net.HttpURLConnection;

// Stand-in for the Kuaishou ad SDK's crash.utils.IoUtils.
public final class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        CloseUtils.closeQuietly(closeable);
    }

    public static void disconnectQuietly(HttpURLConnection connection) {
        com.kwad.sdk.utils.IoUtils.disconnectQuietly(connection);
    }
}
