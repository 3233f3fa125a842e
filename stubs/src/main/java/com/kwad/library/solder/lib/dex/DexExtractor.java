package com.kwad.library.solder.lib.dex;

import com.kwad.sdk.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

// Stand-in for the Kuaishou plugin library's dex extractor: takes the classes*.dex entries of a plugin APK into a
// folder (extractDexNames), then moves each into the optimized-dex folder (prepareDex).
public final class DexExtractor {
    public static String[] extractDexNames(File apk, File toDir) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(apk)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (entry.isDirectory() || name.contains("/") || !name.startsWith("classes") || !name.endsWith(".dex")) {
                    continue;
                }
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(new File(toDir, name))) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                names.add(name);
            }
        }
        return names.toArray(new String[0]);
    }

    /** The dex file in the optimized folder, or null when it was not extracted. */
    public static File prepareDex(File fromDir, String name, File toDir) throws IOException {
        File from = new File(fromDir, name);
        if (!from.isFile()) {
            return null;
        }
        FileUtils.ensureDir(toDir);
        File to = new File(toDir, name);
        if (!from.renameTo(to)) {
            FileUtils.copyFile(from, to);
        }
        return to;
    }
}
