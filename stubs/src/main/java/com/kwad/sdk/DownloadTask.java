package com.kwad.sdk;

import java.io.Serializable;

// Stand-in for the Kuaishou ad SDK's DownloadTask: one file download, its progress and state.
public class DownloadTask {
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_PAUSED = 2;
    public static final int STATUS_COMPLETED = 3;
    public static final int STATUS_FAILED = 4;
    public static final int STATUS_CANCELED = 5;

    /** What to download and where to; handed to the download service. */
    public static class DownloadRequest implements Serializable {
        public final String url;
        public final String targetFilePath;
        public boolean downloadEnablePause = true;

        public DownloadRequest(String url, String targetFilePath) {
            this.url = url;
            this.targetFilePath = targetFilePath;
        }
    }

    private final int id;
    private final DownloadRequest request;
    private volatile Object tag;
    private volatile long soFarBytes;
    private volatile long totalBytes;
    private volatile int status = STATUS_PENDING;
    private volatile boolean notificationRemoved;
    public final boolean downloadEnablePause;

    public DownloadTask(int id, DownloadRequest request) {
        this.id = id;
        this.request = request;
        this.downloadEnablePause = request.downloadEnablePause;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return request.url;
    }

    public String getTargetFilePath() {
        return request.targetFilePath;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public long getSmallFileSoFarBytes() {
        return soFarBytes;
    }

    public long getSmallFileTotalBytes() {
        return totalBytes;
    }

    void setProgress(long soFar, long total) {
        soFarBytes = soFar;
        totalBytes = total;
    }

    public int getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = status;
    }

    public boolean isCompleted() {
        return status == STATUS_COMPLETED;
    }

    public boolean isPaused() {
        return status == STATUS_PAUSED;
    }

    public boolean isNotificationRemoved() {
        return notificationRemoved;
    }

    public void setNotificationRemoved(boolean removed) {
        notificationRemoved = removed;
    }
}
