package com.kwad.sdk.core.download.deeplink;

// Stand-in for the Kuaishou ad SDK's DownloadStatusAdapter: told how an ad's app download goes; each
// callback does nothing until a subclass says otherwise.
public class DownloadStatusAdapter {
    public void onIdle() {
    }

    public void onDownloadStarted() {
    }

    public void onProgressUpdate(int progress) {
    }

    public void onPaused(int progress) {
    }

    public void onDownloadFinished() {
    }

    public void onDownloadFailed() {
    }

    public void onInstalled() {
    }
}
