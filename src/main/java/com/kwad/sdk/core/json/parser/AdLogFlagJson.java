/*
 * Converts an AdLogConfig between its fields and a JSONObject through the JsonParser pair, which
 * casts the model and hands it to readFields or writeFields. The two booleans are written only
 * when true, while the three numeric limits are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.queue.AdLogConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdLogFlagJson
implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        AdLogFlagJson.readFields((AdLogConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return AdLogFlagJson.writeFields((AdLogConfig) model, json);
    }

    private static void readFields(AdLogConfig adLogConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false for a missing or non-boolean value.
        adLogConfig.enabled = json.optBoolean(ORIM.decode(new byte[0], 188));
        // Each numeric fallback is built from a decoded string with new Integer or new Long, so a
        // missing key takes that default, not zero.
        adLogConfig.maxSize = json.optInt(StringDecoder.decode(new byte[0], 40), new Integer(StringDecoder.decode(new byte[0], 229)));
        adLogConfig.interval = json.optLong(StringDecoder.decode(new byte[0], 44), new Long(StringDecoder.decode(new byte[0], 20)));
        adLogConfig.capacity = json.optInt(StringDecoder.decode(new byte[0], 80), new Integer(StringDecoder.decode(new byte[0], 25)));
        adLogConfig.debug = json.optBoolean(ORIM.decode(new byte[0], 17));
    }

    private static JSONObject writeFields(AdLogConfig adLogConfig, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // A false flag is skipped, so its key is absent from the output.
        if (adLogConfig.enabled) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[0], 116), adLogConfig.enabled);
        }
        JsonUtils.putValue(object, ORIM.decode(new byte[0], 48), adLogConfig.maxSize);
        JsonUtils.putValue(object, StringDecoder.decode(new byte[0], 214), adLogConfig.interval);
        JsonUtils.putValue(object, ORIM.decode(new byte[0], 206), adLogConfig.capacity);
        // debug follows the same rule as enabled and appears only when true.
        if (adLogConfig.debug) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[0], 162), adLogConfig.debug);
        }
        return object;
    }
}
