/*
 * Copies an UnDownloadRegionConf's three integer type fields between the object and a JSONObject.
 * The public JsonParser methods cast the model and delegate to private static helpers. Reading
 * sets every field, using 0 for a missing or non-numeric entry. Writing adds an entry only for a
 * non-zero field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class UnDownloadRegionConfParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdInfo.UnDownloadRegionConf) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.UnDownloadRegionConf) model, json);
    }

    private static void fromJson(AdInfo.UnDownloadRegionConf conf, JSONObject json) {
        // A null object leaves the three fields as they were, rather than zeroing them.
        if (json == null) {
            return;
        }
        conf.materialJumpType = json.optInt(ORIM.decrypt(new byte[]{}, 67));
        conf.actionBarType = json.optInt(ORIM.decrypt(new byte[]{}, 94));
        conf.describeBarType = json.optInt(StringDecoder.decode(new byte[]{}, 57));
    }

    private static JSONObject toJson(AdInfo.UnDownloadRegionConf conf, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts as unset, so a type stored as 0 produces no entry, and the reader turns a
        // missing entry back into 0.
        if (conf.materialJumpType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 151), conf.materialJumpType);
        }
        if (conf.actionBarType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 198), conf.actionBarType);
        }
        if (conf.describeBarType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 184), conf.describeBarType);
        }
        return json;
    }
}
