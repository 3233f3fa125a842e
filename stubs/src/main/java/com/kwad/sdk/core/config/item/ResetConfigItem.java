package com.kwad.sdk.core.config.item;

// Stand-in for the Kuaishou ad SDK's ResetConfigItem: a config item whose key the SDK keeps (none is known here, so
// it holds its default, an empty JSON object).
public class ResetConfigItem extends ObjectConfigItem {
    public ResetConfigItem() {
        super("", new org.json.JSONObject());
    }
}
