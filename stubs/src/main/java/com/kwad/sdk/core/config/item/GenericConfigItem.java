package com.kwad.sdk.core.config.item;

// Stand-in for the Kuaishou ad SDK's GenericConfigItem: a config value of the caller's type, null by default.
public class GenericConfigItem<T> extends ConfigItem<T> {
    public GenericConfigItem(String key) {
        super(key, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected T fromJson(Object raw) {
        try {
            return (T) raw;
        } catch (ClassCastException e) {
            return getDefaultValue();
        }
    }
}
