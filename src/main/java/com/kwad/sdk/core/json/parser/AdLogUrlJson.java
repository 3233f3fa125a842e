/*
 * Serializes a JsBridgeHandler.PageInfo, which holds three string fields, to and from JSON through
 * the JsonParser pair: readFields fills the model and writeFields builds the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsBridgeHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdLogUrlJson
implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        AdLogUrlJson.readFields((JsBridgeHandler.PageInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return AdLogUrlJson.writeFields((JsBridgeHandler.PageInfo) model, json);
    }

    private static void readFields(JsBridgeHandler.PageInfo pageInfo, JSONObject json) {
        // Null input leaves title, url and content as they were.
        if (json == null) {
            return;
        }
        pageInfo.title = json.optString(StringDecoder.decode(new byte[0], 217));
        // All three fields get the same fix-up: a JSON null, which optString reports as "null",
        // becomes an empty string.
        if (JSONObject.NULL.toString().equals(pageInfo.title)) {
            pageInfo.title = "";
        }
        pageInfo.url = json.optString(StringDecoder.decode(new byte[0], 134));
        if (JSONObject.NULL.toString().equals(pageInfo.url)) {
            pageInfo.url = "";
        }
        pageInfo.content = json.optString(StringDecoder.decode(new byte[0], 54));
        if (JSONObject.NULL.toString().equals(pageInfo.content)) {
            pageInfo.content = "";
        }
    }

    private static JSONObject writeFields(JsBridgeHandler.PageInfo pageInfo, JSONObject object) {
        String value;
        // When the caller supplies an object, the page fields are added into it, so page data can
        // be merged into a larger object.
        if (object == null) {
            object = new JSONObject();
        }
        // A null or empty field adds no key, and the same test guards url and content below.
        if ((value = pageInfo.title) != null && !value.equals("")) {
            JsonUtils.putValue(object, ORIM.decode(new byte[0], 154), pageInfo.title);
        }
        if ((value = pageInfo.url) != null && !value.equals("")) {
            JsonUtils.putValue(object, ORIM.decode(new byte[0], 66), pageInfo.url);
        }
        if ((value = pageInfo.content) != null && !value.equals("")) {
            JsonUtils.putValue(object, ORIM.decode(new byte[0], 36), pageInfo.content);
        }
        return object;
    }
}
