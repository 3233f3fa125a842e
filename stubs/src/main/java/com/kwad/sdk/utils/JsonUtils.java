package com.kwad.sdk.utils;

import android.text.TextUtils;

import com.kwad.sdk.core.ConfigSourceFactory;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Map;

// Stand-in for the Kuaishou ad SDK's JsonUtils: puts values into JSON objects (a JsonModel as its toJson(),
// a list as an array of its items) and reads models from JSON text. A null object or key is passed over.
public class JsonUtils {
    public static void putValue(JSONObject object, String key, int value) {
        putObject(object, key, value);
    }

    public static void putValue(JSONObject object, String key, long value) {
        putObject(object, key, value);
    }

    public static void putValue(JSONObject object, String key, double value) {
        putDouble(object, key, value);
    }

    public static void putValue(JSONObject object, String key, float value) {
        putDouble(object, key, value);
    }

    public static void putValue(JSONObject object, String key, boolean value) {
        putObject(object, key, value);
    }

    public static void putValue(JSONObject object, String key, String value) {
        putObject(object, key, value);
    }

    public static void putValue(JSONObject object, String key, JSONObject value) {
        putObject(object, key, value);
    }

    public static void putValue(JSONObject object, String key, JSONArray value) {
        putObject(object, key, value);
    }

    public static void putValue(JSONObject object, String key, JsonModel value) {
        putJsonModel(object, key, value);
    }

    public static void putValue(JSONObject object, String key, Collection<?> values) {
        if (values != null) {
            putObject(object, key, toJsonArray(values));
        }
    }

    public static void putValue(JSONObject object, String key, Map<?, ?> values) {
        if (values != null) {
            putObject(object, key, new JSONObject(values));
        }
    }

    public static void putDouble(JSONObject object, String key, double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return;
        }
        putObject(object, key, value);
    }

    public static void putObject(JSONObject object, String key, Object value) {
        if (object == null || key == null) {
            return;
        }
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void putModel(JSONObject object, String key, JsonModel model) {
        putJsonModel(object, key, model);
    }

    public static void putJsonModel(JSONObject object, String key, JsonModel model) {
        if (model != null) {
            putObject(object, key, model.toJson());
        }
    }

    public static void append(JSONArray array, Object value) {
        if (array != null && value != null) {
            array.put(value);
        }
    }

    /** An array of the items: each JsonModel as its JSON, a nested list as an array, the rest as they are. */
    public static JSONArray toJsonArray(Collection<?> values) {
        JSONArray array = new JSONArray();
        if (values == null) {
            return array;
        }
        for (Object value : values) {
            if (value instanceof JsonModel) {
                array.put(((JsonModel) value).toJson());
            } else if (value instanceof Collection) {
                array.put(toJsonArray((Collection<?>) value));
            } else {
                array.put(value);
            }
        }
        return array;
    }

    /** The model the factory makes, read from the JSON text; null when the text is empty or no JSON object. */
    public static <T extends JsonModel> T parseJson(String json, ConfigSourceFactory<?> factory) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            T model = (T) factory.createModel();
            model.parseJson(new JSONObject(json));
            return model;
        } catch (Exception e) {
            return null;
        }
    }

    /** Like parseJson, but the factory's empty model when the text is empty or unreadable. */
    public static <T extends JsonModel> T parseConfig(String json, ConfigSourceFactory<?> factory) {
        T model = parseJson(json, factory);
        if (model == null) {
            @SuppressWarnings("unchecked")
            T empty = (T) factory.createModel();
            model = empty;
        }
        return model;
    }
}
