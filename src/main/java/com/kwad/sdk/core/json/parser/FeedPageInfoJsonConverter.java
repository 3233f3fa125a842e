/*
 * Converts a FeedPageInfo.FeedPageMaterial to and from JSON: an int material type, a URL string
 * and a long creative id. parseJson and toJson cast the model and delegate to the private helpers,
 * which do all the field work.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class FeedPageInfoJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((FeedPageInfo.FeedPageMaterial) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((FeedPageInfo.FeedPageMaterial) jsonModel, jSONObject);
    }

    private static void readFields(FeedPageInfo.FeedPageMaterial feedPageMaterial, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt and optLong return 0 when the key is missing or cannot be read as a number, so an
        // absent type or id becomes 0.
        feedPageMaterial.materialType = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 48));
        feedPageMaterial.materialUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 25));
        // Turns the "null" text that optString returns for JSON null into "".
        if (JSONObject.NULL.toString().equals(feedPageMaterial.materialUrl)) {
            feedPageMaterial.materialUrl = "";
        }
        feedPageMaterial.creativeId = jSONObject.optLong(ORIM.decrypt(new byte[]{}, 220));
    }

    private static JSONObject writeFields(FeedPageInfo.FeedPageMaterial feedPageMaterial, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The 0 default is left out on write, so a value of 0 and a missing key round-trip the
        // same way.
        if (feedPageMaterial.materialType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 68), feedPageMaterial.materialType);
        }
        if (!(feedPageMaterial.materialUrl == null || feedPageMaterial.materialUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 134), feedPageMaterial.materialUrl);
        }
        if (feedPageMaterial.creativeId != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 97), feedPageMaterial.creativeId);
        }
        return jSONObject;
    }
}
