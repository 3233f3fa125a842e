/*
 * Maps the single show-type int of an AdMatrixInfo.PreLandingPageTKInfo to and from a JSONObject.
 * Unlike the zero-skipping parsers beside it, this field gets a parsed fallback on read and is
 * written on every build.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class PreLandingPageTKInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parsePreLandingPageTK((AdMatrixInfo.PreLandingPageTKInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildPreLandingPageTK((AdMatrixInfo.PreLandingPageTKInfo) jsonModel, json);
    }

    private static void parsePreLandingPageTK(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // When the key is absent or non-numeric, the fallback comes from parsing decoded text with
        // new Integer. That call throws NumberFormatException if the text is not a decimal
        // integer.
        preLandingPageTKInfo.preLandingPageShowType = json.optInt(ORIM.decrypt(new byte[]{}, 72), new Integer(StringDecoder.decode(new byte[]{}, 79)).intValue());
    }

    private static JSONObject buildPreLandingPageTK(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The value is written even when 0, so the output always carries this key.
        JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 141), preLandingPageTKInfo.preLandingPageShowType);
        return json;
    }
}
