/*
 * Wraps SharedPreferences in static calls that take the file name each time and reach the
 * preferences through the application from ApplicationHolder. Maps of JSON objects are stored as
 * one JSON string, and getNestedMap turns that string back into nested string maps.
 */
package app.asset.loader;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.global.ApplicationHolder;

/**
 * Shared-preferences access of the game-shell code: (file, key, value) calls on the named preference file, and maps
 * kept as JSON text under a key of the default file.
 */
public final class PreferenceUtil {
    private static final String DEFAULT_FILE = "preference_util";

    private PreferenceUtil() {
    }

    /**
     * A null or empty file name falls back to DEFAULT_FILE, so putMap and getNestedMap always
     * share that file.
     */
    private static SharedPreferences prefs(String file) {
        return ApplicationHolder.INSTANCE.getApplication()
                .getSharedPreferences(file == null || file.isEmpty() ? DEFAULT_FILE : file, Context.MODE_PRIVATE);
    }

    public static boolean contains(String file, String key) {
        return prefs(file).contains(key);
    }

    /**
     * Getters return def only when the key is absent; a key stored with another type throws
     * ClassCastException.
     */
    public static boolean getBoolean(String file, String key, boolean def) {
        return prefs(file).getBoolean(key, def);
    }

    public static int getInt(String file, String key, int def) {
        return prefs(file).getInt(key, def);
    }

    public static long getLong(String file, String key, long def) {
        return prefs(file).getLong(key, def);
    }

    public static String getString(String file, String key, String def) {
        return prefs(file).getString(key, def);
    }

    public static void putBoolean4(String file, String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after the write sees the new value.
        prefs(file).edit().putBoolean(key, value).apply();
    }

    public static void putInt(String file, String key, int value) {
        prefs(file).edit().putInt(key, value).apply();
    }

    /**
     * putInt4 and putString3 are plain aliases of putInt and putString.
     */
    public static void putInt4(String file, String key, int value) {
        putInt(file, key, value);
    }

    public static void putLong(String file, String key, long value) {
        prefs(file).edit().putLong(key, value).apply();
    }

    public static void putString(String file, String key, String value) {
        prefs(file).edit().putString(key, value).apply();
    }

    public static void putString3(String file, String key, String value) {
        putString(file, key, value);
    }

    /** Keeps the maps under key of the default file, as one JSON object. */
    public static void putMap(String key, Map<String, JSONObject> datas) {
        // A map of "a" to the object {"x":"1"} is stored as the text {"a":{"x":"1"}}.
        prefs(null).edit().putString(key, new JSONObject(datas).toString()).apply();
    }

    /** The maps putMap kept under key (empty when none or unreadable). */
    public static HashMap<String, HashMap<String, String>> getNestedMap(String key) {
        HashMap<String, HashMap<String, String>> result = new HashMap<>();
        String text = prefs(null).getString(key, null);
        if (text == null) return result;
        try {
            JSONObject json = new JSONObject(text);
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String name = it.next();
                // A top-level value that is not an object throws here, and the catch then clears
                // everything, so the result is all or nothing.
                result.put(name, parseJsonMap(json.getJSONObject(name).toString()));
            }
        } catch (JSONException e) {
            result.clear();
        }
        return result;
    }

    /** The string values of a flat JSON object. */
    public static HashMap<String, String> parseJsonMap(String json) throws JSONException {
        HashMap<String, String> result = new HashMap<>();
        JSONObject object = new JSONObject(json);
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            String name = it.next();
            // optString turns numbers and booleans into text, so {"n":5,"b":true} gives n="5" and
            // b="true".
            result.put(name, object.optString(name));
        }
        return result;
    }
}
