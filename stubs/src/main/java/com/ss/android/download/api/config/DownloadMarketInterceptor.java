package com.ss.android.download.api.config;

import java.util.Map;

/** Stand-in for the ad downloader's app-market interceptor (not served). */
public interface DownloadMarketInterceptor {
    Map<String, Object> interceptObmMarket(Map<String, Object> params);
}
