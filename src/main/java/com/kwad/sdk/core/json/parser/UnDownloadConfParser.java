/*
 * Maps an UnDownloadConf to and from a JSONObject, where its single member is a nested object in
 * one entry. The public JsonParser methods cast the model and delegate to private static helpers.
 * Reading always makes a new region object and lets it parse itself from the nested entry.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class UnDownloadConfParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdInfo.UnDownloadConf) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.UnDownloadConf) model, json);
    }

    private static void fromJson(AdInfo.UnDownloadConf conf, JSONObject json) {
        if (json == null) {
            return;
        }
        // A new region object is made on every parse, even when the nested entry is missing, so
        // the field is never left null by a successful call.
        conf.unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
        // optJSONObject gives null when the entry is missing or is not an object, and that null is
        // passed on to the region's own parseJson.
        conf.unDownloadRegionConf.parseJson(json.optJSONObject(ORIM.decrypt(new byte[]{}, 173)));
    }

    private static JSONObject toJson(AdInfo.UnDownloadConf conf, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The nested model is written through putModel with no null check here.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 105), conf.unDownloadRegionConf);
        return json;
    }
}
