package com.kwad.library.solder.lib.config;

// Stand-in for the Kuaishou plugin library's installed plugin version: a plugin's name (its id), a version and
// whether that version's file checked out.
public class PluginVersion {
    public String pluginId;
    public String pluginName;
    public String version;
    public boolean valid;
}
