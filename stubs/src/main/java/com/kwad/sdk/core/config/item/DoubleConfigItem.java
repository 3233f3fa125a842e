package com.kwad.sdk.core.config.item;

// Stand-in for the Kuaishou ad SDK's DoubleConfigItem: a config item of type Double.
public class DoubleConfigItem extends ConfigItem<Double> {
    public DoubleConfigItem(String key) {
        this(key, 0d);
    }

    public DoubleConfigItem(String key, Double defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected Double fromJson(Object raw) {
        try {
            return raw instanceof Number ? ((Number) raw).doubleValue() : Double.valueOf(String.valueOf(raw).trim());
        } catch (RuntimeException e) {
            return getDefaultValue();
        }
    }
}
