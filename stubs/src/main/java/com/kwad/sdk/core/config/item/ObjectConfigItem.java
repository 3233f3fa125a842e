package com.kwad.sdk.core.config.item;

// Stand-in for the Kuaishou ad SDK's ObjectConfigItem: a config value kept as it came (object, array or text).
public class ObjectConfigItem extends ConfigItem<Object> {
    public ObjectConfigItem(String key, Object defaultValue) {
        super(key, defaultValue);
    }

    public ObjectConfigItem(String key, Object defaultValue, boolean unused) {
        this(key, defaultValue);
    }

    @Override
    protected Object fromJson(Object raw) {
        return raw;
    }
}
