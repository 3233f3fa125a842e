package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's model config items: a config value that is a JSON model.
public abstract class ModelConfigItem<T extends JsonModel> extends ConfigItem<T> {
    protected ModelConfigItem(String key, T defaultValue) {
        super(key, defaultValue);
    }

    protected abstract T newModel();

    @Override
    protected T fromJson(Object raw) {
        try {
            JSONObject json = raw instanceof JSONObject ? (JSONObject) raw : new JSONObject(String.valueOf(raw));
            T model = newModel();
            model.parseJson(json);
            return model;
        } catch (Exception e) {
            return getDefaultValue();
        }
    }

    @Override
    protected String toText(T current) {
        return current.toJson().toString();
    }
}
