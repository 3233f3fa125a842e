package com.kwad.sdk.core.network;

import android.os.Build;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;

import java.net.HttpURLConnection;

// Stand-in for the Kuaishou ad SDK's request headers: a user agent and short device and app descriptions.
public final class HttpsHelper {
    public static void configure(HttpURLConnection connection) {
        connection.setRequestProperty("User-Agent", getUserAgent());
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.VERSION.SDK_INT;
    }

    public static String getAppInfo() {
        ConfigService config = ServiceProvider.get(ConfigService.class);
        return config == null ? "" : config.getAppId();
    }
}
