package com.kwad.library.solder.lib.task;

// Stand-in for the Kuaishou plugin library's plugin store: the loaded plugins, and loading a task's plugin.
public interface PluginStore {
    Plugin2 getLoadedPlugin(String pluginName);

    void load(PluginTask task);
}
