package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's AppStatusHandler: only the models nested in it, which the in-tree parsers
// fill.
public final class AppStatusHandler {
    public static class AppInfo extends ResponseModel {
        public String appName;
        public String pkgName;
        public String version;
        public int versionCode;
        public long appSize;
        public String md5;
        public String url;
        public String icon;
        public String appDescription;
        public String packageName;
    }

    public static class DownloadProgress extends ResponseModel {
        public double progress;
        public int status;
        public long totalBytes;
        public long soFarBytes;
        public double speed;
    }

    public static class DownloadStatus extends ResponseModel {
        public int status;
        public int progress;
        public long soFarBytes;
        public long totalBytes;
        public int extraValue;
    }
}
