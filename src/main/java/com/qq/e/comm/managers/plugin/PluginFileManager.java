/*
 * Keeps the plugin's files under a private app directory: it resolves that directory, named
 * subdirectories and files inside it, and offers file and stream helpers. checkSdkVersion reads a
 * stored version string with readFileContent. When the version differs it writes the new one with
 * writeStringToFile and calls cleanOldPluginFiles, which empties directories through
 * deleteRecursively. moveFileWithPermission tries a rename first, falls back to copyStreamToFile,
 * and then applies setReadOnlyIfNeeded. Both directory names come from ProcessNameHelper's cached
 * process name when the class is initialised, so that name must be cached beforehand for the
 * per-process suffix to appear.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;
import com.zc.dc.ORIM;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import com.zc.dc.StringDecoder;

public class PluginFileManager {
    /**
     * Computed once, when the class is initialised. appendProcessSuffix only reads the cached
     * process name, so if getProcessName has not yet succeeded, this keeps the name without a
     * suffix.
     */
    public static String pluginDirName = ProcessNameHelper.appendProcessSuffix(StringDecoder.decode(new byte[]{}, 230));
    public static String pluginVersionDirName = ProcessNameHelper.appendProcessSuffix(StringDecoder.decode(new byte[]{}, 192));

    public static String getLibraryName() {
        return StringDecoder.decode(new byte[]{}, 79);
    }

    public static File getPluginBaseDir(Context context) {
        // getDir with mode 0 (MODE_PRIVATE) creates the directory if it is absent. Every other
        // location below is built from this base directory or the versioned one.
        return context.getDir(pluginDirName, 0);
    }

    public static File getVersionedDir(Context context) {
        return context.getDir(pluginVersionDirName, 0);
    }

    public static File getDownloadDir(Context context) {
        // Only builds the path; the subdirectory is not created here.
        return new File(getPluginBaseDir(context), ORIM.decrypt(new byte[]{}, 20));
    }

    public static File getTempDir(Context context) {
        return new File(getPluginBaseDir(context), ORIM.decrypt(new byte[]{}, 136));
    }

    public static File getBackupDir(Context context) {
        return new File(getPluginBaseDir(context), ORIM.decrypt(new byte[]{}, 5));
    }

    public static File getConfigFile(Context context) {
        return new File(getPluginBaseDir(context), StringDecoder.decode(new byte[]{}, 154));
    }

    public static File getMarkerFile(Context context) {
        return new File(getPluginBaseDir(context), StringDecoder.decode(new byte[]{}, 139));
    }

    // Stores the current SDK version and clears old plugin files when it changed
    public static void checkSdkVersion(Context context) {
        try {
            // readFileContent returns null when this file is missing, so on the first run
            // TextUtils.equals sees a change and cleanup runs.
            File file = new File(getPluginBaseDir(context), StringDecoder.decode(new byte[]{}, 158));
            String savedVersion = readFileContent(file);
            if (!TextUtils.equals(savedVersion, SDKStatus.getSDKVersion())) {
                writeStringToFile(SDKStatus.getSDKVersion(), file);
                // The new version is written before cleanup. Cleanup catches its own errors, so a
                // failed cleanup is not retried on later calls while the version stays the same.
                cleanOldPluginFiles(context);
            }
        } catch (Throwable e) {
            GDTLogger.w(e.getMessage(), e);
        }
    }

    public static void cleanOldPluginFiles(Context context) {
        try {
            File baseDir = getPluginBaseDir(context);
            // If this named file exists in the base directory, cleanup is skipped entirely.
            if (!new File(baseDir, StringDecoder.decode(new byte[]{}, 161)).exists()) {
                File versionedDir = getVersionedDir(context);
                // Passing false empties the directory but keeps the directory itself.
                deleteRecursively(versionedDir, false);
                deleteRecursively(new File(baseDir, ORIM.decrypt(new byte[]{}, 46)), false);
            }
        } catch (Throwable e) {
            GDTLogger.w(e.getMessage(), e);
        }
    }

    /**
     * Acts only on directories, so a plain file passed as the argument is left alone. Nested
     * directories are always removed along with their contents, while deleteDir controls only the
     * top directory. The results of delete are ignored, and if listFiles returns null, nothing is
     * deleted at all.
     */
    public static void deleteRecursively(File file, boolean deleteDir) {
        if (file != null && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File child : listFiles) {
                    if (child.isDirectory()) {
                        deleteRecursively(child, true);
                    } else {
                        child.delete();
                    }
                }
                if (deleteDir) {
                    file.delete();
                }
            }
        }
    }

    // Renames the file, falling back to copying it when the rename fails
    public static boolean moveFileWithPermission(File source, File target, Context context, boolean makeReadOnly) {
        if (source == null || target == null || !source.exists()) {
            return false;
        }
        // renameTo returns false when the move cannot be done in place, for example across file
        // systems; the copy below covers that case.
        if (source.renameTo(target)) {
            if (makeReadOnly) {
                return setReadOnlyIfNeeded(target, context);
            } else {
                return true;
            }
        }
        try {
            boolean copied = copyStreamToFile(new FileInputStream(source), target);
            if (makeReadOnly) {
                return copied && setReadOnlyIfNeeded(target, context);
            }
            return copied;
        } catch (Throwable e) {
            // Any failure while opening or copying the source, including errors rethrown by
            // copyStreamToFile, becomes false.
            return false;
        }
    }

    public static boolean setReadOnlyIfNeeded(File file, Context context) {
        // Returns true without changing the file unless the device runs API 34 or higher and the
        // app also targets 34 or higher. A null context or a null application info counts as not
        // needing the change.
        if (Build.VERSION.SDK_INT < 34 || context == null || context.getApplicationInfo() == null || context.getApplicationInfo().targetSdkVersion < 34) {
            return true;
        }
        return file.setReadOnly();
    }

    public static String readFileContent(File file) throws IOException {
        if (file == null || !file.exists()) {
            return null;
        }
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), ORIM.decrypt(new byte[]{}, 8)));
            StringBuilder builder = new StringBuilder();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // readLine drops line terminators, so "1.0\n2" becomes "1.02".
                builder.append(line);
            }
            // An existing empty file yields "" rather than null.
            return builder.toString();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static void writeStringToFile(String value, File file) throws IOException {
        if (file == null) {
            throw new IOException(ORIM.decrypt(new byte[]{}, 232));
        }
        File parentFile = file.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            // The result of mkdirs is ignored; if it fails, the FileOutputStream constructor
            // throws.
            parentFile.mkdirs();
        }
        OutputStreamWriter outputStreamWriter = null;
        try {
            // FileOutputStream opened this way truncates the file instead of appending to it.
            outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), ORIM.decrypt(new byte[]{}, 215));
            outputStreamWriter.write(value);
        } finally {
            closeQuietly(outputStreamWriter);
        }
    }

    /**
     * Returns false when either argument is null or the parent directory cannot be created, and
     * true once the stream is exhausted. Other errors are logged and rethrown. When both arguments
     * are non-null, the input stream is closed on every path.
     */
    public static boolean copyStreamToFile(InputStream inputStream, File file) throws Throwable {
        if (inputStream != null && file != null) {
            FileOutputStream fileOutputStream = null;
            try {
                File parentFile = file.getParentFile();
                if (parentFile == null || parentFile.exists() || parentFile.mkdirs()) {
                    if (!file.canWrite()) {
                        // A file that exists but is not writable is made writable so it can be
                        // overwritten.
                        file.setWritable(true);
                    }
                    fileOutputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[16384];
                    while (true) {
                        int read = inputStream.read(buffer);
                        // read returns -1 at end of stream; a count of 0 is also treated as the
                        // end.
                        if (read <= 0) {
                            return true;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                } else {
                    GDTLogger.e(ORIM.decrypt(new byte[]{}, 35) + parentFile.getAbsolutePath());
                    return false;
                }
            } catch (Throwable e) {
                GDTLogger.e(StringDecoder.decode(new byte[]{}, 250), e);
                throw e;
            } finally {
                closeQuietly(inputStream);
                closeQuietly(fileOutputStream);
            }
        } else {
            return false;
        }
    }

    /**
     * Any Exception thrown by close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static String getTempSuffix() {
        return ORIM.decrypt(new byte[]{}, 249);
    }
}
