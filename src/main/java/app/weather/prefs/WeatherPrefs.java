/*
 * Wraps a ConfigTable, built from the context held by ActivityHolder, behind a single instance
 * fetched through obtain(). Each accessor passes its key to the table and returns an empty string,
 * or false, when the table is null.
 */
package app.weather.prefs;

import android.content.Context;

import app.asset.loader.ConfigTable;
import app.ads.sdk.ActivityHolder;
import app.asset.base.SingletonBase;

public class WeatherPrefs extends SingletonBase {
    public static WeatherPrefs obtain() {
        return (WeatherPrefs) SingletonBase.getInstance(WeatherPrefs.class);
    }

    public WeatherPrefs() {
        store = ConfigTable.getInstance(ActivityHolder.getInstance().getContext());
    }

    /**
     * Assigned by the constructor and checked for null by every accessor; being public, it can
     * also be replaced from outside.
     */
    public ConfigTable store = null;

    public String getString(String key) {
        if (store == null) return "";
        return store.lookup(key);
    }

    public boolean hasEntry(Context context, String key) {
        if (store == null) return false;
        return store.hasMatchingAsset(context, key);
    }

    /**
     * When store is null the result is an empty string, not defaultValue.
     */
    public String getStringOrDefault(String key, String group, String defaultValue) {
        if (store == null) return "";
        return store.lookupInGroup(key, group, defaultValue);
    }

    public String getStringFor(String key, String type) {
        if (store == null) return "";
        return store.findByKeyContaining(key, type);
    }

    public String getFlaggedString(String key, boolean mode) {
        if (store == null) return "";
        return store.resolveKey(key, mode);
    }




}
