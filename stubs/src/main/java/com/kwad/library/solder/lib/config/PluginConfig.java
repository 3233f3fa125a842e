package com.kwad.library.solder.lib.config;

// Stand-in for the Kuaishou plugin library's plugin config: how a plugin may be fetched.
public class PluginConfig {
    public boolean onlyWifiDownload;
    public boolean onlyWifiRetry;
}
