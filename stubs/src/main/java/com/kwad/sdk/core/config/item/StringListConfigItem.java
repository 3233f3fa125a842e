package com.kwad.sdk.core.config.item;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's StringListConfigItem: a list of texts (a JSON array).
public class StringListConfigItem extends ConfigItem<List<String>> {
    public StringListConfigItem(String key, List<String> defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected List<String> fromJson(Object raw) {
        try {
            JSONArray array = raw instanceof JSONArray ? (JSONArray) raw : new JSONArray(String.valueOf(raw));
            List<String> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
            return list;
        } catch (Exception e) {
            return getDefaultValue();
        }
    }

    @Override
    protected String toText(List<String> current) {
        return new JSONArray(current).toString();
    }
}
