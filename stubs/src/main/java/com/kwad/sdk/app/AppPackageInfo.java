package com.kwad.sdk.app;

// Stand-in for the Kuaishou ad SDK's AppPackageInfo: what the SDK reports of an installed app.
public class AppPackageInfo {
    public String packageName;
    public String appName;
    public String versionName;
    public boolean isSystemApp;
    public long firstInstallTime;
    public long lastUpdateTime;
    public int reportMethod;
}
