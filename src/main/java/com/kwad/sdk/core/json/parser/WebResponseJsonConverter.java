/*
 * Maps a ResourceInfo to and from JSON: its status code, content encoding, MIME type, request URL
 * and a nested WebResponseExtra. parseJson and toJson cast the generic model and delegate to
 * readFields and writeFields. The nested extra is parsed by its own model and written through
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.cache.model.ResourceInfo;
import com.kwad.sdk.core.webview.cache.model.WebResponseExtra;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class WebResponseJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ResourceInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ResourceInfo) jsonModel, jSONObject);
    }

    private static void readFields(ResourceInfo resourceInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric status reads as 0, which writeFields later treats as unset.
        resourceInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 184));
        resourceInfo.contentEncoding = jSONObject.optString(StringDecoder.decode(new byte[]{}, 82));
        // optString gives the text "null" for a JSON null, so each string field here maps it back
        // to "".
        if (JSONObject.NULL.toString().equals(resourceInfo.contentEncoding)) {
            resourceInfo.contentEncoding = "";
        }
        resourceInfo.mimeType = jSONObject.optString(ORIM.decrypt(new byte[]{}, 147));
        if (JSONObject.NULL.toString().equals(resourceInfo.mimeType)) {
            resourceInfo.mimeType = "";
        }
        resourceInfo.requestUrl = jSONObject.optString(ORIM.decrypt(new byte[]{}, 98));
        if (JSONObject.NULL.toString().equals(resourceInfo.requestUrl)) {
            resourceInfo.requestUrl = "";
        }
        // The extra is always replaced with a new WebResponseExtra, even when the key is absent.
        // In that case optJSONObject hands it null.
        resourceInfo.extra = new WebResponseExtra();
        resourceInfo.extra.parseJson(jSONObject.optJSONObject(ORIM.decrypt(new byte[]{}, 103)));
    }

    private static JSONObject writeFields(ResourceInfo resourceInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only a nonzero status and non-empty strings are written. For example, status 0 with
        // mimeType "text/html" yields one key for the type, plus what putModel adds for extra.
        if (resourceInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 62), resourceInfo.status);
        }
        if (!(resourceInfo.contentEncoding == null || resourceInfo.contentEncoding.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 8), resourceInfo.contentEncoding);
        }
        if (!(resourceInfo.mimeType == null || resourceInfo.mimeType.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 150), resourceInfo.mimeType);
        }
        if (!(resourceInfo.requestUrl == null || resourceInfo.requestUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 19), resourceInfo.requestUrl);
        }
        // extra is passed on unconditionally, so a null extra from a model that was never parsed
        // reaches putModel as it is.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 82), resourceInfo.extra);
        return jSONObject;
    }
}
