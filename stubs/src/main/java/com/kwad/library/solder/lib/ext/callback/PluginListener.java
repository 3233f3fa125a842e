package com.kwad.library.solder.lib.ext.callback;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.task.LoadedPlugin;
import com.kwad.library.solder.lib.task.PluginTask;

// Stand-in for the Kuaishou plugin library's load callback: the plugin was loaded, or why it was not.
public class PluginListener {
    public void onSuccess(PluginTask task, LoadedPlugin plugin) {
    }

    public void onFailure(PluginTask task, PluginError error) {
    }
}
