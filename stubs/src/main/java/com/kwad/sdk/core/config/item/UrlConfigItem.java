package com.kwad.sdk.core.config.item;

// Stand-in for the Kuaishou ad SDK's UrlConfigItem: an address config item.
public class UrlConfigItem extends StringConfigItem {
    public UrlConfigItem(String key) {
        super(key, "");
    }
}
