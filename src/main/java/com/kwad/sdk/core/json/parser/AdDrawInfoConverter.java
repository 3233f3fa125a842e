/*
 * Maps an AdInfo.AdDrawInfo model to and from a JSONObject. parseJson and toJson cast the generic
 * model and delegate to two private helpers, which read or write one int field and one nested
 * model, with keys taken from decoder calls. Building skips a zero sound type, so the missing key
 * parses back to optInt's default of 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

/** Converts {@link AdInfo.AdDrawInfo} to and from JSON. */
public final class AdDrawInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseAdDrawInfo((AdInfo.AdDrawInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildAdDrawInfoJson((AdInfo.AdDrawInfo) jsonModel, json);
    }

    private static void parseAdDrawInfo(AdInfo.AdDrawInfo json, JSONObject jsonobject) {
        JSONObject source = jsonobject;
        if (source != null) {
            json.videoSoundType = source.optInt(ORIM.decrypt(new byte[]{}, 112));
            // A fresh AdLiveTypeInfo replaces any earlier one on every parse. It is given whatever
            // optJSONObject returns, which is null when the key is missing or does not hold an
            // object.
            json.liveTypeInfo = new AdInfo.AdLiveTypeInfo();
            json.liveTypeInfo.parseJson(source.optJSONObject(StringDecoder.decode(new byte[]{}, 77)));
        }
    }

    private static JSONObject buildAdDrawInfoJson(AdInfo.AdDrawInfo json, JSONObject jsonobject) {
        JSONObject result = jsonobject != null ? jsonobject : new JSONObject();
        if (json.videoSoundType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 119), json.videoSoundType);
        }
        // The nested model is written without a null check, unlike the int field above.
        JsonUtils.putModel(result, ORIM.decrypt(new byte[]{}, 126), json.liveTypeInfo);
        return result;
    }
}
