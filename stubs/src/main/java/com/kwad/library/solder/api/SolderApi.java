package com.kwad.library.solder.api;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.callback.PluginListener;
import com.kwad.library.solder.lib.ext.listener.SimplePluginListener;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.task.Plugin2;
import com.kwad.library.solder.lib.task.PluginTask;

// Stand-in for the Kuaishou plugin library's API for the SDK's offline components (template engine, player,
// log): the app holds none of them and no server serves them, so a load starts and then fails: with the
// plugin's download URL unset it fails as a download (state 1), else as a load.
public final class SolderApi {
    public static final int ERROR_NO_URL = 4001;
    public static final int ERROR_NOT_AVAILABLE = 4002;

    public static void loadPlugin(Context context, PluginConfig config,
            SimplePluginListener<PluginTask, PluginLoader> listener) {
        PluginTask task = newTask(config);
        listener.onStart(task);
        listener.onLoadFail(task, failure(task, config));
    }

    public static void loadPlugin(Context context, PluginConfig config, PluginListener listener) {
        PluginTask task = newTask(config);
        listener.onFailure(task, failure(task, config));
    }

    public static void removePlugin(Context context, String pluginPackage) {
    }

    private static PluginError failure(PluginTask task, PluginConfig config) {
        if (TextUtils.isEmpty(config.downloadUrl)) {
            task.setState(1);
            return new PluginError("no download url for " + config.pluginPackage, ERROR_NO_URL);
        }
        task.setState(3);
        return new PluginError("offline component not available: " + config.pluginPackage, ERROR_NOT_AVAILABLE);
    }

    private static PluginTask newTask(PluginConfig config) {
        PluginInfo info = new PluginInfo();
        info.pluginName = TextUtils.isEmpty(config.pluginPackage) ? config.pluginId : config.pluginPackage;
        info.version = config.version;
        info.downloadUrl = config.downloadUrl;
        return new PluginTask<Plugin2>(info) {
            @Override
            public Plugin2 createPlugin(String pluginName) {
                return null;
            }
        };
    }
}
