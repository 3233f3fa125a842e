package com.bytedance.pangle;

import com.bytedance.pangle.plugin.Plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Pangle's plugin framework (not served): it downloads and installs no plugin, so a plugin that is
 * asked for is known by name but not installed and not loaded.
 */
public final class Zeus {
    private static final Map<String, Plugin> PLUGINS = new HashMap<>();

    private Zeus() {
    }

    public static synchronized Plugin getPlugin(String name) {
        Plugin plugin = PLUGINS.get(name);
        if (plugin == null) {
            plugin = new Plugin(name);
            PLUGINS.put(name, plugin);
        }
        return plugin;
    }

    public static boolean isPluginInstalled(String name) {
        return getPlugin(name).getVersion() > 0;
    }

    public static boolean isPluginLoaded(String name) {
        return getPlugin(name).mClassLoader != null;
    }

    public static boolean loadPlugin(String name) {
        return isPluginInstalled(name) && isPluginLoaded(name);
    }

    public static synchronized void unInstallPlugin(String name) {
        PLUGINS.remove(name);
    }
}
