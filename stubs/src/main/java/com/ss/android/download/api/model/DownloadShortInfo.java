package com.ss.android.download.api.model;

/** Stand-in for the ad downloader's DownloadShortInfo (not served); no member is called. */
public class DownloadShortInfo {
}
