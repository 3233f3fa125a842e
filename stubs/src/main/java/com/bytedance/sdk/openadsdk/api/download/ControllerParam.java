package com.bytedance.sdk.openadsdk.api.download;

import com.ss.android.download.api.download.DownloadController;

/** Stand-in for Pangle's bridge wrapper of the downloader's DownloadController (not served). */
public class ControllerParam {
    public final DownloadController controller;

    public ControllerParam(DownloadController controller) {
        this.controller = controller;
    }
}
