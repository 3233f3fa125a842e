package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's AppInfoHandler: only the models nested in it, which the in-tree parsers fill.
public final class AppInfoHandler {
    public static class AppInfo extends ResponseModel {
        public int type;
        public String appName;
        public String pkgName;
        public String version;
        public int versionCode;
        public int sourceType;
        public String md5;
        public String url;
        public String deepLink;
        public String icon;
        public String description;
        public String appId;
        public String permissionUrl;
        public boolean hasPermission;
        public boolean showPrivacy;
        public boolean showDetail;
        public String sdkVersion;
        public int sdkVersionCode;
        public String sdkApiVersion;
        public int sdkApiVersionCode;
        public int sdkType;
        public String appVersion;
        public String deviceId;
        public String networkType;
        public String model;
        public String manufacturer;
        public int osType;
        public String systemVersion;
        public int osApi;
        public String language;
        public String locale;
        public int screenWidth;
        public int screenHeight;
        public int statusBarHeight;
        public int titleBarHeight;
    }
}
