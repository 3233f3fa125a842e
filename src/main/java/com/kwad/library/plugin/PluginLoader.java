/*
 * Loads one plugin archive for the host: after the base loader's own loading, it creates an
 * optimized-code directory beside the archive, builds a class loader over the archive and a
 * Resources object from it, and keeps both. The class loader's parent wraps the loader that loaded
 * this class, and its parent-first rules come from the inherited plugin info. doLoad must finish
 * before the two getters return anything but null.
 */
package com.kwad.library.plugin;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.kwad.library.plugin.loader.DexClassLoaderHolder;
import com.kwad.library.plugin.loader.PluginClassLoader2;
import com.kwad.library.resources.ResourceLoader;
import com.kwad.library.solder.lib.DexLoader;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileUtils;
import com.zc.dc.ORIM;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.IOException;

import app.base.common.core.support.log.Logger2;

public final class PluginLoader extends DexLoader {
    private PluginClassLoader2 pluginClassLoader;
    private Resources resources;

    public PluginLoader(String str) {
        super(str);
    }

    /**
     * Below API 26 it tries to make the optimized directory readable and writable; if either still
     * fails, null is passed instead. The archive is the dex path and the inherited file's path is
     * the native library search path.
     */
    private PluginClassLoader2 createPluginClassLoader(File file, File file2) {
        // Below Android O the optimized dex directory must be readable and writable, otherwise it is not used
        if (Build.VERSION.SDK_INT < 26) {
            if (!file.canRead()) {
                file.setReadable(true);
            }
            if (!file.canWrite()) {
                file.setWritable(true);
            }
            if (!file.canRead() || !file.canWrite()) {
                file = null;
            }
        }
        // The host class loader is cast to BaseDexClassLoader, so a loader of any other type
        // throws ClassCastException here.
        return new PluginClassLoader2(new DexClassLoaderHolder((BaseDexClassLoader) PluginLoader.class.getClassLoader()), file2.getAbsolutePath(), file, this.file.getAbsolutePath(), this.info.parentFirstClasses, this.info.parentFirstPackages);
    }

    private File createOptimizedDir(File file) throws IOException {
        // The directory is a sibling of the archive, named by the plugin config; for an archive in
        // /data/p, it lands in /data/p under that name.
        File file2 = new File(file.getParentFile(), this.pluginConfig.getOptimizedDirName());
        FileUtils.ensureDirectory(file2);
        return file2;
    }

    @Override // com.kwad.library.solder.lib.DexLoader
    public final void doLoad(Context context, String str) throws PluginError.LoadError {
        File file;
        super.doLoad(context, str);
        File file2 = new File(str);
        try {
            file = createOptimizedDir(file2);
        } catch (IOException e) {
            // A failure to create the directory becomes load error 4002 before any loader is
            // built.
            throw new PluginError.LoadError(e, 4002);
        }
        try {
            // Android 14 refuses to load dynamically loaded code from writable files for apps
            // targeting it, so both the archive and the directory are made read-only; any failure
            // is ignored and loading goes on.
            if (Build.VERSION.SDK_INT >= 34 && context != null && context.getApplicationInfo().targetSdkVersion >= 34) {
                file2.setReadOnly();
                file.setReadOnly();
            }
        } catch (Throwable unused) {
        }
        this.pluginClassLoader = createPluginClassLoader(file, file2);
        try {
            this.resources = ResourceLoader.loadResources(context, context.getResources(), str);
        } catch (Exception e2) {
            Logger2.stackTraceOf(e2);
            throw new PluginError.LoadError(e2, 4006);
        }
        new StringBuilder(ORIM.decrypt(new byte[0], 201)).append(this.pluginClassLoader).append(ORIM.decrypt(new byte[0], 2)).append(this.resources);
    }

    public final Resources getResources() {
        return this.resources;
    }

    public final PluginClassLoader2 getPluginClassLoader() {
        return this.pluginClassLoader;
    }
}
