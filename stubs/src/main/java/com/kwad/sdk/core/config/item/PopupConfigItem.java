package com.kwad.sdk.core.config.item;

// Stand-in for the Kuaishou ad SDK's PopupConfigItem: a config item whose key the SDK keeps (none is known here, so
// it holds its default, an empty JSON object).
public class PopupConfigItem extends ObjectConfigItem {
    public PopupConfigItem() {
        super("", new org.json.JSONObject());
    }
}
