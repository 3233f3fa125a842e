package com.kwad.sdk.core.config.item;

// Stand-in for the Kuaishou ad SDK's TextConfigItem: a text config item.
public class TextConfigItem extends StringConfigItem {
    public TextConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
