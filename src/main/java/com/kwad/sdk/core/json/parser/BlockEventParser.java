/*
 * Copies a BlockRecord's timestamp, repeat count, foreground flag, message and duration between
 * the record and a JSONObject. The public JsonParser methods cast the model and delegate to
 * private static readers and writers. Writing skips zero numbers, a false flag and an empty
 * message, but always writes the repeat count.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class BlockEventParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((BlockEvent.BlockRecord) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((BlockEvent.BlockRecord) model, json);
    }

    private static void fromJson(BlockEvent.BlockRecord config, JSONObject json) {
        if (json == null) {
            return;
        }
        config.timestamp = json.optLong(ORIM.decrypt(new byte[]{}, 230));
        // The fallback for a missing or non-numeric entry is a decoded string converted with new
        // Integer on each call, so that string must parse as an integer or the parse throws
        // NumberFormatException.
        config.repeatCount = json.optInt(StringDecoder.decode(new byte[]{}, 144), new Integer(StringDecoder.decode(new byte[]{}, 18)));
        config.foreground = json.optBoolean(ORIM.decrypt(new byte[]{}, 86));
        config.message = json.optString(ORIM.decrypt(new byte[]{}, 222));
        // optString turns a JSON null into the text "null" (JSONObject.NULL.toString()), so that
        // text, whether from a null or a literal string, becomes an empty message.
        if (JSONObject.NULL.toString().equals(config.message)) {
            config.message = "";
        }
        config.duration = json.optLong(StringDecoder.decode(new byte[]{}, 196));
    }

    private static JSONObject toJson(BlockEvent.BlockRecord config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (config.timestamp != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 2), config.timestamp);
        }
        // Unlike the other fields, this entry is written even when the count is 0.
        JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 169), config.repeatCount);
        if (config.foreground) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 49), config.foreground);
        }
        // A null or empty message writes no entry, and reading a missing entry gives back "".
        if (config.message != null && !config.message.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 20), config.message);
        }
        if (config.duration != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 79), config.duration);
        }
        return json;
    }
}
