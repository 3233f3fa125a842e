package com.kwad.library.solder.lib.task;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;
import java.io.IOException;

// Stand-in for the Kuaishou plugin library's plugin file store: the folders and files of installed plugin
// versions, the cache files downloads go to, and installing a plugin's file. prepare/getFile/remove are
// the updater's names for checkFreeSpace/createCacheFile/deleteFolder.
public interface PluginDownloader {
    String getFolderPath(String pluginName);

    String getPluginFilePath(String pluginName, String version);

    void deleteVersionDir(String pluginName, String version);

    void deleteFolder(String pluginName);

    boolean verifyPlugin(String pluginName, String version, String md5);

    String install(Plugin2 plugin) throws PluginError.InstallError;

    File createCacheFile(String url, boolean reuse) throws IOException;

    void checkFreeSpace() throws IOException;

    default void prepare() throws IOException {
        checkFreeSpace();
    }

    /** The cache file of a download URL: a fresh one when overwriting, else the one kept for that URL. */
    default File getFile(String url, boolean overwrite) throws IOException {
        return createCacheFile(url, !overwrite);
    }

    default void remove(String pluginName) {
        deleteFolder(pluginName);
    }
}
