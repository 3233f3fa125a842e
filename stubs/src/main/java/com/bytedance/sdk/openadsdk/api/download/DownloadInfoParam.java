package com.bytedance.sdk.openadsdk.api.download;

import com.ss.android.download.api.model.DownloadShortInfo;

/** Stand-in for Pangle's bridge wrapper of the downloader's DownloadShortInfo (not served). */
public class DownloadInfoParam {
    public final DownloadShortInfo info;

    public DownloadInfoParam(DownloadShortInfo info) {
        this.info = info;
    }
}
