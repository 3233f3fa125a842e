/*
 * Converts AdGlobalConfigInfo.NeoScanAggregationSceneInfo, a set of countdown, idle-time, swipe
 * and mute settings, between JSONObject form and the model. parseFields reads all six fields in
 * one pass with opt getters. buildJson writes the same six fields back, skipping each one that
 * still holds its default. The public overrides cast the JsonModel argument, so a model of any
 * other type raises ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class NeoScanAggregationSceneInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject jSONObject) {
        // Returning early on null keeps the existing field values instead of resetting them to
        // defaults.
        if (jSONObject == null) {
            return;
        }
        neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger = jSONObject.optBoolean(ORIM.decrypt(new byte[]{}, 236));
        // A missing or unreadable time key gives 0, which is the same as an explicit 0.
        neoScanAggregationSceneInfo.neoCountDownTime = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 76));
        neoScanAggregationSceneInfo.noActionStopCountDown = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 32));
        neoScanAggregationSceneInfo.noActionTime = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 53));
        neoScanAggregationSceneInfo.guidSwipezShowMore = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 21));
        neoScanAggregationSceneInfo.mute = jSONObject.optBoolean(ORIM.decrypt(new byte[]{}, 56));
    }

    private static JSONObject buildJson(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // The caller may pass an object to extend, and that same object is returned.
            jSONObject = new JSONObject();
        }
        // Booleans are written only when true and ints only when non-zero. An all-default model
        // therefore adds none of these keys; for example, it yields an empty {} if the caller
        // passed no object.
        if (neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 5), neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger);
        }
        if (neoScanAggregationSceneInfo.neoCountDownTime != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 45), neoScanAggregationSceneInfo.neoCountDownTime);
        }
        if (neoScanAggregationSceneInfo.noActionStopCountDown) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 153), neoScanAggregationSceneInfo.noActionStopCountDown);
        }
        if (neoScanAggregationSceneInfo.noActionTime != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 253), neoScanAggregationSceneInfo.noActionTime);
        }
        if (neoScanAggregationSceneInfo.guidSwipezShowMore) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 17), neoScanAggregationSceneInfo.guidSwipezShowMore);
        }
        if (neoScanAggregationSceneInfo.mute) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 90), neoScanAggregationSceneInfo.mute);
        }
        return jSONObject;
    }
}
