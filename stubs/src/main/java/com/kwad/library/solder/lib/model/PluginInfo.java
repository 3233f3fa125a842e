package com.kwad.library.solder.lib.model;

import com.kwad.library.solder.lib.config.PluginConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for the Kuaishou plugin library's plugin info: a plugin's name, version, key (the MD5 of its file),
// where to fetch it, the hashes of its dex files and how its classes are loaded.
public class PluginInfo extends PluginConfig {
    public String pluginName;
    public String pluginKey;
    public boolean debug;
    public String pluginUrl;
    public long pluginSize;
    public Map<String, String> fileHashes = new HashMap<>();
    public List<String> parentFirstClasses;
    public List<String> parentFirstPackages;
}
