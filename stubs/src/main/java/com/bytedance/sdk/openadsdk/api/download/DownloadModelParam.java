package com.bytedance.sdk.openadsdk.api.download;

import com.ss.android.download.api.download.DownloadModel;

/** Stand-in for Pangle's bridge wrapper of the downloader's DownloadModel (not served). */
public class DownloadModelParam {
    public final DownloadModel model;

    public DownloadModelParam(DownloadModel model) {
        this.model = model;
    }
}
