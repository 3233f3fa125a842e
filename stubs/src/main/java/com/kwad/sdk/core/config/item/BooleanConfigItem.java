package com.kwad.sdk.core.config.item;

// Stand-in for the Kuaishou ad SDK's BooleanConfigItem: a config item of type Boolean.
public class BooleanConfigItem extends ConfigItem<Boolean> {
    public BooleanConfigItem(String key) {
        this(key, false);
    }

    public BooleanConfigItem(String key, Boolean defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected Boolean fromJson(Object raw) {
        try {
            return raw instanceof Boolean ? (Boolean) raw : Boolean.valueOf(String.valueOf(raw));
        } catch (RuntimeException e) {
            return getDefaultValue();
        }
    }
}
