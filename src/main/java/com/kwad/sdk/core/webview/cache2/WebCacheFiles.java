/*
 * Builds paths under a cache directory inside the app's files directory and unpacks zip packages
 * there. getCacheRootDir resolves that root, creating it on demand, and each path helper appends
 * its argument, sometimes with a fixed suffix. The URL helpers pull out a query parameter or a
 * file name and return empty text when parsing fails. unzip writes archive entries under a target
 * folder and stops at the first entry that would resolve outside it.
 */
package com.kwad.sdk.core.webview.cache2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.utils.IoUtils;
import com.zc.dc.ORIM;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import com.zc.dc.O0000;

public final class WebCacheFiles {

    /**
     * Returns root/str; getSubPath builds the same string.
     */
    public static String getSubDir(Context context, String str) {
        String cacheRootDir = getCacheRootDir(context);
        if (TextUtils.isEmpty(cacheRootDir)) {
            return null;
        }
        return cacheRootDir + File.separator + str;
    }

    /**
     * Same as getSubDir with a fixed suffix appended after str.
     */
    public static String getSubFile(Context context, String str) {
        String cacheRootDir = getCacheRootDir(context);
        if (TextUtils.isEmpty(cacheRootDir)) {
            return null;
        }
        return cacheRootDir + File.separator + str + O0000.O0000(new byte[]{}, 80);
    }

    public static String getSubPath(Context context, String str) {
        String cacheRootDir = getCacheRootDir(context);
        if (TextUtils.isEmpty(cacheRootDir)) {
            return null;
        }
        return cacheRootDir + File.separator + str;
    }

    public static String getSubFileDir(Context context, String str) {
        String cacheRootDir = getCacheRootDir(context);
        if (TextUtils.isEmpty(cacheRootDir)) {
            return null;
        }
        String str2 = File.separator;
        return cacheRootDir + str2 + str + str2 + ORIM.O0000(new byte[]{}, 24);
    }

    private static File getFilesRootDir(Context context) {
        File filesDir = context.getFilesDir();
        // Falls back to a path built from the package name when getFilesDir returns null.
        return filesDir == null ? new File(O0000.O0000(new byte[]{}, 4) + context.getPackageName() + O0000.O0000(new byte[]{}, 188)) : filesDir;
    }

    private static String getCacheRootDir(Context context) {
        // Creating the root here gives every path helper an existing parent; the mkdirs result is
        // ignored, so the path is returned even if creation failed.
        String str = getFilesRootDir(context) + File.separator + O0000.O0000(new byte[]{}, 235);
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
        return str;
    }

    public static File getCacheFile(Context context)
            throws IOException {
        String cacheRootDir = getCacheRootDir(context);
        if (TextUtils.isEmpty(cacheRootDir)) {
            return null;
        }
        ensureDir(cacheRootDir);
        File file = new File(cacheRootDir, O0000.O0000(new byte[]{}, 173));
        if (!file.exists()) {
            // The file is created empty on first use and left untouched on later calls.
            file.createNewFile();
        }
        return file;
    }

    public static String getQueryParam(String str) {
        String str2;
        try {
            // Uri.getQueryParameter gives null when the parameter is absent; an exception, such as
            // for an opaque URI, is logged and becomes empty text.
            str2 = Uri.parse(str).getQueryParameter(O0000.O0000(new byte[]{}, 2));
        } catch (Throwable unused) {
            Logger2.e(ORIM.O0000(new byte[]{}, 38),
                    O0000.O0000(new byte[]{}, 52)
                            + str);
            str2 = "";
        }
        return str2;
    }

    public static String getUrlFileName(String str) {
        String str2 = "";
        try {
            List<String> pathSegments = Uri.parse(str).getPathSegments();
            String str3 = null;
            if (pathSegments != null && pathSegments.size() > 0) {
                str3 = pathSegments.get(pathSegments.size() - 1);
            }
            // Only the last path segment counts: if it contains the first marker, the text before
            // the second marker is returned, otherwise empty text; an exception from parsing or
            // the substring is logged and also gives empty text.
            return (!TextUtils.isEmpty(str3) && str3.contains(ORIM.O0000(new byte[]{}, 45))) ?
                    str3.substring(0, str3.indexOf(ORIM.O0000(new byte[]{}, 90))) : str2;
        } catch (Throwable th) {
            Logger2.e(O0000.O0000(new byte[]{}, 25),
                    ORIM.O0000(new byte[]{}, 162) + str);
            return str2;
        }
    }

    private static boolean ensureDir(String str) {
        File file = new File(str);
        if (!file.exists()) {
            return file.mkdirs();
        }
        return true;
    }

    public static void unzip(Context context, String str, String str2) throws IOException {
        ZipInputStream zipInputStream =
                new ZipInputStream(new FileInputStream(str));
        while (true) {
            ZipEntry nextEntry = zipInputStream.getNextEntry();
            if (nextEntry != null) {
                String name = nextEntry.getName();
                // Canonical paths resolve '..' segments and symbolic links before the containment
                // check.
                String targetDir = new File(str2).getCanonicalPath();
                String entryPath = new File(str2, name).getCanonicalPath();
                // stop at entries whose resolved path leaves the target folder
                if (entryPath.equals(targetDir)
                        || entryPath.startsWith(targetDir + File.separator)) {
                    if (nextEntry.isDirectory()) {
                        // Zip directory names end with a separator, which is trimmed before
                        // mkdirs; names containing the marker string create no directory.
                        if (!name.contains(O0000.O0000(new byte[]{}, 53))) {
                            name = name.substring(0, name.length() - 1);
                            new File(str2 + File.separator + name).mkdirs();
                        }
                    } else {
                        File file = new File(str2 + File.separator + name);
                        if (!file.exists()) {
                            // Parents are created here because a file entry can arrive before, or
                            // without, its directory entry.
                            file.getParentFile().mkdirs();
                            file.createNewFile();
                        }
                        FileOutputStream fileOutputStream =
                                new FileOutputStream(file);
                        // Copies the entry in 1024-byte chunks until read returns -1 at the
                        // entry's end, then closes only the output file so the zip stream can move
                        // on to the next entry.
                        byte[] bArr = new byte[1024];
                        while (true) {
                            int read = zipInputStream.read(bArr);
                            if (read != -1) {
                                fileOutputStream.write(bArr, 0, read);
                                fileOutputStream.flush();
                            } else {
                                IoUtils.closeQuietly(fileOutputStream);
                                break;
                            }
                        }
                    }
                } else {
                    // Files already extracted from earlier entries stay on disk.
                    IoUtils.closeQuietly(zipInputStream);
                    return;
                }
            } else {
                IoUtils.closeQuietly(zipInputStream);
                return;
            }
        }
    }
}
