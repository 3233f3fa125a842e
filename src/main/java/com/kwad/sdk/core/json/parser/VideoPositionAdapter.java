/*
 * Maps a WebCardVideoPositionHandler.VideoPosition to and from a JSONObject. It covers four double
 * ratio fields and five int fields: margins, size and border radius. The public interface methods
 * cast the JsonModel and delegate to the private static helpers. Reading assigns every field from
 * its key, and writing emits only the fields that are non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class VideoPositionAdapter implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFromJson((WebCardVideoPositionHandler.VideoPosition) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((WebCardVideoPositionHandler.VideoPosition) jsonModel, jsonObject);
    }

    private static void parseFromJson(WebCardVideoPositionHandler.VideoPosition videoPosition,
                                      JSONObject jsonObject) {
        // A null source leaves all nine fields unchanged.
        if (jsonObject == null) {
            return;
        }
        // optDouble returns NaN, not 0, for an absent or non-numeric key. So a missing ratio
        // becomes NaN, while the int fields below fall back to 0.
        videoPosition.leftMarginRation = jsonObject.optDouble(ORIM.decrypt(new byte[]{}, 105));
        videoPosition.topMarginRation = jsonObject.optDouble(ORIM.decrypt(new byte[]{}, 44));
        videoPosition.widthRation = jsonObject.optDouble(StringDecoder.decrypt(new byte[]{}, 62));
        videoPosition.heightWidthRation = jsonObject.optDouble(ORIM.decrypt(new byte[]{}, 140));
        // optInt truncates a fractional value toward zero, so 12.7 is stored as 12.
        videoPosition.leftMargin = jsonObject.optInt(StringDecoder.decrypt(new byte[]{}, 204));
        videoPosition.topMargin = jsonObject.optInt(StringDecoder.decrypt(new byte[]{}, 240));
        videoPosition.width = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 146));
        videoPosition.height = jsonObject.optInt(StringDecoder.decrypt(new byte[]{}, 13));
        videoPosition.borderRadius = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 205));
    }

    private static JSONObject toJson(WebCardVideoPositionHandler.VideoPosition videoPosition,
                                     JSONObject jsonObject) {
        // A null target gets a fresh object, so the caller must use the return value.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each ratio is written only when it is not exactly 0.0. A position whose nine fields are
        // all zero adds no keys, so it yields an empty new object or leaves a passed-in object
        // unchanged.
        if (videoPosition.leftMarginRation != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt(new byte[]{}, 163), videoPosition.leftMarginRation);
        }
        if (videoPosition.topMarginRation != 0.0d) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 227), videoPosition.topMarginRation);
        }
        if (videoPosition.widthRation != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt(new byte[]{}, 129), videoPosition.widthRation);
        }
        if (videoPosition.heightWidthRation != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt(new byte[]{}, 116), videoPosition.heightWidthRation);
        }
        // The int margins, size and border radius follow the same rule, using an int comparison
        // with 0.
        if (videoPosition.leftMargin != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt(new byte[]{}, 100), videoPosition.leftMargin);
        }
        if (videoPosition.topMargin != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt(new byte[]{}, 152), videoPosition.topMargin);
        }
        if (videoPosition.width != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt(new byte[]{}, 16), videoPosition.width);
        }
        if (videoPosition.height != 0) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 202), videoPosition.height);
        }
        if (videoPosition.borderRadius != 0) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 34), videoPosition.borderRadius);
        }
        return jsonObject;
    }
}
