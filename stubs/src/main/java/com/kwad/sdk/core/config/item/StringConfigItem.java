package com.kwad.sdk.core.config.item;

// Stand-in for the Kuaishou ad SDK's StringConfigItem: a config item of type String.
public class StringConfigItem extends ConfigItem<String> {
    public StringConfigItem(String key) {
        this(key, "");
    }

    public StringConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected String fromJson(Object raw) {
        try {
            return String.valueOf(raw);
        } catch (RuntimeException e) {
            return getDefaultValue();
        }
    }
}
