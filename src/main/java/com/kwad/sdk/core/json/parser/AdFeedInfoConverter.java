/*
 * Maps AdInfo.AdFeedInfo to and from a JSONObject. The public JsonParser methods cast the model
 * and hand off to private helpers that read or write two int fields under keys produced by decoder
 * calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

/** Converts {@link AdInfo.AdFeedInfo} to and from JSON. */
public final class AdFeedInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseAdFeedInfo((AdInfo.AdFeedInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildAdFeedInfoJson((AdInfo.AdFeedInfo) jsonModel, json);
    }

    private static void parseAdFeedInfo(AdInfo.AdFeedInfo json, JSONObject jsonobject) {
        JSONObject source = jsonobject;
        // A null source leaves the model untouched, and a missing key gives optInt's default of 0.
        if (source != null) {
            json.videoSoundType = source.optInt(StringDecoder.decode(new byte[]{}, 125));
            json.videoAutoPlayType = source.optInt(StringDecoder.decode(new byte[]{}, 112));
        }
    }

    private static JSONObject buildAdFeedInfoJson(AdInfo.AdFeedInfo json, JSONObject jsonobject) {
        // A caller's object is filled in place, so any keys already in it are kept or overwritten.
        // Each field is left out while it is 0, which matches the parse default.
        JSONObject result = jsonobject != null ? jsonobject : new JSONObject();
        if (json.videoSoundType != 0) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 73), json.videoSoundType);
        }
        if (json.videoAutoPlayType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 223), json.videoAutoPlayType);
        }
        return result;
    }
}
