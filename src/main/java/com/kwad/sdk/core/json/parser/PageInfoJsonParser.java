/*
 * Maps the single pageType int of PageInfo to and from a JSONObject, casting the JsonModel in
 * parseJson and toJson before delegating to readFields or writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import org.json.JSONObject;

public final class PageInfoJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((PageInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((PageInfo) jsonModel, jSONObject);
    }

    private static void readFields(PageInfo pageInfo, JSONObject jSONObject) {
        // A null object leaves pageType unchanged. A present object without the key, or with a
        // non-numeric value, sets it to 0.
        if (jSONObject != null) {
            pageInfo.pageType = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 150));
        }
    }

    private static JSONObject writeFields(PageInfo pageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A pageType of 0 writes nothing, so a default PageInfo returns either an empty new object
        // or the caller's object unchanged.
        if (pageInfo.pageType != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 229), pageInfo.pageType);
        }
        return jSONObject;
    }
}
