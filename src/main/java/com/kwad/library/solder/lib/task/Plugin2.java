/*
 * Base class for one loadable plugin: it records identity (name, alias, id, version, info) and
 * file paths, and tracks whether loading has succeeded. The constructor pulls the env from the
 * PluginManager3 singleton, so plugins can only be built after that manager is initialized. load
 * runs the subclass's doLoad and marks the plugin loaded only if doLoad returns normally.
 */
package com.kwad.library.solder.lib.task;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.PluginManager3;
import com.kwad.library.solder.lib.ext.PluginEnv;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.model.PluginInfo;

import java.io.File;

import com.zc.dc.StringDecoder;

/**
 * 插件.
 */
public abstract class Plugin2 {

    private final String name;
    /**
     * Zero-length array used only as a monitor for the loaded flag.
     */
    private final byte[] lock = new byte[0];
    public PluginEnv pluginConfig;
    public String pluginId;
    public String alias;
    public String mVersion;

    /**
     * Only ever changes from false to true.
     */
    private boolean loaded = false;
    private String originFilePath;
    private String installPath;
    public PluginInfo info;
    public File file;

    public Plugin2(String name) {
        this.name = name;
        this.alias = name;
        pluginConfig = PluginManager3.getInstance().getPluginConfig();
    }

    /**
     * The unlocked read skips the lock once set; the write itself happens under the lock.
     */
    private void markLoaded() {
        if (loaded) {
            return;
        }
        synchronized (lock) {
            loaded = true;
        }
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, 147) + name + '\'' +
                '}';
    }

    public final Plugin2 setInfo(@NonNull PluginInfo info) {
        this.info = info;
        return this;
    }

    public final void setVersion(String version) {
        this.mVersion = version;
    }

    public final void setPluginId(String id) {
        this.pluginId = id;
    }

    public final void setAlias(String alias) {
        this.alias = alias;
    }

    public final String getId() {
        return pluginId;
    }

    public final String getVersion() {
        return mVersion;
    }

    public final String getName() {
        return name;
    }

    /** The plugin's downloaded file, before it is installed. */
    public final String getOriginFilePath() {
        return originFilePath;
    }

    public final Plugin2 setOriginFilePath(String path) {
        this.originFilePath = path;
        return this;
    }

    public final void setInstallPath(String path) {
        this.installPath = path;
    }

    /**
     * Null until setInfo has been called.
     */
    public final String getInfoKey() {
        return info != null ? info.pluginKey : null;
    }

    /**
     * A true read returns at once; otherwise the flag is re-read under the lock so a write made
     * under that lock on another thread is seen.
     */
    public final boolean isLoaded() {
        if (loaded) {
            return true;
        }
        synchronized (lock) {
            return loaded;
        }
    }

    /**
     * If doLoad throws LoadError, markLoaded is skipped and isLoaded stays false.
     */
    public final void load(Context context, String pluginPath) throws PluginError.LoadError {
        doLoad(context, pluginPath);
        markLoaded();
    }

    /**
     * Subclasses do the actual loading of the file at pluginPath and signal failure with
     * LoadError.
     */
    public abstract void doLoad(Context context, String pluginPath) throws PluginError.LoadError;

}
