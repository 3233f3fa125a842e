/*
 * Converts a detail web card info model to and from a JSONObject through the JsonParser interface:
 * parseJson fills the model's fields from the object, and toJson writes them back. Each field's
 * key comes from a decode call. Parsing reads each field with opt getters, so absent keys give 0
 * or an empty string. Building writes only non-zero numbers and non-empty strings, so those
 * defaults are left out of the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class DetailWebCardInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException if given any other JsonModel type.
        parseCardInfo((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildCardInfoJson((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) model, jSONObject);
    }

    private static void parseCardInfo(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jSONObject) {
        // A null object leaves the model untouched rather than resetting its fields.
        if (jSONObject == null) {
            return;
        }
        // optInt and optLong yield 0 when the key is missing or the value cannot be coerced to a
        // number.
        detailWebCardInfo.style = jSONObject.optInt(ORIM.decode(new byte[]{}, 103));
        detailWebCardInfo.maxTimeOut = jSONObject.optLong(ORIM.decode(new byte[]{}, 177));
        detailWebCardInfo.typeLandscape = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 193));
        detailWebCardInfo.typePortrait = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 218));
        detailWebCardInfo.cardUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 126));
        // A literal JSON null read as a string becomes "null"; treat it as empty
        if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardUrl)) {
            detailWebCardInfo.cardUrl = "";
        }
        detailWebCardInfo.cardData = jSONObject.optString(StringDecoder.decode(new byte[]{}, 225));
        // Same rule as for cardUrl: a JSON null read as the string "null" becomes empty.
        if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardData)) {
            detailWebCardInfo.cardData = "";
        }
        detailWebCardInfo.cardShowTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 119));
        detailWebCardInfo.cardType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 174));
    }

    private static JSONObject buildCardInfoJson(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jSONObject) {
        // With a null target a fresh object is created and returned; otherwise the caller's object
        // is filled in place and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero counts as unset and is skipped. For example, style 0 writes no key, and
        // parseCardInfo reads a missing key back as 0 anyway.
        if (detailWebCardInfo.style != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 25), detailWebCardInfo.style);
        }
        if (detailWebCardInfo.maxTimeOut != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decode(new byte[]{}, 0), detailWebCardInfo.maxTimeOut);
        }
        if (detailWebCardInfo.typeLandscape != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decode(new byte[]{}, 250), detailWebCardInfo.typeLandscape);
        }
        if (detailWebCardInfo.typePortrait != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 40), detailWebCardInfo.typePortrait);
        }
        String str = detailWebCardInfo.cardUrl;
        // Null and empty strings are omitted, matching the empty default on the parse side.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decode(new byte[]{}, 199), detailWebCardInfo.cardUrl);
        }
        String str2 = detailWebCardInfo.cardData;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decode(new byte[]{}, 67), detailWebCardInfo.cardData);
        }
        if (detailWebCardInfo.cardShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 19), detailWebCardInfo.cardShowTime);
        }
        if (detailWebCardInfo.cardType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 49), detailWebCardInfo.cardType);
            // Both exits return the same object, whether or not cardType was written.
            return jSONObject;
        }
        return jSONObject;
    }
}
