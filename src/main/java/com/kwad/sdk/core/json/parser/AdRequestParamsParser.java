/*
 * Serializes the parameters of an ad task request: parseJson fills the style, task type, count and
 * request time from a JSON object, and toJson writes each back only when it is nonzero. The target
 * object is created on demand, so callers can pass null to get a fresh one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.AdTaskRequestParams;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdRequestParamsParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any model that is not an AdTaskRequestParams.
        readFields((AdTaskRequestParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdTaskRequestParams) model, json);
    }

    private static void readFields(AdTaskRequestParams requestParams, JSONObject json) {
        // Null input leaves the previous field values in place.
        if (json == null) {
            return;
        }
        requestParams.adStyle = json.optInt(StringDecoder.decrypt(new byte[]{}, 95));
        requestParams.taskType = json.optInt(ORIM.decrypt(new byte[]{}, 14));
        requestParams.count = json.optInt(StringDecoder.decrypt(new byte[]{}, 78));
        // requestTime is read with optLong, default 0, so values beyond the int range, such as
        // 3000000000, are kept intact.
        requestParams.requestTime = json.optLong(ORIM.decrypt(new byte[]{}, 24));
    }

    private static JSONObject writeFields(AdTaskRequestParams requestParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int adStyle = requestParams.adStyle;
        if (adStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 109), adStyle);
        }
        int taskType = requestParams.taskType;
        if (taskType != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 131), taskType);
        }
        int count = requestParams.count;
        if (count != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 136), count);
        }
        long requestTime = requestParams.requestTime;
        // A zero time is treated as unset and left out of the output.
        if (requestTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 12), requestTime);
        }
        return json;
    }
}
