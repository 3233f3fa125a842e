package com.kwad.sdk.core.config.item;

// Stand-in for the Kuaishou ad SDK's IntConfigItem: a config item of type Integer.
public class IntConfigItem extends ConfigItem<Integer> {
    public IntConfigItem(String key) {
        this(key, 0);
    }

    public IntConfigItem(String key, Integer defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected Integer fromJson(Object raw) {
        try {
            return raw instanceof Number ? ((Number) raw).intValue() : Integer.valueOf(String.valueOf(raw).trim());
        } catch (RuntimeException e) {
            return getDefaultValue();
        }
    }
}
