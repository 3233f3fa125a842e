/*
 * Converts a rewarded-video interaction model to and from a JSON object. parseJson and toJson cast
 * the generic model to AdMatrixInfo.RewardVideoInteractInfo and pass it to readFields and
 * writeFields, which do all the work. Every key comes from a decode call. Reading fills the model
 * in place, gives five integer fields decoded numeric defaults and builds a fresh nested
 * StyleInfo. Writing emits strings only when non-empty and style only when non-zero, but always
 * passes on the five timing and limit integers and the nested style info.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class RewardVideoInteractInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // A model of any other class throws ClassCastException here, before any field is touched.
        readFields((AdMatrixInfo.RewardVideoInteractInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model,
                                   JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.RewardVideoInteractInfo) model, jsonObject);
    }

    /**
     * A null object leaves the model unchanged; otherwise every field is overwritten, so values
     * from an earlier parse do not survive a second call.
     */
    private static void readFields(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            rewardVideoInteractInfo.templateId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 17));
            // org.json's optString returns the text "null" for an explicit JSON null, so this maps
            // it back to an empty string; a missing key already yields "".
            if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.templateId)) {
                rewardVideoInteractInfo.templateId = "";
            }
            // Default values are parsed from encoded numeric strings
            rewardVideoInteractInfo.showTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 154), new Integer(ORIM.decrypt(new byte[]{}, 68)).intValue());
            rewardVideoInteractInfo.duration = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 2), new Integer(StringDecoder.decode(new byte[]{}, 1)).intValue());
            rewardVideoInteractInfo.rewardTime = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 148), new Integer(StringDecoder.decode(new byte[]{}, 104)).intValue());
            rewardVideoInteractInfo.intervalShow = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 6), new Integer(StringDecoder.decode(new byte[]{}, 228)).intValue());
            rewardVideoInteractInfo.dayMaxLimit = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 248), new Integer(StringDecoder.decode(new byte[]{}, 215)).intValue());
            // With no fallback, a missing or non-numeric value leaves style at 0, which
            // writeFields treats as unset.
            rewardVideoInteractInfo.style = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 216));
            rewardVideoInteractInfo.successfulMsg = jsonObject.optString(ORIM.decrypt(new byte[]{}, 130));
            if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.successfulMsg)) {
                rewardVideoInteractInfo.successfulMsg = "";
            }
            rewardVideoInteractInfo.errorMsg = jsonObject.optString(ORIM.decrypt(new byte[]{}, 127));
            if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.errorMsg)) {
                rewardVideoInteractInfo.errorMsg = "";
            }
            // A new StyleInfo replaces any earlier instance on each parse; a missing or non-object
            // value reaches its parseJson as null.
            rewardVideoInteractInfo.styleInfo = new AdMatrixInfo.StyleInfo();
            rewardVideoInteractInfo.styleInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 37)));
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String templateId = rewardVideoInteractInfo.templateId;
        if (!(templateId == null || templateId.equals(""))) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 51), rewardVideoInteractInfo.templateId);
        }
        // These five integers are written even when zero, unlike style below, so a zero value is
        // emitted rather than dropped.
        JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 147), rewardVideoInteractInfo.showTime);
        JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 38), rewardVideoInteractInfo.duration);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 19), rewardVideoInteractInfo.rewardTime);
        JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 103), rewardVideoInteractInfo.intervalShow);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 194), rewardVideoInteractInfo.dayMaxLimit);
        // For example, style 0 adds no key at all, while style 2 is written.
        if (rewardVideoInteractInfo.style != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 255), rewardVideoInteractInfo.style);
        }
        String successfulMsg = rewardVideoInteractInfo.successfulMsg;
        if (!(successfulMsg == null || successfulMsg.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 46), rewardVideoInteractInfo.successfulMsg);
        }
        String errorMsg = rewardVideoInteractInfo.errorMsg;
        if (!(errorMsg == null || errorMsg.equals(""))) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 39), rewardVideoInteractInfo.errorMsg);
        }
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 180), rewardVideoInteractInfo.styleInfo);
        return jsonObject;
    }
}
