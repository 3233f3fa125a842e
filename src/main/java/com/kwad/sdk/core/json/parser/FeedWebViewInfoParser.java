/*
 * Maps a FeedWebViewInfo to and from a JSONObject: three string fields, a long duration in
 * milliseconds and an int time type. The public JsonParser methods cast the JsonModel and delegate
 * to private static overloads. toJson writes only non-default values, which parseJson reads back
 * through the opt* defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class FeedWebViewInfoParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((FeedWebViewInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((FeedWebViewInfo) model, json);
    }

    /**
     * Returns without touching info for a null json. Otherwise each field is overwritten, and
     * absent keys give "" or 0.
     */
    private static void parseJson(FeedWebViewInfo info, JSONObject json) {
        if (json == null)
            return;
        info.event = json.optString(StringDecoder.decode(new byte[]{}, 103));
        // A JSON null comes back from optString as the text "null"; resetting it to "" keeps
        // toJson from writing it out as a string.
        if (JSONObject.NULL.toString().equals(info.event))
            info.event = "";
        info.url = json.optString(StringDecoder.decode(new byte[]{}, 243));
        if (JSONObject.NULL.toString().equals(info.url))
            info.url = "";
        info.sceneId = json.optString(StringDecoder.decode(new byte[]{}, 121));
        if (JSONObject.NULL.toString().equals(info.sceneId))
            info.sceneId = "";
        info.durationMs = json.optLong(ORIM.decrypt(new byte[]{}, 163));
        info.timeType = json.optInt(ORIM.decrypt(new byte[]{}, 51));
    }

    /**
     * Strings are written only when non-null and non-empty, and numbers only when non-zero. A
     * fresh JSONObject is created when json is null.
     */
    private static JSONObject toJson(FeedWebViewInfo info, JSONObject json) {
        if (json == null)
            json = new JSONObject();
        if ((info.event != null) && (!info.event.equals("")))
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 223), info.event);
        if ((info.url != null) && (!info.url.equals("")))
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 231), info.url);
        if ((info.sceneId != null) && (!info.sceneId.equals("")))
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 136), info.sceneId);
        if (info.durationMs != 0L)
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 21), info.durationMs);
        if (info.timeType != 0)
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 92), info.timeType);
        return json;
    }
}
