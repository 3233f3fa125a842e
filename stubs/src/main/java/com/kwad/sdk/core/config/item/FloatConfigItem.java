package com.kwad.sdk.core.config.item;

// Stand-in for the Kuaishou ad SDK's FloatConfigItem: a config item of type Float.
public class FloatConfigItem extends ConfigItem<Float> {
    public FloatConfigItem(String key) {
        this(key, 0f);
    }

    public FloatConfigItem(String key, Float defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected Float fromJson(Object raw) {
        try {
            return raw instanceof Number ? ((Number) raw).floatValue() : Float.valueOf(String.valueOf(raw).trim());
        } catch (RuntimeException e) {
            return getDefaultValue();
        }
    }
}
