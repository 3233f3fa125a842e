package com.kwad.library.solder.lib.task;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

// Stand-in for the Kuaishou plugin library's plugin updater: fetches a task's plugin file (install/update) and
// hands the file to its callback, which fills it.
public interface PluginUpdater {
    interface UpdateCallback {
        void onFileReady(PluginTask task, File file) throws PluginError.UpdateError;

        default void apply(PluginTask task, File file) throws PluginError.UpdateError {
            onFileReady(task, file);
        }
    }

    PluginUpdater setCallback(UpdateCallback callback);

    default PluginUpdater setUpdateCallback(UpdateCallback callback) {
        return setCallback(callback);
    }

    boolean install(PluginTask task);

    default boolean update(PluginTask task) {
        return install(task);
    }
}
