package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTPluginListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Pangle's plugin manager (not served): it keeps the listeners it is given; it holds no plugin
 * registry, so a lookup by plugin name finds nothing.
 */
public final class PluginManager2 {
    private static final PluginManager2 INSTANCE = new PluginManager2();
    final List<TTPluginListener> listeners = new CopyOnWriteArrayList<>();

    public static PluginManager2 getInstance(Context context) {
        return INSTANCE;
    }

    public static String lookup(String pluginName) {
        return null;
    }

    public static String lookupFallback(String pluginName) {
        return null;
    }

    public void registerListener(TTPluginListener listener) {
        listeners.add(listener);
    }
}
