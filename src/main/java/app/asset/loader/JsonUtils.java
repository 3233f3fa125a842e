/*
 * Reads typed values from a JSONObject and returns the caller's default when the key is absent or
 * the value cannot be converted, so callers do not handle JSONException.
 */
package app.asset.loader;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * 从 JSONObject 中安全获取 int 值
     *
     * @param resp         JSONObject
     * @param key          Key
     * @param defaultValue 默认值
     * @return int value
     */
    public static int getInt(JSONObject resp, String key, int defaultValue) {
        // The has check skips the exception path for missing keys. A present value is converted by
        // org.json: "42" gives 42 and 3.9 gives 3, while "abc" throws, prints its stack trace and
        // falls back to the default.
        if (resp.has(key)) {
            try {
                return resp.getInt(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    public static String getString(JSONObject resp, String key, String defaultValue) {
        if (resp.has(key)) {
            try {
                return resp.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }
}
