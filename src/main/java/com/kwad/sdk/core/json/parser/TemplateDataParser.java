/*
 * Reads and writes template timing and payload data: a show time and a delay time as longs, plus a
 * data string. Reading fills all three from the object. Writing omits zeros and empty strings, so
 * defaults survive a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TemplateDataParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdMatrixInfo.TemplateData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.TemplateData) model, json);
    }

    private static void readFields(AdMatrixInfo.TemplateData templateData, JSONObject json) {
        // A null object returns early without touching the fields.
        if (json == null) {
            return;
        }
        // optLong gives 0 for a missing or unreadable value, the same value writeFields treats as
        // absent.
        templateData.templateShowTime = json.optLong(StringDecoder.decrypt(new byte[]{}, 193));
        templateData.templateDelayTime = json.optLong(StringDecoder.decrypt(new byte[]{}, 235));
        templateData.data = json.optString(ORIM.decrypt(new byte[]{}, 144));
        // optString yields the text "null" for a JSON null; treat it as empty
        if (JSONObject.NULL.toString().equals(templateData.data)) {
            templateData.data = "";
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.TemplateData templateData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long showTime = templateData.templateShowTime;
        // Only a value equal to 0 is left out, so a negative time such as -1 is still written.
        if (showTime != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 83), showTime);
        }
        long delayTime = templateData.templateDelayTime;
        if (delayTime != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 50), delayTime);
        }
        String data = templateData.data;
        // A null or empty data string is omitted, and the read side turns a missing key back into
        // an empty string.
        if (data != null && !data.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 164), templateData.data);
        }
        return json;
    }
}
