/*
 * Maps a ThreadConfig's name and its numeric settings between the object and a JSONObject. The
 * public JsonParser methods cast the model and delegate to private static helpers. Reading takes
 * each setting from its own entry; a missing or unconvertible entry gives 0, or "" for the name.
 * Writing leaves out any setting that is 0 or an empty name, so a default setting and a missing
 * entry read back alike.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.threads.ThreadConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ThreadConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((ThreadConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((ThreadConfig) model, json);
    }

    private static void fromJson(ThreadConfig config, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "" for a missing entry and "null" for a JSON null, and the next check
        // turns the latter into "".
        config.name = json.optString(ORIM.decrypt(new byte[]{}, 199));
        if (JSONObject.NULL.toString().equals(config.name)) {
            config.name = "";
        }
        // Priority, maxSize, coreSize, timeout, count and flag are read as int. keepAlive, delay,
        // interval and period are read as long, so large millisecond-scale values keep their full
        // range.
        config.priority = json.optInt(ORIM.decrypt(new byte[]{}, 131));
        config.maxSize = json.optInt(StringDecoder.decode(new byte[]{}, 240));
        config.coreSize = json.optInt(StringDecoder.decode(new byte[]{}, 178));
        config.timeout = json.optInt(ORIM.decrypt(new byte[]{}, 197));
        config.keepAlive = json.optLong(StringDecoder.decode(new byte[]{}, 52));
        config.delay = json.optLong(StringDecoder.decode(new byte[]{}, 201));
        config.interval = json.optLong(StringDecoder.decode(new byte[]{}, 71));
        config.count = json.optInt(ORIM.decrypt(new byte[]{}, 15));
        config.period = json.optLong(ORIM.decrypt(new byte[]{}, 109));
        config.flag = json.optInt(StringDecoder.decode(new byte[]{}, 69));
    }

    private static JSONObject toJson(ThreadConfig config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null name is skipped here rather than written, matching the "" that reading produces.
        if (config.name != null && !config.name.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 68), config.name);
        }
        // Each guard below compares with 0 of the field's own type (0 or 0L). A field set to 0 on
        // purpose therefore cannot be told apart from one never set.
        if (config.priority != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 96), config.priority);
        }
        if (config.maxSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 109), config.maxSize);
        }
        if (config.coreSize != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 45), config.coreSize);
        }
        if (config.timeout != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 45), config.timeout);
        }
        if (config.keepAlive != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 104), config.keepAlive);
        }
        if (config.delay != 0L) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 26), config.delay);
        }
        if (config.interval != 0L) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 51), config.interval);
        }
        if (config.count != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 45), config.count);
        }
        if (config.period != 0L) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 152), config.period);
        }
        if (config.flag != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 18), config.flag);
        }
        return json;
    }
}
