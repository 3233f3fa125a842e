/*
 * Loads text from files packed in the APK assets, either one file by path or every file in one
 * folder. Missing or unreadable files become empty strings rather than exceptions.
 */
package app.asset.loader;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Reads the shell's configuration files from the APK assets. */
public final class AssetLoader {
    private AssetLoader() {
    }

    /** The text of every file directly under the assets folder {@code dir}, in listing order. */
    public static List<String> loadAllEntries(Context context, String dir) {
        List<String> entries = new ArrayList<>();
        if (context == null || dir == null) {
            return entries;
        }
        try {
            String[] names = context.getAssets().list(dir);
            if (names == null) {
                return entries;
            }
            for (String name : names) {
                // An empty dir means the assets root, where names need no prefix; elsewhere the
                // listed name is joined to the folder.
                String text = readConfigText(context, TextUtils.isEmpty(dir) ? name : dir + "/" + name);
                // Files that read as empty or fail to open are skipped, so the list can be shorter
                // than the listing and its indexes do not match names.
                if (!TextUtils.isEmpty(text)) {
                    entries.add(text);
                }
            }
        } catch (IOException e) {
            // Only listing can throw here, because readConfigText catches its own errors, so a
            // failure prints the trace and returns the empty list.
            e.printStackTrace();
        }
        return entries;
    }

    /** The text of one asset file, or "" when it cannot be read. */
    public static String readConfigText(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            return "";
        }
        AssetManager assets = context.getAssets();
        try (InputStream in = assets.open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // All bytes are collected before decoding, so a multi-byte UTF-8 character split
            // across two 4096-byte reads still decodes correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
