package com.bytedance.sdk.openadsdk.api.download;

import com.ss.android.download.api.download.DownloadEventConfig;

/** Stand-in for Pangle's bridge wrapper of the downloader's DownloadEventConfig (not served). */
public class EventConfigParam {
    public final DownloadEventConfig config;

    public EventConfigParam(DownloadEventConfig config) {
        this.config = config;
    }
}
