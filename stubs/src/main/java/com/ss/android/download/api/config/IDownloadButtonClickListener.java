package com.ss.android.download.api.config;

/** Stand-in for the ad downloader's download-button compliance callback (not served). */
public interface IDownloadButtonClickListener {
    void handleComplianceDialog(boolean confirmed);

    void handleMarketFailedComplianceDialog();
}
