package com.ss.android.download.api.download;

/** Stand-in for the ad downloader's DownloadController (not served); no member is called. */
public class DownloadController {
}
