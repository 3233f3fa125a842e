/*
 * Copies four int fields of a StreamRequestInfo to and from a JSONObject. parseJson and toJson
 * cast the generic JsonModel and pass it to private static helpers, so a model of another type
 * fails with ClassCastException. Each key is computed at run time by ORIM.decrypt or
 * StringDecoder.decode instead of being held as a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.request.model.StreamRequest.StreamRequestInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdRequestInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseFields((StreamRequestInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return buildJson((StreamRequestInfo) jsonmodel, jsonobject);
    }

    private static void parseFields(StreamRequestInfo streamrequestinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric key, so every field is reassigned on each
        // parse and an absent key clears any earlier value.
        streamrequestinfo.streamType = jsonobject.optInt(ORIM.decrypt(new byte[0], 75));
        streamrequestinfo.pageType = jsonobject.optInt(ORIM.decrypt(new byte[0], 247));
        streamrequestinfo.adStyle = jsonobject.optInt(StringDecoder.decode(new byte[0], 104));
        streamrequestinfo.extraType = jsonobject.optInt(ORIM.decrypt(new byte[0], 42));
    }

    private static JSONObject buildJson(StreamRequestInfo streamrequestinfo, JSONObject jsonobject) {
        // When the caller supplies an object, the fields are added into it and that same instance
        // is returned.
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Zero values are left out; since parsing reads a missing key as 0, a field of 0 still
        // comes back as 0.
        if (streamrequestinfo.streamType != 0) {
            JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 67), streamrequestinfo.streamType);
        }
        if (streamrequestinfo.pageType != 0) {
            JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 167), streamrequestinfo.pageType);
        }
        if (streamrequestinfo.adStyle != 0) {
            JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 26), streamrequestinfo.adStyle);
        }
        if (streamrequestinfo.extraType != 0) {
            JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 39), streamrequestinfo.extraType);
        }
        return jsonobject;
    }
}
