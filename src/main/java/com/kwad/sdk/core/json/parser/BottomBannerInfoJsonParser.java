/*
 * Maps a bottom-banner info model's two integer type codes to and from JSON through static helpers
 * behind the JsonParser methods. The cast in each method throws for any other model type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class BottomBannerInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.BottomBannerInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((AdMatrixInfo.BottomBannerInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 when the key is absent or not numeric, and truncates a fractional
        // number, so 2.9 reads as 2.
        bottomBannerInfo.bannerSizeType = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 228));
        bottomBannerInfo.bannerAdType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 147));
    }

    private static JSONObject buildJson(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero counts as unset, so a code of 0 writes no key.
        if (bottomBannerInfo.bannerSizeType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 93), bottomBannerInfo.bannerSizeType);
        }
        if (bottomBannerInfo.bannerAdType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 94), bottomBannerInfo.bannerAdType);
        }
        return jSONObject;
    }
}
