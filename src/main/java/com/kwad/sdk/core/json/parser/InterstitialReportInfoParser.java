package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class InterstitialReportInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel p_BaseJsonModel, JSONObject object) {
        parseFields((InterstitialReportInfo) p_BaseJsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel p_BaseJsonModel, JSONObject object) {
        return buildJson((InterstitialReportInfo) p_BaseJsonModel, object);
    }

    /**
     * A null object returns at once and leaves every field of the model as it was, without
     * resetting it to defaults.
     */
    private static void parseFields(InterstitialReportInfo p_BaseJsonModel, JSONObject object) {
        if (object == null) {
            return;
        }
        // Each optInt or optLong call yields 0 when the key is missing or its value can't be read
        // as a number. A numeric string such as "12" is coerced to 12, and 3.7 is truncated to 3.
        p_BaseJsonModel.status = object.optInt(StringDecoder.decode(new byte[]{}, 218));
        p_BaseJsonModel.type = object.optInt(ORIM.decrypt(new byte[]{}, 134));
        p_BaseJsonModel.loadDataTime = object.optLong(StringDecoder.decode(new byte[]{}, 229));
        p_BaseJsonModel.renderDuration = object.optLong(ORIM.decrypt(new byte[]{}, 94));
        p_BaseJsonModel.renderType = object.optInt(ORIM.decrypt(new byte[]{}, 162));
        p_BaseJsonModel.expectedRenderType = object.optInt(StringDecoder.decode(new byte[]{}, 92));
        p_BaseJsonModel.materialType = object.optInt(StringDecoder.decode(new byte[]{}, 2));
        p_BaseJsonModel.downloadDuration = object.optLong(StringDecoder.decode(new byte[]{}, 190));
        p_BaseJsonModel.downloadType = object.optInt(ORIM.decrypt(new byte[]{}, 14));
        p_BaseJsonModel.downloadSize = object.optLong(ORIM.decrypt(new byte[]{}, 81));
        p_BaseJsonModel.creativeId = object.optLong(StringDecoder.decode(new byte[]{}, 157));
        p_BaseJsonModel.videoUrl = object.optString(StringDecoder.decode(new byte[]{}, 136));
        // A JSON null reaches the model through optString as the text "null", so it is mapped to
        // "". A real string "null" sent by the other side becomes "" as well. abParams below gets
        // the same treatment.
        if (JSONObject.NULL.toString().equals(p_BaseJsonModel.videoUrl)) {
            p_BaseJsonModel.videoUrl = "";
        }
        p_BaseJsonModel.videoDuration = object.optLong(StringDecoder.decode(new byte[]{}, 57));
        p_BaseJsonModel.playStartedDuration = object.optLong(ORIM.decrypt(new byte[]{}, 77));
        p_BaseJsonModel.abParams = object.optString(ORIM.decrypt(new byte[]{}, 67));
        if (JSONObject.NULL.toString().equals(p_BaseJsonModel.abParams)) {
            p_BaseJsonModel.abParams = "";
        }
        p_BaseJsonModel.actionType = object.optLong(StringDecoder.decode(new byte[]{}, 178));
        p_BaseJsonModel.callbackType = object.optLong(StringDecoder.decode(new byte[]{}, 83));
        p_BaseJsonModel.clickSceneType = object.optLong(StringDecoder.decode(new byte[]{}, 106));
        p_BaseJsonModel.itemClickType = object.optLong(ORIM.decrypt(new byte[]{}, 69));
        // optDouble yields NaN, not 0, when the key is missing or not numeric, so visiblePercent
        // can hold NaN after parsing.
        p_BaseJsonModel.visiblePercent = object.optDouble(ORIM.decrypt(new byte[]{}, 75));
    }

    /**
     * The caller's object is added to when one is given. Keys for fields skipped below keep any
     * value that object already held. With null, a new object is created and returned.
     */
    private static JSONObject buildJson(InterstitialReportInfo p_BaseJsonModel, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // A field is written only when it differs from its default: 0 for numbers, or null or ""
        // for strings. For example, status 0 and type 2 give an object with only the type key.
        if (p_BaseJsonModel.status != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 184), p_BaseJsonModel.status);
        }
        if (p_BaseJsonModel.type != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 30), p_BaseJsonModel.type);
        }
        if (p_BaseJsonModel.loadDataTime != 0L) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 76), p_BaseJsonModel.loadDataTime);
        }
        if (p_BaseJsonModel.renderDuration != 0L) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 96), p_BaseJsonModel.renderDuration);
        }
        if (p_BaseJsonModel.renderType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 20), p_BaseJsonModel.renderType);
        }
        if (p_BaseJsonModel.expectedRenderType != 0) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 33), p_BaseJsonModel.expectedRenderType);
        }
        if (p_BaseJsonModel.materialType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 65), p_BaseJsonModel.materialType);
        }
        if (p_BaseJsonModel.downloadDuration != 0L) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 166), p_BaseJsonModel.downloadDuration);
        }
        if (p_BaseJsonModel.downloadType != 0) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 84), p_BaseJsonModel.downloadType);
        }
        if (p_BaseJsonModel.downloadSize != 0L) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 243), p_BaseJsonModel.downloadSize);
        }
        if (p_BaseJsonModel.creativeId != 0L) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 155), p_BaseJsonModel.creativeId);
        }
        // The null test comes first because calling equals on a null videoUrl would throw
        // NullPointerException.
        if (p_BaseJsonModel.videoUrl != null && !p_BaseJsonModel.videoUrl.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 160), p_BaseJsonModel.videoUrl);
        }
        if (p_BaseJsonModel.videoDuration != 0L) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 197), p_BaseJsonModel.videoDuration);
        }
        if (p_BaseJsonModel.playStartedDuration != 0L) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 128), p_BaseJsonModel.playStartedDuration);
        }
        if (p_BaseJsonModel.abParams != null && !p_BaseJsonModel.abParams.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 188), p_BaseJsonModel.abParams);
        }
        if (p_BaseJsonModel.actionType != 0L) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 80), p_BaseJsonModel.actionType);
        }
        if (p_BaseJsonModel.callbackType != 0L) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 187), p_BaseJsonModel.callbackType);
        }
        if (p_BaseJsonModel.clickSceneType != 0L) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 252), p_BaseJsonModel.clickSceneType);
        }
        if (p_BaseJsonModel.itemClickType != 0L) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 219), p_BaseJsonModel.itemClickType);
        }
        // -0.0 compares equal to 0.0, so a negative zero is dropped too.
        if (p_BaseJsonModel.visiblePercent != 0.0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 158), p_BaseJsonModel.visiblePercent);
        }
        // The return value is the caller's object when one was passed in, not a copy, so the
        // caller sees these additions in it.
        return object;
    }
}
