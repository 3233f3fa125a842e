/*
 * Keeps a registry of configuration items grouped by key and moves their values between a JSON
 * payload, the in-memory items and one SharedPreferences file. register fills the shared
 * itemsByKey map. applyFromJson, writeItems and loadItems then walk every registered set and let
 * each item parse, write or read its own value. save and load are synchronized on the class, so a
 * full write and a full read never overlap. The preferences handle is created lazily and reused.
 */
package com.kwad.sdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.PrefsHelper;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ConfigManager {


    /**
     * Several items may share one key. Copy-on-write sets let a save or load iterate a snapshot
     * while new items are still being registered.
     */
    public static final Map<String, Set<ConfigItem>> itemsByKey = new ConcurrentHashMap<>();
    private static SharedPreferences preferences = null;

    /**
     * Opens the preferences file on first use and caches it in the static field, so later calls
     * return the same handle.
     */
    private static SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = PrefsHelper.getSharedPreferences(StringDecoder.decode(new byte[]{}, 175));
        }
        return preferences;
    }


    /**
     * Items with a null or empty key are silently ignored. Registering an equal item twice keeps a
     * single entry, because the set drops duplicates.
     */
    public static <T> void register(@NonNull ConfigItem<T> item) {
        final String key = item.getKey();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Set<ConfigItem> allItems = getItemsByKey(key);
        if (allItems == null) {
            allItems = new CopyOnWriteArraySet<>();
            itemsByKey.put(key, allItems);
        }
        allItems.add(item);
    }

    @WorkerThread
    public static synchronized void save(Context context) {
        try {
            final SharedPreferences preferences = getPreferences();
            if (preferences != null) {
                final SharedPreferences.Editor editor = preferences.edit();
                writeItems(editor);
                // commit writes synchronously, which is why save is meant for a worker thread. Any
                // failure, including one thrown by an item's writeTo, is reported instead of
                // propagating.
                editor.commit();
            }
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    @WorkerThread
    public static synchronized void load(Context context) {
        final SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            loadItems(preferences);
        }
    }

    @Nullable
    private static Set<ConfigItem> getItemsByKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            Set<ConfigItem> allItems = itemsByKey.get(key);
            return allItems;
        }
        return null;
    }

    /**
     * Only keys present in dataJson are dispatched, and each item receives the whole object, not
     * just its own value. Items whose key is absent are not called, so they keep their current
     * values.
     */
    public static void applyFromJson(JSONObject dataJson) {
        if (dataJson == null) {
            return;
        }
        for (String keyItems : itemsByKey.keySet()) {
            final Set<ConfigItem> itemSet = itemsByKey.get(keyItems);
            if (itemSet == null || itemSet.isEmpty() || !dataJson.has(keyItems)) {
                continue;
            }
            for (ConfigItem item : itemSet) {
                if (item != null) {
                    item.parseFromJson(dataJson);
                }
            }
        }
    }

    private static void writeItems(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }
        for (String keyItems : itemsByKey.keySet()) {
            final Set<ConfigItem> itemSet = itemsByKey.get(keyItems);
            if (itemSet == null || itemSet.isEmpty()) {
                continue;
            }
            for (ConfigItem item : itemSet) {
                if (item != null) {
                    item.writeTo(editor);
                }
            }
        }
    }

    private static void loadItems(SharedPreferences preferences) {
        if (preferences == null) {
            return;
        }
        for (String keyItems : itemsByKey.keySet()) {
            final Set<ConfigItem> itemSet = itemsByKey.get(keyItems);
            if (itemSet == null || itemSet.isEmpty()) {
                continue;
            }
            for (ConfigItem item : itemSet) {
                if (item != null) {
                    // An exception from one item is logged and the loop goes on, so a single
                    // unreadable stored value doesn't block the remaining items.
                    try {
                        item.readFrom(preferences);
                    } catch (Exception e) {
                        Logger2.printStackTraceOnly(e);
                    }
                }
            }
        }
    }

    /**
     * Reads one item immediately, whether or not it was registered, without taking the class lock
     * used by save and load.
     */
    public static void loadItem(Context context, ConfigItem<?> configItem) {
        if (configItem == null) {
            return;
        }
        final SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            try {
                configItem.readFrom(preferences);
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
            }
        }
    }
}
