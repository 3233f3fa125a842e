/*
 * Resolves where crash data lives on disk: a root folder, created on demand, with dump, log and
 * trace subfolders beneath it. The root is a custom path when one is set; otherwise it is a fixed
 * subfolder of the app's data directory. init stores the context and custom path that getRootDir
 * reads. Without it, getRootDir falls back to ServiceProvider and then to reflection for a
 * context. ensureDir creates a folder, parents included, when asked.
 */
package com.kwad.sdk.crash.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.ReflectUtils;
import com.zc.dc.ORIM;

import java.io.File;

import com.zc.dc.O0000;

public final class CrashStorage {

    private static String customRootDir;

    private static Context appContext;

    /**
     * Context order is the stored appContext, then ServiceProvider, then reflection, whose errors
     * are swallowed. If all three give null and no custom path is set, the result is null. Only
     * the root itself is made, with mkdir, so its parent must already exist.
     */
    @Nullable
    public static File getRootDir() {
        File rootDir = null;
        if (!TextUtils.isEmpty(customRootDir)) {
            rootDir = new File(customRootDir);
        } else {
            Context context = appContext;
            if (context == null) {
                context = ServiceProvider.getContext();
            }
            if (context == null) {
                try {
                    context = ReflectUtils.getApplicationContext();
                } catch (Throwable ignored) {
                }
            }
            if (context != null) {
                rootDir = new File(getDataDir(context), O0000.O0000(new byte[]{}, 223));
            }
        }
        if (rootDir != null && !rootDir.exists()) {
            rootDir.mkdir();
        }
        return rootDir;
    }

    /**
     * Builds the path only and creates nothing. If getRootDir returns null, java.io.File ignores
     * the absent parent, and the result is a path relative to the working directory.
     */
    @Nullable
    public static File getDumpDir() {
        return new File(getRootDir(), ORIM.O0000(new byte[]{}, 113));
    }

    @Nullable
    public static File getLogDir() {
        return new File(getRootDir(), O0000.O0000(new byte[]{}, 15));
    }

    @Nullable
    public static File getTraceDir() {
        return new File(getRootDir(), O0000.O0000(new byte[]{}, 122));
    }

    /**
     * API 29 and up uses the external files folder. API 24 to 28 uses Context.getDataDir. Below
     * that, or if that call returns null, the path is the system data directory plus the package
     * name, with a second fixed prefix used when that path does not exist.
     */
    @Nullable
    private static File getDataDir(@NonNull Context context) {
        if (Build.VERSION.SDK_INT >= 29) {
            return new File(context.getExternalFilesDir(null).getAbsolutePath());
        }
        File dataDir = null;
        if (Build.VERSION.SDK_INT >= 24) {
            dataDir = context.getDataDir();
        }
        if (null == dataDir) {
            File file = new File(Environment.getDataDirectory().getPath() + O0000.O0000(new byte[]{}, 194) + context.getPackageName());
            if (!file.exists()) {
                dataDir = new File(ORIM.O0000(new byte[]{}, 106) + context.getPackageName());
            } else {
                dataDir = file;
            }
        }
        return dataDir;
    }

    public static void init(@NonNull Context context, @Nullable String srcCustomRootDir) {
        appContext = context;
        customRootDir = srcCustomRootDir;
        // The stored value always replaces the one passed in
        customRootDir = FileUtils.getString(context, ORIM.O0000(new byte[]{}, 43));
    }

    /**
     * A null folder gives false. Otherwise returns true if the folder already exists or mkdirs
     * succeeds, which also creates any missing parents.
     */
    public static boolean ensureDir(@Nullable File dir) {
        if (dir == null) {
            return false;
        }
        return dir.exists() || dir.mkdirs();
    }
}
