package com.kwad.library.solder.lib.config;

// Stand-in for the Kuaishou plugin library's plugin config: which plugin to load (its package or id, version,
// download URL and hashes, the libraries it holds) and how it may be fetched.
public class PluginConfig {
    public boolean onlyWifiDownload;
    public boolean onlyWifiRetry;
    public boolean enable;
    public boolean forceUpdate;
    public String pluginPackage;
    public String pluginId;
    public String version;
    public String downloadUrl;
    public String pluginHash;
    public String md5;
    public String pluginExtra;
    public boolean hasExtra;
    public boolean multiSo;
    public java.util.Map<String, String> soMap;
    public ClassLoader classLoader;
}
