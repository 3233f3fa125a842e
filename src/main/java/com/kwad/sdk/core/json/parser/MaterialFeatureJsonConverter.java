/*
 * Reads and writes the fourteen fields of AdInfo.AdMaterialInfo.MaterialFeature from and to a
 * JSONObject. The public methods cast the generic model and delegate to the helpers. readFields
 * fills every field, using defaults for missing keys, and writeFields emits only fields that hold
 * non-default values. The two helpers list their fields separately, so a new field has to be added
 * to both to survive a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class MaterialFeatureJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, jSONObject);
    }

    /**
     * Returns early on a null object and keeps the earlier values. Otherwise every field is
     * assigned, so values from an earlier parse are replaced even when their key is missing.
     */
    private static void readFields(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Numeric fields use optInt or optLong and fall back to 0 for a missing or non-numeric
        // value; string fields use optString and fall back to "".
        materialFeature.featureType = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 51));
        materialFeature.materialUrl = jSONObject.optString(ORIM.decrypt(new byte[]{}, 33));
        // Each string field gets this check because optString turns JSON null into the text
        // "null"; the check resets it to "".
        if (JSONObject.NULL.toString().equals(materialFeature.materialUrl)) {
            materialFeature.materialUrl = "";
        }
        // photoId, likeCount and commentCount are read as long, so values beyond the int range are
        // kept. videoDuration, videoWidth and videoHeight are ints.
        materialFeature.photoId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 104));
        materialFeature.coverUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 1));
        if (JSONObject.NULL.toString().equals(materialFeature.coverUrl)) {
            materialFeature.coverUrl = "";
        }
        materialFeature.videoDuration = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 91));
        materialFeature.firstFrame = jSONObject.optString(StringDecoder.decode(new byte[]{}, 100));
        if (JSONObject.NULL.toString().equals(materialFeature.firstFrame)) {
            materialFeature.firstFrame = "";
        }
        materialFeature.blurBackgroundUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 122));
        if (JSONObject.NULL.toString().equals(materialFeature.blurBackgroundUrl)) {
            materialFeature.blurBackgroundUrl = "";
        }
        materialFeature.webpCoverUrl = jSONObject.optString(ORIM.decrypt(new byte[]{}, 144));
        if (JSONObject.NULL.toString().equals(materialFeature.webpCoverUrl)) {
            materialFeature.webpCoverUrl = "";
        }
        materialFeature.videoWidth = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 96));
        materialFeature.videoHeight = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 135));
        materialFeature.likeCount = jSONObject.optLong(ORIM.decrypt(new byte[]{}, 59));
        materialFeature.commentCount = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 142));
        materialFeature.source = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 12));
        materialFeature.ruleId = jSONObject.optString(ORIM.decrypt(new byte[]{}, 88));
        if (JSONObject.NULL.toString().equals(materialFeature.ruleId)) {
            materialFeature.ruleId = "";
        }
    }

    /**
     * Every non-default field is added to the given object, or to a new one when it is null, and
     * that object is returned. Zero numbers and null or empty strings are skipped. For example, a
     * feature with only videoWidth 720 set serializes to a single key.
     */
    private static JSONObject writeFields(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (materialFeature.featureType != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 17), materialFeature.featureType);
        }
        if (!(materialFeature.materialUrl == null || materialFeature.materialUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 187), materialFeature.materialUrl);
        }
        // Comparing the long with the int literal 0 widens the literal, so any nonzero id is
        // written, negative ones included.
        if (materialFeature.photoId != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 250), materialFeature.photoId);
        }
        if (!(materialFeature.coverUrl == null || materialFeature.coverUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 70), materialFeature.coverUrl);
        }
        if (materialFeature.videoDuration != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 100), materialFeature.videoDuration);
        }
        if (!(materialFeature.firstFrame == null || materialFeature.firstFrame.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 211), materialFeature.firstFrame);
        }
        if (!(materialFeature.blurBackgroundUrl == null || materialFeature.blurBackgroundUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 195), materialFeature.blurBackgroundUrl);
        }
        if (!(materialFeature.webpCoverUrl == null || materialFeature.webpCoverUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 119), materialFeature.webpCoverUrl);
        }
        if (materialFeature.videoWidth != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 212), materialFeature.videoWidth);
        }
        if (materialFeature.videoHeight != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 62), materialFeature.videoHeight);
        }
        if (materialFeature.likeCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 118), materialFeature.likeCount);
        }
        if (materialFeature.commentCount != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 10), materialFeature.commentCount);
        }
        if (materialFeature.source != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 197), materialFeature.source);
        }
        if (!(materialFeature.ruleId == null || materialFeature.ruleId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 19), materialFeature.ruleId);
        }
        return jSONObject;
    }
}
