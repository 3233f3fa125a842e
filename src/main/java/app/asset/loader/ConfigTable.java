/*
 * Caches one table bound to the application context. It resolves configuration values by building
 * a resource name, often a key joined to a group or suffix, and asking ResourceLookup for its
 * string.
 */
package app.asset.loader;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import app.resources.xml.ResourceLookup;

/**
 * The shell's configuration table: named string values of the app's resources (res/values), looked up by name;
 * a name without a value gives "".
 */
public final class ConfigTable {
    private static ConfigTable instance;
    private final Context context;

    private ConfigTable(Context context) {
        // Holding the application context rather than an activity keeps the cached singleton from
        // holding on to a finished activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ConfigTable getInstance(Context context) {
        // A new table replaces the cached one whenever the caller's application context differs
        // from the one it holds.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ConfigTable(context);
        }
        return instance;
    }

    public String getString(String key) {
        return ResourceLookup.INSTANCE.getString5(context, key);
    }

    public String lookup(String key) {
        return getString(key);
    }

    /** The value named group + key, or the default when there is none. */
    public String lookupInGroup(String key, String group, String defaultValue) {
        // The group is a prefix: group "ad_" with key "id" looks up "ad_id", and an empty result
        // falls back to defaultValue.
        String value = getString(group + key);
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /** The value named key + type. */
    public String findByKeyContaining(String key, String type) {
        return getString(key + type);
    }

    /** The value named key when flagged, else the key as given. */
    public String resolveKey(String key, boolean flagged) {
        return flagged ? getString(key) : key;
    }

    /** True when the app's assets hold a file named key. */
    public boolean hasMatchingAsset(Context context, String key) {
        // Only the top level of the assets is listed, names must match exactly, and a listing
        // error counts as no match; the passed context is used, not the held one.
        try {
            String[] names = context.getAssets().list("");
            if (names != null) {
                for (String name : names) {
                    if (name.equals(key)) {
                        return true;
                    }
                }
            }
        } catch (IOException ignored) {
        }
        return false;
    }
}
