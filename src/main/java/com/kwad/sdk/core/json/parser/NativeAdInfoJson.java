/*
 * Converts AdInfo.NativeAdInfo to and from JSON. Its only content is a nested shakeInfo object,
 * which AdInfo.NativeAdShakeInfo parses itself and JsonHelper.putModel serializes. A null input
 * object leaves the model unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class NativeAdInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdInfo.NativeAdInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.NativeAdInfo) model, json);
    }

    private static void parseFields(AdInfo.NativeAdInfo nativeAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Any existing shakeInfo is discarded on each non-null parse. When the nested key is
        // missing, the new instance is given null to parse.
        nativeAdInfo.shakeInfo = new AdInfo.NativeAdShakeInfo();
        nativeAdInfo.shakeInfo.parseJson(json.optJSONObject(ORIM.decrypt(new byte[0], 62)));
    }

    private static JSONObject toJson(AdInfo.NativeAdInfo nativeAdInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        // Returns the caller's object when one is supplied, so this entry can be merged into a
        // larger JSON object.
        JsonHelper.putModel(result, StringDecoder.decode(new byte[0], 218), nativeAdInfo.shakeInfo);
        return result;
    }
}
