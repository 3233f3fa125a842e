package com.kwad.library.solder.manager;

import android.content.Context;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.api.SolderApi;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.callback.PluginListener;

// Stand-in for the Kuaishou plugin library's PluginManager under its second name: the loaded plugin of a
// name (none is loaded), and loading a library plugin through SolderApi.
public final class PluginManager {
    public static PluginLoader getPluginLoader(Context context, String pluginName) {
        return null;
    }

    public static void loadPlugin(Context context, PluginConfig config, PluginListener listener) {
        SolderApi.loadPlugin(context, config, listener);
    }
}
