/*
 * Converts an InterstitialRealTimeInfo to and from JSON: two long fields, render type and monitor
 * index, plus a material URL string. parseJson normalises the URL so that a missing key and a JSON
 * null both end as an empty string. toJson leaves out zero numbers and null or empty URLs, so a
 * model with all defaults serializes to an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class InterstitialRealTimeInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        InterstitialRealTimeInfo interstitialRealTimeInfo = (InterstitialRealTimeInfo) jsonModel;
        if (jsonObject == null) {
            return;
        }

        // optLong truncates a fractional number, so 2.7 becomes 2, and a missing key gives 0.
        interstitialRealTimeInfo.renderType = jsonObject.optLong(ORIM.decrypt(new byte[]{}, 212));
        interstitialRealTimeInfo.monitorIndex = jsonObject.optLong(ORIM.decrypt(new byte[]{}, 104));
        interstitialRealTimeInfo.materialUrl = jsonObject.optString(ORIM.decrypt(new byte[]{}, 76));
        // optString returns the text "null" for a JSON null; store an empty string instead
        if (JSONObject.NULL.toString().equals(interstitialRealTimeInfo.materialUrl)) {
            interstitialRealTimeInfo.materialUrl = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        InterstitialRealTimeInfo interstitialRealTimeInfo = (InterstitialRealTimeInfo) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (interstitialRealTimeInfo.renderType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 95), interstitialRealTimeInfo.renderType);
        }
        if (interstitialRealTimeInfo.monitorIndex != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 134), interstitialRealTimeInfo.monitorIndex);
        }
        // Both null and "" are skipped, matching parseJson, which turns absent and JSON-null
        // values into "" rather than null.
        if (interstitialRealTimeInfo.materialUrl != null && !interstitialRealTimeInfo.materialUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 177), interstitialRealTimeInfo.materialUrl);
        }
        return jsonObject;
    }
}
