package com.kwad.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

// Stand-in for the Kuaishou ad SDK's FileUtils: called members only, on java.io.
public final class FileUtils {
    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isDirExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isDirectory();
    }

    public static boolean isDirExist(File dir) {
        return dir != null && dir.isDirectory();
    }

    /** A file that exists and holds bytes. */
    public static boolean isValidFile(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }

    public static boolean isValidFile(String path) {
        return !TextUtils.isEmpty(path) && isValidFile(new File(path));
    }

    public static void ensureDir(File dir) {
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void ensureDirectory(File dir) {
        ensureDir(dir);
    }

    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || file.delete());
    }

    public static void delete(String path) {
        if (!TextUtils.isEmpty(path)) {
            deleteFileOrDir(new File(path));
        }
    }

    public static void deleteFileOrDir(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileOrDir(child);
            }
        }
        file.delete();
    }

    public static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from)) {
            copy(in, to);
        }
    }

    /** Copies a file path, or else an asset of that name, to the target file. */
    public static void copyToFile(Context context, String source, File to) throws IOException {
        File file = new File(source);
        try (InputStream in = file.isFile() ? new FileInputStream(file) : context.getAssets().open(source)) {
            copy(in, to);
        }
    }

    private static void copy(InputStream in, File to) throws IOException {
        File parent = to.getParentFile();
        ensureDir(parent);
        try (OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static BufferedInputStream openBufferedInputStream(String path) {
        try {
            return new BufferedInputStream(new FileInputStream(path));
        } catch (Exception e) {
            return null;
        }
    }

    /** The text of the file of that name in the app's files folder, or null. */
    public static String getString(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
