package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

// Stand-in for the Kuaishou ad SDK's connection setup: the SDK's timeouts, no caches.
public final class HttpConnectionWrapper {
    public static HttpURLConnection wrapHttpURLConnection(HttpURLConnection connection) {
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        connection.setUseCaches(false);
        return connection;
    }
}
