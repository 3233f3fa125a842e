package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import com.kwad.sdk.core.config.ConfigManager;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's config item: a value under a key of the SDK config, with its
// default. It registers itself with ConfigManager when made, takes its value from a config JSON object
// (parseFromJson) and keeps it in the SDK's preferences (writeTo/readFrom); a subclass says how its type
// is read and written.
public abstract class ConfigItem<T> {
    private final String key;
    private final T defaultValue;
    private T value;

    protected ConfigItem(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
        ConfigManager.register(this);
    }

    public String getKey() {
        return key;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public void parseFromJson(JSONObject json) {
        if (json != null && json.has(key)) {
            setValue(fromJson(json.opt(key)));
        }
    }

    public void readFrom(SharedPreferences preferences) {
        if (preferences != null && preferences.contains(key)) {
            setValue(fromText(preferences.getString(key, null)));
        }
    }

    public void writeTo(SharedPreferences.Editor editor) {
        if (editor != null) {
            T current = getValue();
            if (current == null) {
                editor.remove(key);
            } else {
                editor.putString(key, toText(current));
            }
        }
    }

    /** The value of a JSON value of this key; the default when it does not fit. */
    protected abstract T fromJson(Object raw);

    protected T fromText(String text) {
        return text == null ? defaultValue : fromJson(text);
    }

    protected String toText(T current) {
        return String.valueOf(current);
    }
}
