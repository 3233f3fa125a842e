package com.kwad.library.solder.lib.task;

import com.kwad.library.solder.lib.ext.PluginEnv;
import com.kwad.library.solder.lib.ext.PluginListener2;

// Stand-in for the Kuaishou plugin library's plugin context: what a plugin task works with. The callers name the
// file store getDownloader/getFileStore/getInstaller and the listener getListener/getCallback.
public interface PluginContext {
    PluginEnv getEnv();

    PluginStore getStore();

    PluginUpdater getUpdater();

    PluginDownloader getDownloader();

    PluginListener2 getListener();

    default PluginDownloader getFileStore() {
        return getDownloader();
    }

    default PluginDownloader getInstaller() {
        return getDownloader();
    }

    default PluginListener2 getCallback() {
        return getListener();
    }

    /** The plugin environment, under the name the offline component loader calls it. */
    default PluginEnv getPluginConfig() {
        return getEnv();
    }
}
