/*
 * Turns an asset config file into a list of string entries. The fallback file is tried only when
 * the first reads as empty or fails, and an empty list comes back when both do.
 */
package app.asset.loader;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the entries of an ad config file from the assets: the primary file, else the secondary one. A file holding a
 * JSON array gives one entry per element; any other file one entry per non-empty line.
 */
public final class AdConfigParser {
    private AdConfigParser() {
    }

    public static List<String> readEntries(Context context, String primary, String secondary) {
        String text = AssetLoader.readConfigText(context, primary);
        if (TextUtils.isEmpty(text)) text = AssetLoader.readConfigText(context, secondary);
        List<String> entries = new ArrayList<>();
        if (TextUtils.isEmpty(text)) return entries;
        String trimmed = text.trim();
        if (trimmed.startsWith("[")) {
            try {
                JSONArray array = new JSONArray(trimmed);
                // Element text comes from toString, so a string element loses its quotes and a
                // nested object stays as its JSON text.
                for (int i = 0; i < array.length(); i++) entries.add(array.get(i).toString());
                return entries;
            } catch (JSONException ignored) {
                // not an array: read it line by line
            }
        }
        // Trimming each piece also drops carriage returns and skips blank lines, so a CRLF file
        // gives the same entries as an LF one.
        for (String line : trimmed.split("\n")) {
            if (!line.trim().isEmpty()) entries.add(line.trim());
        }
        return entries;
    }
}
