package com.kwad.framework.filedownloader;

import android.app.Application;

// Stand-in for the Kuaishou file-downloader framework's FileDownloader (obfuscated names kept): ac() sets it up with the
// application, wV() makes sure it is running, ba() makes a download task for a URL.
public final class FileDownloader {
    private static Application application;

    private FileDownloader() {
    }

    public static void ac(Application app) {
        application = app;
    }

    public static void wV() {
    }

    public static a_2 ba(String url) {
        return new a_2(url);
    }
}
