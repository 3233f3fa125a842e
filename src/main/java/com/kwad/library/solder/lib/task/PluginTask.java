/*
 * Holds the state of one plugin install job: identity and download data copied from a PluginInfo,
 * a numeric state, retry counters, the last error, a text log and a cached list of verified
 * on-disk versions. State -1 marks a fresh or reset task and 0 a canceled one; each setState also
 * appends the new code to the log. retry() resets the state and drops the cached version list, so
 * the next getFileList rescans the plugin folder through the installer's file store. A subclass
 * supplies createPlugin to make the matching Plugin2.
 */
package com.kwad.library.solder.lib.task;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.model.PluginVersion;
import com.zc.dc.ORIM;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 插件安装任务.
 */
public abstract class PluginTask<P extends Plugin2> {
    public boolean debug;
    /**
     * Stays 0 until setMaxRetry gets a positive value; with 0, the first retry() makes retryCount
     * 1 and returns false.
     */
    public int maxRetry;
    public int retryCount;
    public long pluginSize;
    /**
     * Written under lock by setState; isCanceled reads it without the lock.
     */
    public int mState;
    public String mVersion;
    public String pluginName;
    public String pluginKey;

    public P plugin;
    public PluginInfo info;
    public PluginContext installer;
    public PluginListener listener;

    public String mDownloadUrl;
    private String filePath;
    private String installedPath;

    public String pluginUrl;
    public String errorMsg;
    public String errorDetail;
    public Throwable error;
    /**
     * Starts as "-1", the initial state code; StringBuffer's own synchronization covers appends
     * from different threads.
     */
    public StringBuffer log;
    private final byte[] lock = new byte[0];
    public boolean finished;
    /**
     * Cached scan result; null means getFileList must scan again.
     */
    public List<PluginVersion> fileList;


    /**
     * config must be non-null, since every field is copied from it at once.
     */
    public PluginTask(PluginInfo config) {
        mState = -1;
        retryCount = 0;
        log = new StringBuffer("" + mState);
        this.info = config;
        this.pluginName = config.pluginName;
        this.mVersion = config.version;
        this.pluginKey = config.pluginKey;
        this.debug = config.debug;
        this.pluginUrl = config.pluginUrl;
        this.pluginSize = config.pluginSize;
        this.mDownloadUrl = config.downloadUrl;
    }


    @Nullable
    public final String getDownloadUrl() {
        return mDownloadUrl;
    }

    public final PluginTask setInstaller(PluginContext installer) {
        this.installer = installer;
        return this;
    }

    public final void setVersion(String version) {
        this.mVersion = version;
    }

    /**
     * Null or empty text is skipped; otherwise a separator and the text are appended.
     */
    public final PluginTask appendLog(String log) {
        if (!TextUtils.isEmpty(log)) {
            this.log.append(ORIM.decode(new byte[]{}, 7)).append(log);
        }
        return this;
    }

    public final void setFilePath(String path) {
        this.filePath = path;
    }

    public final void setInstalledPath(String path) {
        this.installedPath = path;
    }

    /** The plugin's file: the installed one, else the downloaded one. */
    @Nullable
    public final String getPluginPath() {
        // The installed path wins once set; otherwise the downloaded file path, or null if neither
        // is set.
        return installedPath != null ? installedPath : filePath;
    }

    public final void setErrorMsg(String msg) {
        this.errorMsg = msg;
    }

    public final void setErrorDetail(String detail) {
        this.errorDetail = detail;
    }

    public final PluginTask setState(int state) {
        synchronized (lock) {
            mState = state;
        }
        // The log append happens outside the lock, so log order may differ from state order under
        // concurrent calls.
        return appendLog(String.valueOf(state));
    }

    public final int getState() {
        synchronized (lock) {
            return mState;
        }
    }

    public final String getVersion() {
        return mVersion;
    }

    public final boolean isCanceled() {
        return mState == 0;
    }

    public final void cancel() {
        synchronized (lock) {
            // setState takes the same lock again; Java monitors are reentrant, so this does not
            // deadlock.
            setState(0);
        }
    }

    public final PluginTask setError(@NonNull Throwable error) {
        this.error = error;
        // A null localized message adds nothing to the log, because appendLog skips empty text.
        return appendLog(error.getLocalizedMessage());
    }

    public final void setMaxRetry(int maxRetry) {
        // Zero or negative limits keep the previous value.
        if (maxRetry > 0) {
            this.maxRetry = maxRetry;
        }
    }

    @NonNull
    @Override
    public String toString() {
        return ORIM.decode(new byte[]{}, 45) +
                pluginName + '\'' +
                '}';
    }

    public final PluginContext getInstaller() {
        return installer;
    }

    public final void setPlugin(P plugin) {
        this.plugin = plugin;
    }

    public final String getLog() {
        return log.toString();
    }

    public abstract P createPlugin(String pluginName);

    @Nullable
    public final Throwable getError() {
        return error;
    }

    /**
     * Resets the state to -1 and clears fileList before counting; with maxRetry 2, calls return
     * true, true, false.
     */
    public final boolean retry() {
        setState(-1);
        fileList = null;
        return ++retryCount <= maxRetry;
    }

    @Nullable
    public final String getPluginName() {
        return pluginName;
    }

    public final boolean isFinished() {
        return finished;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    @Nullable
    public final String getErrorText() {
        // errorMsg wins unless it is null or empty; then errorDetail is returned, possibly null.
        if (!TextUtils.isEmpty(errorMsg)) {
            return errorMsg;
        }
        return errorDetail;
    }

    @Nullable
    public final PluginListener getListener() {
        return listener;
    }

    public final boolean isDebug() {
        return debug;
    }

    public final String getPluginUrl() {
        return pluginUrl;
    }

    public final String getPluginKey() {
        return pluginKey;
    }

    public final PluginInfo getInfo() {
        return info;
    }

    /**
     * Requires installer to be set. Every folder entry other than the requested version is
     * deleted, and the requested one is kept only if verifyPlugin accepts it with the key: a
     * folder holding "1.0" and "1.1" with version "1.1" loses "1.0" and yields at most one entry.
     * An empty name or version, or a missing folder, gives an empty list.
     */
    private List<PluginVersion> scanPlugins(String pluginName, String suggest3rdVersionName, String key) {
        List<PluginVersion> pluginList = new ArrayList<>();
        if (!TextUtils.isEmpty(pluginName) && !TextUtils.isEmpty(suggest3rdVersionName)) {
            final String folderPath = installer.getFileStore().getFolderPath(pluginName);
            File pluginFolder = new File(folderPath);
            if (!pluginFolder.exists()) {
                return pluginList;
            }
            final String[] versionArray = pluginFolder.list();
            if (null != versionArray && versionArray.length != 0) {
                for (String version : versionArray) {
                    if (TextUtils.isEmpty(version) || TextUtils.isEmpty(suggest3rdVersionName) ||
                            !suggest3rdVersionName.equals(version)) {
                        installer.getFileStore().deleteVersionDir(pluginName, version);
                        continue;
                    }
                    boolean verify = installer.getFileStore().verifyPlugin(pluginName, version, key);
                    if (verify) {
                        PluginVersion pluginVersion = new PluginVersion();
                        pluginVersion.pluginName = pluginName;
                        pluginVersion.version = version;
                        pluginVersion.valid = true;
                        pluginList.add(pluginVersion);
                    } else {
                        installer.getFileStore().deleteVersionDir(pluginName, version);
                    }
                }
                // Sorted by PluginVersion's own Comparable ordering.
                Collections.sort(pluginList);
            }
        }
        return pluginList;
    }

    public final List<PluginVersion> getFileList() {
        String pluginName = getPluginName();
        // An empty list is cached too, so no rescan happens until retry() clears it; with an empty
        // name the current cache, possibly null, is returned.
        if (!TextUtils.isEmpty(pluginName) && fileList == null) {
            fileList = scanPlugins(pluginName, getVersion(), getPluginKey());
        }
        return fileList;
    }

    public final void setListener(PluginListener listener) {
        this.listener = listener;
    }
}
