package com.kwad.sdk.core.config.item;

// Stand-in for the Kuaishou ad SDK's LongConfigItem: a config item of type Long.
public class LongConfigItem extends ConfigItem<Long> {
    public LongConfigItem(String key) {
        this(key, 0L);
    }

    public LongConfigItem(String key, Long defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected Long fromJson(Object raw) {
        try {
            return raw instanceof Number ? ((Number) raw).longValue() : Long.valueOf(String.valueOf(raw).trim());
        } catch (RuntimeException e) {
            return getDefaultValue();
        }
    }
}
