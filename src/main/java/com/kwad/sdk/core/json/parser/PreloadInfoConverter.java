/*
 * Converts between an AdInfo.AdPreloadInfo model and a JSONObject for the JsonParser interface:
 * parseJson fills the model's four fields from the object, and toJson writes them back and returns
 * the filled object. Both entry points cast the model, so passing another JsonModel type throws
 * ClassCastException. Each key is the result of an ORIM.decrypt or StringDecoder.decode call, not
 * a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class PreloadInfoConverter
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel json, JSONObject jsonObject) {
        readPreloadInfo((AdInfo.AdPreloadInfo) json, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject jsonObject) {
        return writePreloadInfo((AdInfo.AdPreloadInfo) json, jsonObject);
    }

    /**
     * A null object returns at once and leaves every field of the model as it was.
     */
    private static void readPreloadInfo(AdInfo.AdPreloadInfo jsonModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        jsonModel.preloadId = jsonObject.optString(ORIM.decrypt(new byte[]{}, 163));
        // optString gives the text "null" when the key holds JSONObject.NULL, so that case is
        // turned into an empty string, the same value a missing key gives.
        if (JSONObject.NULL.toString().equals(jsonModel.preloadId)) {
            jsonModel.preloadId = "";
        }
        jsonModel.preloadType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 187));
        // When the key is missing, preloadTips falls back to a String built from a decoded value
        // instead of an empty string.
        jsonModel.preloadTips = jsonObject.optString(StringDecoder.decode(new byte[]{}, 47), new String(StringDecoder.decode(new byte[]{}, 70)));
        // The default validity period is a decoded string parsed with new Integer, so a decoded
        // value that is not numeric throws NumberFormatException here.
        jsonModel.validityPeriod = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 128), new Integer(StringDecoder.decode(new byte[]{}, 114)).intValue());
    }

    /**
     * When the target is null a fresh object is created, so callers must use the returned object
     * rather than their argument.
     */
    private static JSONObject writePreloadInfo(AdInfo.AdPreloadInfo jsonModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String s = jsonModel.preloadId;
        // A null or empty preloadId is left out of the output.
        if (null == s || s.equals("")) {
        } else {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 52), jsonModel.preloadId);
        }
        // Zero, which optInt returns for an absent key, is not written.
        if (jsonModel.preloadType != 0) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 153), jsonModel.preloadType);
        }
        // Tips and validity period are written without any check, even when null or zero.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 63), jsonModel.preloadTips);
        JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 205), jsonModel.validityPeriod);
        return jsonObject;
    }
}
