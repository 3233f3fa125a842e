package com.kwad.library.plugincontext;

import android.content.Context;
import android.content.res.Resources;

// Stand-in for the Kuaishou ad SDK's PluginContextUtils. A plugin here runs on the host's own resources,
// class loader and services (none is loaded from a separate package), so each is handed on as it is.
public final class PluginContextUtils {
    public static Context wrapApplicationContext(Context context, String pluginPackage) {
        return context;
    }

    public static ClassLoader wrapClassLoader(ClassLoader classLoader, String pluginPackage) {
        return classLoader;
    }

    public static Resources wrapResources(Resources resources, String pluginPackage) {
        return resources;
    }

    public static Object wrapSystemService(Object service, String name, Context context) {
        return service;
    }

    /** The theme, or the one made before when none could be had. */
    public static Resources.Theme wrapTheme(Resources.Theme theme, Resources.Theme cached, int themeResId, String pluginPackage) {
        return theme != null ? theme : cached;
    }
}
