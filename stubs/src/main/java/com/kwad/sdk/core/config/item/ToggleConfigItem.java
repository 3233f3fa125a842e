package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's ToggleConfigItem: a key/value switch pair (no known key here).
public class ToggleConfigItem extends ModelConfigItem<ToggleConfigItem.ConfigItemParams> {
    public ToggleConfigItem() {
        super("", new ConfigItemParams());
    }

    @Override
    protected ConfigItemParams newModel() {
        return new ConfigItemParams();
    }

    public static class ConfigItemParams extends ResponseModel {
        public String key = "";
        public String value = "";
    }
}
