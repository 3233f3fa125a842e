/*
 * Maps an AdLogDetail model to and from a JSONObject: parseJson and toJson cast the generic model
 * and delegate to the static readFields and writeFields. Reads fill the model in place, and writes
 * add to the passed object or to a new one, leaving out some fields that hold their default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.report.AdLogDetail;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdLogDetailJson
implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // A model of any other type makes this cast throw ClassCastException.
        AdLogDetailJson.readFields((AdLogDetail) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return AdLogDetailJson.writeFields((AdLogDetail) model, json);
    }

    private static void readFields(AdLogDetail detail, JSONObject json) {
        // A null object leaves every field of the model unchanged rather than resetting it.
        if (json == null) {
            return;
        }
        detail.status = json.optInt(ORIM.decode(new byte[0], 18));
        detail.message = json.optString(StringDecoder.decode(new byte[0], 157));
        // optString returns an explicit JSON null as the text "null", so this maps it, and a
        // literal "null" string, to empty.
        if (JSONObject.NULL.toString().equals(detail.message)) {
            detail.message = "";
        }
        detail.errorCode = json.optInt(ORIM.decode(new byte[0], 37));
        // The fallback string is parsed by new Integer on every call, even when the key is
        // present, and a non-numeric fallback would throw NumberFormatException here.
        detail.sourceType = json.optInt(StringDecoder.decode(new byte[0], 62), new Integer(StringDecoder.decode(new byte[0], 210)));
        detail.retryCount = json.optInt(StringDecoder.decode(new byte[0], 150), new Integer(StringDecoder.decode(new byte[0], 100)));
    }

    private static JSONObject writeFields(AdLogDetail detail, JSONObject object) {
        String value;
        if (object == null) {
            object = new JSONObject();
        }
        // Zero status and errorCode and an empty message are left out, but sourceType and
        // retryCount below are written even when zero.
        if (detail.status != 0) {
            JsonUtils.putValue(object, ORIM.decode(new byte[0], 115), detail.status);
        }
        if ((value = detail.message) != null && !value.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[0], 32), detail.message);
        }
        if (detail.errorCode != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[0], 140), detail.errorCode);
        }
        JsonUtils.putValue(object, StringDecoder.decode(new byte[0], 45), detail.sourceType);
        JsonUtils.putValue(object, ORIM.decode(new byte[0], 177), detail.retryCount);
        return object;
    }
}
