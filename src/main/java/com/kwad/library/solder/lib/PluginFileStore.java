/*
 * Keeps plugin files in a private app directory named by the PluginEnv, laid out as
 * base/id/version/fileName, and keeps temporary downloads in the app cache directory. install puts
 * a plugin's origin file into that layout after checking its MD5 against the plugin's info key. It
 * renames the file when it can and otherwise copies it after a free-space check. verifyPlugin and
 * install share checkFileMatches, which removes any file whose hash is wrong. Both directories are
 * fixed in the constructor and used by every later call.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.task.Plugin2;
import com.kwad.library.solder.lib.task.PluginDownloader;
import com.kwad.library.solder.lib.ext.PluginError.InstallError;
import com.kwad.library.solder.lib.ext.PluginEnv;
import com.kwad.library.solder.lib.util.Md5Utils;
import com.kwad.sdk.utils.FileHashUtils;
import com.kwad.sdk.utils.FileUtils;
import com.zc.dc.ORIM;

import java.io.File;
import java.io.IOException;

import com.zc.dc.StringDecoder;

public final class PluginFileStore implements PluginDownloader {
    /**
     * Supplies the directory name, plugin file name, cache-file suffix and the alwaysReinstall
     * flag that bypasses every reuse of an installed file.
     */
    private final PluginEnv config;
    private final File cacheDir;
    private final Context mContext;
    private final File pluginDir;

    public PluginFileStore(Context context, PluginEnv pluginEnv) {
        Context applicationContext = context.getApplicationContext();
        this.mContext = applicationContext;
        this.config = pluginEnv;
        // Context.getDir creates the directory when it is missing, so the base directory exists
        // before any path is built on it.
        this.pluginDir = applicationContext.getDir(pluginEnv.getDirName(), 0);
        this.cacheDir = this.mContext.getCacheDir();
    }

    /**
     * Gives the version directory base/id/version, the parent of the file that getPluginFilePath
     * names.
     */
    private String buildPluginPath(String str, String str2) {
        Object[] objArr = {str, str2};
        return getBaseDir() + File.separator + objArr[0] + File.separator + objArr[1];
    }

    /**
     * Builds the install target from the plugin's own id and version, so it matches what
     * verifyPlugin later checks.
     */
    @Nullable
    private String getPluginPath(Plugin2 plugin2) {
        return getPluginFilePath(plugin2.getId(), plugin2.getVersion());
    }

    private static void delete(String str) {
        FileUtils.delete(str);
    }

    // Deletes the file when its MD5 does not match the expected one.
    private boolean checkFileMatches(String str, String str2, boolean z) {
        // A missing file never matches, whatever hash is expected.
        if (!FileUtils.fileExists(str)) {
            return false;
        }
        // With no expected MD5, the file's existence alone counts as a match.
        if (TextUtils.isEmpty(str2)) {
            return true;
        }
        // TextUtils.equals is case-sensitive, so the expected hash must use the same letter case
        // as FileHashUtils returns.
        if (!TextUtils.equals(str2, FileHashUtils.getFileMd5(str))) {
            new StringBuilder(StringDecoder.decode(new byte[0], 12)).append(str2).append(ORIM.decrypt(new byte[0], 166)).append(str);
            // Removing the bad file means a later existence check fails, so the plugin is fetched
            // or installed again.
            delete(str);
            return false;
        }
        return true;
    }

    private String getBaseDir() {
        return this.pluginDir.getAbsolutePath();
    }

    @Override // com.kwad.library.solder.lib.task.PluginDownloader
    public final void deleteVersionDir(String str, String str2) {
        // Removes the version directory recursively; an absent directory is silently ignored.
        File file = new File(buildPluginPath(str, str2));
        if (!file.exists()) {
            return;
        }
        FileUtils.deleteFileOrDir(file);
    }

    @Override // com.kwad.library.solder.lib.task.PluginDownloader
    public final String getPluginFilePath(String str, String str2) {
        // For example, id p, version 2 and file name f give <base>/p/2/f.
        return getBaseDir() + File.separator + str + File.separator + str2 + File.separator + this.config.getPluginFileName();
    }

    @Override // com.kwad.library.solder.lib.task.PluginDownloader
    public final String install(Plugin2 plugin2) throws InstallError {
        String pluginPath = getPluginPath(plugin2);
        if (TextUtils.isEmpty(pluginPath)) {
            // Reported with code 3006 before any file is touched.
            throw new InstallError(StringDecoder.decode(new byte[0], 69), 3006);
        }
        new StringBuilder(ORIM.decrypt(new byte[0], 229)).append(plugin2.getId()).append(StringDecoder.decode(new byte[0], 154)).append(pluginPath);
        File file = new File(pluginPath);
        // Fast path: an existing install is reused unless reinstall is forced. A hash mismatch
        // deletes it, so the code below replaces it.
        if (file.exists() && !this.config.alwaysReinstall() && checkFileMatches(file.getAbsolutePath(), plugin2.getInfoKey(), true)) {
            return pluginPath;
        }
        String originPath = plugin2.getOriginFilePath();
        new StringBuilder(StringDecoder.decode(new byte[0], 243)).append(plugin2.getId()).append(ORIM.decrypt(new byte[0], 165)).append(originPath);
        File file2 = new File(originPath);
        if (!file2.exists()) {
            // Code 3001 means the source file to install is gone.
            throw new InstallError(ORIM.decrypt(new byte[0], 117), 3001);
        }
        new StringBuilder(ORIM.decrypt(new byte[0], 229)).append(plugin2.getId());
        // On a hash mismatch, checkFileMatches has already deleted the origin file before code
        // 3003 is thrown.
        if (!checkFileMatches(originPath, plugin2.getInfoKey(), true)) {
            new StringBuilder(ORIM.decrypt(new byte[0], 135)).append(plugin2.getInfoKey()).append(StringDecoder.decode(new byte[0], 212)).append(originPath);
            throw new InstallError(StringDecoder.decode(new byte[0], 126) + plugin2.getInfoKey() + ORIM.decrypt(new byte[0], 224) + originPath, 3003);
        } else if (file2.renameTo(file)) {
            new StringBuilder(ORIM.decrypt(new byte[0], 178)).append(plugin2.getId());
            return pluginPath;
        } else {
            try {
                // Free space is checked only on the copy path; a shortage is reported as code
                // 3005.
                checkFreeSpace();
            } catch (Throwable th) {
                SolderLog.e(StringDecoder.decode(new byte[0], 148), th);
                throw new InstallError(th, 3005);
            }
            try {
                // The origin is deleted only after the copy returns, so a failed copy leaves the
                // source in place; any failure here is code 3004.
                FileUtils.copyFile(file2, file);
                FileUtils.deleteFileOrDir(file2);
                return pluginPath;
            } catch (Throwable th2) {
                SolderLog.e(ORIM.decrypt(new byte[0], 156), th2);
                throw new InstallError(th2, 3004);
            }
        }
    }

    @Override // com.kwad.library.solder.lib.task.PluginDownloader
    public final void deleteFolder(String str) {
        // Removes the plugin's whole folder, with every version under it.
        File file = new File(getFolderPath(str));
        if (!file.exists()) {
            return;
        }
        FileUtils.deleteFileOrDir(file);
    }

    @Override // com.kwad.library.solder.lib.task.PluginDownloader
    public final String getFolderPath(@NonNull String str) {
        // For example, id p gives <base>/p, the parent of all version directories.
        return getBaseDir() + File.separator + str;
    }

    @Override // com.kwad.library.solder.lib.task.PluginDownloader
    public final File createCacheFile(String str, boolean z) throws IOException {
        File file;
        // A null key or a null MD5 yields null instead of a file.
        if (str == null) {
            return null;
        }
        String md5 = Md5Utils.getMD5(str);
        if (md5 == null) {
            return null;
        }
        // When z is true, the name is stable (MD5 of the key plus the suffix), so the same key
        // always maps to the same cache file.
        if (z) {
            StringBuilder sb = new StringBuilder();
            sb.append(md5);
            if (this.config.getFileSuffix() != null) {
                sb.append(this.config.getFileSuffix());
            }
            file = new File(this.cacheDir, sb.toString());
            // An existing file is returned as it is; null only when it is missing and cannot be
            // created.
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
        } else {
            // File.createTempFile adds a unique part to the MD5-plus-time prefix and uses ".tmp"
            // when the suffix is null.
            file = File.createTempFile(md5 + System.currentTimeMillis(), this.config.getFileSuffix(), this.cacheDir);
        }
        return file;
    }

    @Override // com.kwad.library.solder.lib.task.PluginDownloader
    public final void checkFreeSpace() throws IOException {
        // The threshold is 10,000,000 bytes, measured on the partition that holds the plugin
        // directory.
        if (this.pluginDir.getFreeSpace() < 10000000) {
            throw new IOException(StringDecoder.decode(new byte[0], 113));
        }
    }

    @Override // com.kwad.library.solder.lib.task.PluginDownloader
    public final boolean verifyPlugin(String str, String str2, String str3) {
        // Forced reinstall makes verification always fail, so callers go on to install.
        if (this.config.alwaysReinstall()) {
            return false;
        }
        return checkFileMatches(getPluginFilePath(str, str2), str3, true);
    }
}
