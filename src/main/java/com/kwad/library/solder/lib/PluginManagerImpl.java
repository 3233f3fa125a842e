/*
 * Runs a PluginTask through loading: it reuses a plugin already loaded, or picks a local version
 * or asks the updater, then installs and loads the plugin file. Each stage is reported through the
 * task's callback and marked by a numeric task state. The states are 7 before loading, 8 once
 * installed, 5 when loaded, 6 on failure and 0 when cancelled. loadedPlugins is shared across
 * tasks and keyed by plugin name, so later tasks for the same plugin return the cached instance.
 * File work goes through the PluginDownloader returned by the task installer's getInstaller.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.task.Plugin2;
import com.kwad.library.solder.lib.task.PluginManager2;
import com.kwad.library.solder.lib.task.PluginContext;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.config.PluginVersion;
import com.kwad.library.solder.lib.task.PluginTask;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginError.InstallError;
import com.kwad.library.solder.lib.ext.PluginError.LoadError;
import com.kwad.library.solder.lib.ext.PluginError.NotWifiDownloadError;
import com.kwad.library.solder.lib.ext.PluginError.UpdateError;
import com.kwad.sdk.utils.NetUtils;
import com.kwad.sdk.utils.FileUtils;
import com.zc.dc.ORIM;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import com.zc.dc.StringDecoder;

public final class PluginManagerImpl implements PluginManager2 {
    /**
     * Holds only plugins whose isLoaded was true when cached; entries that later report unloaded
     * are treated as absent on lookup.
     */
    private final ConcurrentHashMap<String, Plugin2> loadedPlugins = new ConcurrentHashMap<>();
    private final Context mContext;

    public PluginManagerImpl(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * Synchronized together with getLoadedPlugin; a null or unloaded plugin is ignored, and a
     * newer plugin replaces the entry for the same name.
     */
    private synchronized void cachePlugin(String str, Plugin2 plugin2) {
        if (plugin2 != null && plugin2.isLoaded()) {
            this.loadedPlugins.put(str, plugin2);
        }
    }

    /**
     * Sets state 7 before onPreLoad, so the callback sees the pre-load state.
     */
    private static void notifyUnloaded(PluginTask pluginTask) {
        new StringBuilder(ORIM.decrypt(new byte[0], 205)).append(pluginTask.getState());
        pluginTask.setState(7);
        pluginTask.getInstaller().getCallback().onPreLoad(pluginTask);
    }

    /**
     * Fires onStart without changing the task's state.
     */
    private static void notifyDownloading(PluginTask pluginTask) {
        new StringBuilder(StringDecoder.decode(new byte[0], 245)).append(pluginTask.getState());
        pluginTask.getInstaller().getCallback().onStart(pluginTask);
    }

    /**
     * State 0 marks the task as cancelled before onCanceled runs.
     */
    private static void notifyCancelled(PluginTask pluginTask) {
        new StringBuilder(ORIM.decrypt(new byte[0], 172)).append(pluginTask.getState());
        pluginTask.setState(0);
        pluginTask.getInstaller().getCallback().onCanceled(pluginTask);
    }

    /**
     * Builds a fresh plugin from the task, then reuses a cached one, or loads a verified installed
     * copy, or installs from the origin file. It throws LoadError or InstallError for load to
     * report.
     */
    private Plugin2 loadPlugin(PluginTask pluginTask) throws LoadError, InstallError {
        notifyUnloaded(pluginTask);
        Plugin2 plugin = pluginTask.createPlugin(pluginTask.getPluginName()).setInfo(pluginTask.getInfo()).setOriginFilePath(pluginTask.getPluginPath());
        String originPath = plugin.getOriginFilePath();
        File file = new File(originPath);
        new StringBuilder(StringDecoder.decode(new byte[0], 202)).append(pluginTask.getPluginName()).append(StringDecoder.decode(new byte[0], 31)).append(originPath);
        PluginContext pluginContext = pluginTask.getInstaller();
        // The origin file must exist even when a verified install would be used below; otherwise
        // this fails with code 3001.
        if (!file.exists()) {
            throw new LoadError(ORIM.decrypt(new byte[0], 96), 3001);
        }
        String pluginId = pluginTask.getPluginName();
        String version = pluginTask.getVersion();
        Plugin2 loadedPlugin = getLoadedPlugin(pluginId);
        // A cached hit discards the plugin object just built but still fires onPostLoad.
        if (loadedPlugin != null) {
            new StringBuilder(StringDecoder.decode(new byte[0], 46)).append(version);
            notifyInstalled(pluginTask);
            return loadedPlugin;
        }
        plugin.setPluginId(pluginId);
        plugin.setVersion(version);
        // Accepted only if the installed file's MD5 matches the task's plugin key and FileUtils
        // also judges the file valid.
        if (pluginContext.getInstaller().verifyPlugin(pluginId, version, pluginTask.getPluginKey())) {
            String installedPath = pluginContext.getInstaller().getPluginFilePath(pluginId, version);
            if (FileUtils.isValidFile(installedPath)) {
                new StringBuilder(ORIM.decrypt(new byte[0], 147)).append(pluginId);
                plugin.setInstallPath(installedPath);
                plugin.load(this.mContext, installedPath);
                cachePlugin(pluginId, plugin);
                notifyInstalled(pluginTask);
                return plugin;
            }
        }
        new StringBuilder(StringDecoder.decode(new byte[0], 240)).append(pluginId);
        // install may rename or copy the origin file; its InstallError propagates to load.
        String installPath = pluginContext.getInstaller().install(plugin);
        plugin.setInstallPath(installPath);
        plugin.load(this.mContext, installPath);
        cachePlugin(pluginId, plugin);
        // Origin files without the env's suffix are left in place.
        if (originPath.endsWith(pluginContext.getEnv().getFileSuffix())) {
            FileUtils.delete(originPath);
        }
        notifyInstalled(pluginTask);
        return plugin;
    }

    @Override // com.kwad.library.solder.lib.task.PluginManager2
    public final synchronized Plugin2 getLoadedPlugin(String str) {
        Plugin2 plugin2 = this.loadedPlugins.get(str);
        if (plugin2 != null && !plugin2.isLoaded()) {
            return null;
        }
        return plugin2;
    }

    @Override // com.kwad.library.solder.lib.task.PluginManager2
    public final void load(@NonNull PluginTask pluginTask) {
        new StringBuilder(StringDecoder.decode(new byte[0], 98)).append(pluginTask.getPluginName());
        pluginTask.appendLog(ORIM.decrypt(new byte[0], 250));
        notifyDownloading(pluginTask);
        // Cancellation is checked here and again just before loading, so a cancel during version
        // selection or update still stops the load.
        if (pluginTask.isCanceled()) {
            notifyCancelled(pluginTask);
            return;
        }
        // Same rule as getLoadedPlugin, but read straight from the concurrent map without taking
        // the lock.
        Plugin2 plugin2 = this.loadedPlugins.get(pluginTask.getPluginName());
        if (plugin2 != null && plugin2.isLoaded()) {
            pluginTask.setPlugin(plugin2);
            new StringBuilder(StringDecoder.decode(new byte[0], 143)).append(pluginTask.getPluginName()).append(StringDecoder.decode(new byte[0], 10)).append(plugin2.getOriginFilePath());
            notifyLoaded(pluginTask, plugin2);
            return;
        }
        PluginConfig config = pluginTask.getInfo();
        if (config == null) {
            // Without plugin config nothing can be chosen, so the task fails with code 2006.
            notifyError(pluginTask, new LoadError(StringDecoder.decode(new byte[0], 123), 2006));
            return;
        }
        List<PluginVersion> versionList = pluginTask.getFileList();
        PluginVersion pluginVersion = null;
        if (versionList != null && !versionList.isEmpty()) {
            // Keep the requested version and remove the folders of all other versions.
            for (PluginVersion pluginVersion2 : versionList) {
                // For example, versions 1, 2 and 3 with task version 2 delete the folders of 1 and
                // 3 and select 2; with duplicates, the last match wins.
                if (!pluginTask.getVersion().equals(pluginVersion2.version)) {
                    pluginTask.getInstaller().getInstaller().deleteVersionDir(pluginTask.getPluginName(), pluginVersion2.version);
                } else {
                    pluginVersion = pluginVersion2;
                }
            }
        }
        if (pluginVersion == null) {
            // Without Wi-Fi, onlyWifiDownload always blocks and onlyWifiRetry blocks only retries.
            // With onlyWifiRetry alone, retry count 0 proceeds and count 1 fails with 2007.
            if (!NetUtils.isWifiConnected(this.mContext) && (config.onlyWifiDownload || (config.onlyWifiRetry && pluginTask.getRetryCount() > 0))) {
                notifyError(pluginTask, new NotWifiDownloadError(StringDecoder.decode(new byte[0], 239), 2007));
                return;
            }
            try {
                // A false result ends load here with no further callback from this method; a
                // thrown error becomes UpdateError 2006.
                if (!pluginTask.getInstaller().getUpdater().update(pluginTask)) {
                    return;
                }
            } catch (Throwable th) {
                notifyError(pluginTask, new UpdateError(th, 2006));
                return;
            }
        } else {
            // A local version skips the download: both paths point at the installed file, and
            // state 2 lets the check below pass.
            String pluginFilePath = pluginTask.getInstaller().getInstaller().getPluginFilePath(pluginVersion.pluginName, pluginVersion.version);
            new StringBuilder(ORIM.decrypt(new byte[0], 238)).append(pluginFilePath);
            pluginTask.setFilePath(pluginFilePath);
            pluginTask.setInstalledPath(pluginFilePath);
            pluginTask.setState(2);
            pluginTask.setVersion(pluginVersion.version);
        }
        // Only states 2, 3 and 4 go on to loading; any other value fails with code 2002.
        if (pluginTask.getState() != 2 && pluginTask.getState() != 3 && pluginTask.getState() != 4) {
            notifyError(pluginTask, new InstallError(ORIM.decrypt(new byte[0], 120), 2002));
            return;
        }
        String pluginPath = pluginTask.getPluginPath();
        new StringBuilder(ORIM.decrypt(new byte[0], 68)).append(pluginTask.getPluginName()).append(StringDecoder.decode(new byte[0], 152)).append(pluginPath);
        if (TextUtils.isEmpty(pluginPath)) {
            // An empty plugin path fails with code 2009 before any file access.
            notifyError(pluginTask, new LoadError(ORIM.decrypt(new byte[0], 129), 2009));
            return;
        } else if (pluginTask.isCanceled()) {
            notifyCancelled(pluginTask);
            return;
        } else {
            try {
                Plugin2 loadPlugin = loadPlugin(pluginTask);
                pluginTask.setPlugin(loadPlugin);
                String str = ORIM.decrypt(new byte[0], 24) + pluginTask.getPluginName() + StringDecoder.decode(new byte[0], 131) + pluginPath;
                notifyLoaded(pluginTask, loadPlugin);
                return;
            } catch (LoadError | InstallError error) {
                // Load and install errors are passed on with their own codes.
                notifyError(pluginTask, error);
                return;
            } catch (Throwable th2) {
                SolderLog.e(ORIM.decrypt(new byte[0], 144), StringDecoder.decode(new byte[0], 230) + pluginPath, th2);
                // Any other error is logged and wrapped as InstallError 4004 carrying its message.
                notifyError(pluginTask, new InstallError(ORIM.decrypt(new byte[0], 58) + th2.getMessage(), 4004));
                return;
            }
        }
    }

    private static void notifyInstalled(PluginTask pluginTask) {
        new StringBuilder(StringDecoder.decode(new byte[0], 246)).append(pluginTask.getState());
        // State 8 is set before onPostLoad runs.
        pluginTask.setState(8);
        pluginTask.getInstaller().getCallback().onPostLoad(pluginTask);
    }

    private static void notifyError(PluginTask pluginTask, PluginError pluginError) {
        new StringBuilder(ORIM.decrypt(new byte[0], 164)).append(pluginTask.getState());
        // The error is stored on the task before onFailed, so the callback can read it from the
        // task as well.
        pluginTask.setState(6);
        pluginTask.setError(pluginError);
        pluginTask.getInstaller().getCallback().onFailed(pluginTask, pluginError);
    }

    private static void notifyLoaded(PluginTask pluginTask, Plugin2 plugin2) {
        new StringBuilder(ORIM.decrypt(new byte[0], 84)).append(pluginTask.getState());
        // State 5 is the success end state; onLoaded also receives the plugin instance.
        pluginTask.setState(5);
        pluginTask.getInstaller().getCallback().onLoaded(pluginTask, plugin2);
    }
}
