/*
 * Copies a ThreadPoolConfig's thread count, queue size and interval between the object and a
 * JSONObject. The public JsonParser methods cast the model and delegate to private static helpers.
 * Reading fills all three fields from entries, with 0 for a missing one. Writing adds an entry
 * only for a non-zero field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.threads.ThreadPoolConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ThreadPoolConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((ThreadPoolConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((ThreadPoolConfig) model, json);
    }

    /**
     * A null object returns early and keeps whatever the three fields held before.
     */
    private static void fromJson(ThreadPoolConfig config, JSONObject json) {
        if (json == null) {
            return;
        }
        config.threadCount = json.optInt(ORIM.decrypt(new byte[]{}, 157));
        config.queueSize = json.optInt(StringDecoder.decode(new byte[]{}, 229));
        // The interval is read as long, while the two counts use int.
        config.interval = json.optLong(ORIM.decrypt(new byte[]{}, 44));
    }

    private static JSONObject toJson(ThreadPoolConfig config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero count, size or interval is left out, and reading it back yields 0 again.
        if (config.threadCount != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 128), config.threadCount);
        }
        if (config.queueSize != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 104), config.queueSize);
        }
        if (config.interval != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 238), config.interval);
        }
        return json;
    }
}
