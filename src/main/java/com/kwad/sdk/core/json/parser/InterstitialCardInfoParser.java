/*
 * Maps an AdMatrixInfo.InterstitialCardInfo to and from JSON. Its two nested objects, the
 * interaction info and the cycle aggregate info, go through their own parseJson methods, and the
 * close-after-click flag is stored directly. Unlike the flat parsers, toJson writes every field
 * without skipping default values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class InterstitialCardInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdMatrixInfo.InterstitialCardInfo interstitialCardInfo = (AdMatrixInfo.InterstitialCardInfo) jsonModel;
        if (jsonObject == null) {
            return;
        }

        // Fresh nested models are created on every parse, replacing earlier ones. optJSONObject
        // returns null when the key is missing or isn't an object, and in that case the nested
        // parseJson receives null.
        interstitialCardInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        interstitialCardInfo.interactionInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 127)));
        interstitialCardInfo.cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
        interstitialCardInfo.cycleAggregateInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 249)));
        // The fallback comes from new Boolean(String), which is true only when the decoded text
        // equals "true" ignoring case. It applies when the key is absent or can't be read as a
        // boolean.
        interstitialCardInfo.closeAfterClick = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 129), new Boolean(StringDecoder.decode(new byte[]{}, 138)).booleanValue());
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdMatrixInfo.InterstitialCardInfo interstitialCardInfo = (AdMatrixInfo.InterstitialCardInfo) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 189), interstitialCardInfo.interactionInfo);
        JsonUtils.putModel(jsonObject, ORIM.decrypt(new byte[]{}, 2), interstitialCardInfo.cycleAggregateInfo);
        // The flag is written even when false. parseJson's fallback for a missing key may be true,
        // so leaving out false could flip the value on reparse.
        JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 17), interstitialCardInfo.closeAfterClick);
        return jsonObject;
    }
}
