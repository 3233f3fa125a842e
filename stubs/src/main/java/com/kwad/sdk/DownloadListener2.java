package com.kwad.sdk;

import java.io.File;

// Stand-in for the Kuaishou ad SDK's download listener: what the download notifications are told.
public interface DownloadListener2 {
    void showNotification(DownloadTask task, boolean temporal);

    void showProgressNotification(DownloadTask task);

    void showCompletedNotification(DownloadTask task);

    void prefetchAppIcon(DownloadTask task);

    void cancelNotification(int downloadId);

    void onDownloadCompleted(String path);

    void onInstallStarted(File apkFile);
}
