/*
 * Maps a PhotoInfo.VideoInfo model to and from a JSONObject: three strings, the duration, the
 * size, the pixel width and height, and four ratio values. parseJson and toJson cast the model and
 * delegate to private static helpers, and keys come from StringDecoder and StringDecryptor calls.
 * The reader leaves a null object alone and otherwise overwrites every listed field. The writer
 * skips zero or empty values, except the width and height ratios, which it always writes.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.StringDecryptor;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class PhotoVideoInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseVideoInfo((PhotoInfo.VideoInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildVideoInfoJson((PhotoInfo.VideoInfo) jsonModel, jsonObject);
    }

    private static void parseVideoInfo(PhotoInfo.VideoInfo videoInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            videoInfo.videoUrl = jsonObject.optString(StringDecoder.decode(new byte[0], 71));
            // optString returns "null" for a JSON null, so that text, as well as a real "null"
            // string, is stored as an empty string.
            if (JSONObject.NULL.toString().equals(videoInfo.videoUrl)) {
                videoInfo.videoUrl = "";
            }
            videoInfo.manifest = jsonObject.optString(StringDecryptor.decrypt(new byte[0], 164));
            if (JSONObject.NULL.toString().equals(videoInfo.manifest)) {
                videoInfo.manifest = "";
            }
            videoInfo.firstFrame = jsonObject.optString(StringDecoder.decode(new byte[0], 105));
            if (JSONObject.NULL.toString().equals(videoInfo.firstFrame)) {
                videoInfo.firstFrame = "";
            }
            videoInfo.duration = jsonObject.optLong(StringDecryptor.decrypt(new byte[0], 54));
            // optInt and optLong give 0 for a missing key, the value the writer treats as unset.
            videoInfo.size = jsonObject.optInt(StringDecryptor.decrypt(new byte[0], 206));
            videoInfo.width = jsonObject.optInt(StringDecoder.decode(new byte[0], 205));
            videoInfo.height = jsonObject.optInt(StringDecryptor.decrypt(new byte[0], 56));
            // optDouble without a fallback yields NaN when the key is missing, so leftRatio and
            // topRatio read NaN rather than 0 in that case.
            videoInfo.leftRatio = jsonObject.optDouble(StringDecryptor.decrypt(new byte[0], 88));
            videoInfo.topRatio = jsonObject.optDouble(StringDecoder.decode(new byte[0], 242));
            // The fallback for a missing width or height ratio is parsed by the Double constructor
            // from a decoded string. That string is built and parsed on every call, even when the
            // key is present, and the constructor throws NumberFormatException if the text is not
            // a number.
            videoInfo.widthRatio = jsonObject.optDouble(StringDecoder.decode(new byte[0], 43), new Double(StringDecryptor.decrypt(new byte[0], 215)).doubleValue());
            videoInfo.heightRatio = jsonObject.optDouble(StringDecoder.decode(new byte[0], 42), new Double(StringDecryptor.decrypt(new byte[0], 161)).doubleValue());
        }
    }

    private static JSONObject buildVideoInfoJson(PhotoInfo.VideoInfo videoInfo, JSONObject jsonObject) {
        // Fields are added to the caller's object when one is given; null gets a new object.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (videoInfo.videoUrl != null && !videoInfo.videoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 134), videoInfo.videoUrl);
        }
        if (videoInfo.manifest != null && !videoInfo.manifest.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[0], 28), videoInfo.manifest);
        }
        if (videoInfo.firstFrame != null && !videoInfo.firstFrame.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 136), videoInfo.firstFrame);
        }
        if (videoInfo.duration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 12), videoInfo.duration);
        }
        if (videoInfo.size != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[0], 231), videoInfo.size);
        }
        if (videoInfo.width != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[0], 223), videoInfo.width);
        }
        if (videoInfo.height != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[0], 1), videoInfo.height);
        }
        // NaN compares unequal to 0.0d, so a ratio read as NaN from a missing key passes this test
        // and is handed to putValue.
        if (videoInfo.leftRatio != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[0], 157), videoInfo.leftRatio);
        }
        if (videoInfo.topRatio != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[0], 189), videoInfo.topRatio);
        }
        // The width and height ratios have no zero check, so they are written even when they are
        // 0.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 221), videoInfo.widthRatio);
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[0], 48), videoInfo.heightRatio);
        return jsonObject;
    }
}
