/*
 * Maps a JsRect's position and size to and from a JSONObject whose keys are decoded at run time. x
 * and y travel as doubles and width and height as ints. parseJson and toJson just cast the model
 * and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.data.card.JsRect;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class JsRectParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((JsRect) jsonModel, json);
    }

    private static void readFields(JsRect jsRect, JSONObject json) {
        if (json == null) {
            return;
        }
        // optDouble yields NaN for a missing or non-numeric key, while optInt yields 0. optInt
        // converts through intValue, so a width of 12.7 is read as 12.
        jsRect.x = json.optDouble(StringDecoder.decode(new byte[]{}, 93));
        jsRect.y = json.optDouble(StringDecoder.decode(new byte[]{}, 218));
        jsRect.width = json.optInt(ORIM.decrypt(new byte[]{}, 3));
        jsRect.height = json.optInt(ORIM.decrypt(new byte[]{}, 65));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((JsRect) jsonModel, json);
    }

    private static JSONObject writeFields(JsRect jsRect, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each field is written only when it is not zero. The coordinates are compared as doubles
        // and the sizes as ints.
        if (jsRect.x != 0.0d) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 34), jsRect.x);
        }
        if (jsRect.y != 0.0d) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 3), jsRect.y);
        }
        if (jsRect.width != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 220), jsRect.width);
        }
        if (jsRect.height != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 76), jsRect.height);
        }
        return json;
    }
}
