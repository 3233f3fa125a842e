/*
 * Maps a RewardWebViewInfo record to and from a JSON object: event, status, url, source, sceneId,
 * pageType, durationMs and timeType. parseJson and toJson cast the model and delegate to
 * readFields and writeFields. Reading overwrites every field without decoded defaults, so missing
 * values become "" for strings and 0 for numbers. Writing skips each field that still holds that
 * empty value, so a record whose fields are all empty adds no keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class RewardWebViewInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // Throws ClassCastException if the model is not a RewardWebViewInfo.
        readFields((RewardWebViewInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model,
                                   JSONObject jsonObject) {
        return writeFields((RewardWebViewInfo) model, jsonObject);
    }

    /**
     * A null object leaves the record untouched.
     */
    private static void readFields(RewardWebViewInfo rewardWebViewInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            rewardWebViewInfo.event = jsonObject.optString(ORIM.decrypt(new byte[]{}, 149));
            // The same "null"-to-"" step follows each optString read here, because org.json
            // reports an explicit JSON null as that text.
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.event)) {
                rewardWebViewInfo.event = "";
            }
            rewardWebViewInfo.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 124));
            rewardWebViewInfo.url = jsonObject.optString(ORIM.decrypt(new byte[]{}, 109));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.url)) {
                rewardWebViewInfo.url = "";
            }
            rewardWebViewInfo.source = jsonObject.optString(ORIM.decrypt(new byte[]{}, 88));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.source)) {
                rewardWebViewInfo.source = "";
            }
            rewardWebViewInfo.sceneId = jsonObject.optString(ORIM.decrypt(new byte[]{}, 156));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.sceneId)) {
                rewardWebViewInfo.sceneId = "";
            }
            rewardWebViewInfo.pageType = jsonObject.optString(ORIM.decrypt(new byte[]{}, 22));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.pageType)) {
                rewardWebViewInfo.pageType = "";
            }
            // optLong keeps the full 64-bit range and gives 0 when the key is missing or not
            // numeric.
            rewardWebViewInfo.durationMs = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 228));
            rewardWebViewInfo.timeType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 168));
        }
    }

    /**
     * Fills the given object in place and returns it, or creates a new one when null is passed.
     */
    private static JSONObject writeFields(RewardWebViewInfo rewardWebViewInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String event = rewardWebViewInfo.event;
        if (!(event == null || event.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 60), rewardWebViewInfo.event);
        }
        // Zero status, durationMs and timeType are omitted, as are empty strings; for example, a
        // record with only url set adds just one key.
        if (rewardWebViewInfo.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 50), rewardWebViewInfo.status);
        }
        String url = rewardWebViewInfo.url;
        if (!(url == null || url.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 111), rewardWebViewInfo.url);
        }
        String source = rewardWebViewInfo.source;
        if (!(source == null || source.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 32), rewardWebViewInfo.source);
        }
        String sceneId = rewardWebViewInfo.sceneId;
        if (!(sceneId == null || sceneId.equals(""))) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 217), rewardWebViewInfo.sceneId);
        }
        String pageType = rewardWebViewInfo.pageType;
        if (!(pageType == null || pageType.equals(""))) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 24), rewardWebViewInfo.pageType);
        }
        if (rewardWebViewInfo.durationMs != 0) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 249), rewardWebViewInfo.durationMs);
        }
        if (rewardWebViewInfo.timeType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 29), rewardWebViewInfo.timeType);
        }
        return jsonObject;
    }
}
