/*
 * Moves a VideoReport.PlayInfo model between its fields and a JSONObject: the start, load and end
 * times, the duration, the play state, the video url, the ad identifiers, the extra info, the ad
 * style and the type. parseJson and toJson cast the model and delegate to private static helpers.
 * Every key is produced by a StringDecoder or StringDecryptor call. Parsing a null object does
 * nothing; otherwise every field is overwritten, with 0 or an empty string for missing keys.
 * Writing adds only non-zero numbers and non-empty strings, either to the given object or to a new
 * one when that object is null.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.StringDecryptor;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class VideoAdInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseVideoAdInfo((com.kwad.components.core.video.report.VideoReport.PlayInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildVideoAdInfoJson((com.kwad.components.core.video.report.VideoReport.PlayInfo) jsonModel, jsonObject);
    }

    private static void parseVideoAdInfo(com.kwad.components.core.video.report.VideoReport.PlayInfo playInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // The timing fields use optLong, so a missing key reads as 0, which the writer later
            // treats as unset.
            playInfo.startTime = jsonObject.optLong(StringDecoder.decode(new byte[0], 16));
            playInfo.loadTime = jsonObject.optLong(StringDecryptor.decrypt(new byte[0], 210));
            playInfo.endTime = jsonObject.optLong(StringDecoder.decode(new byte[0], 203));
            playInfo.videoDuration = jsonObject.optLong(StringDecryptor.decrypt(new byte[0], 15));
            playInfo.playState = jsonObject.optInt(StringDecoder.decode(new byte[0], 197));
            playInfo.videoUrl = jsonObject.optString(StringDecoder.decode(new byte[0], 159));
            // optString turns a JSON null into the text "null", so that text is replaced by an
            // empty string, and the same happens for extraInfo below.
            if (JSONObject.NULL.toString().equals(playInfo.videoUrl)) {
                playInfo.videoUrl = "";
            }
            playInfo.llsid = jsonObject.optLong(StringDecryptor.decrypt(new byte[0], 203));
            playInfo.creativeId = jsonObject.optLong(StringDecoder.decode(new byte[0], 168));
            playInfo.contentId = jsonObject.optLong(StringDecoder.decode(new byte[0], 166));
            playInfo.extraInfo = jsonObject.optString(StringDecoder.decode(new byte[0], 196));
            if (JSONObject.NULL.toString().equals(playInfo.extraInfo)) {
                playInfo.extraInfo = "";
            }
            // adStyle and type default to 0 when their keys are absent.
            playInfo.adStyle = jsonObject.optInt(StringDecryptor.decrypt(new byte[0], 59));
            playInfo.type = jsonObject.optInt(StringDecryptor.decrypt(new byte[0], 101));
        }
    }

    private static JSONObject buildVideoAdInfoJson(com.kwad.components.core.video.report.VideoReport.PlayInfo playInfo, JSONObject jsonObject) {
        // Reusing the caller's object means the entries below are added on top of whatever it
        // already holds.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero time counts as unset. For example, a PlayInfo with startTime 0 and loadTime 1200
        // gets an entry only for the load time.
        if (playInfo.startTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 168), playInfo.startTime);
        }
        if (playInfo.loadTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[0], 248), playInfo.loadTime);
        }
        if (playInfo.endTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[0], 193), playInfo.endTime);
        }
        if (playInfo.videoDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[0], 18), playInfo.videoDuration);
        }
        if (playInfo.playState != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[0], 27), playInfo.playState);
        }
        // A null or empty url is skipped, including one that was read from a JSON null.
        if (playInfo.videoUrl != null && !playInfo.videoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 148), playInfo.videoUrl);
        }
        if (playInfo.llsid != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 165), playInfo.llsid);
        }
        if (playInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 152), playInfo.creativeId);
        }
        if (playInfo.contentId != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[0], 78), playInfo.contentId);
        }
        if (playInfo.extraInfo != null && !playInfo.extraInfo.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 102), playInfo.extraInfo);
        }
        // A zero ad style or type is left out, like the other numeric fields.
        if (playInfo.adStyle != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 21), playInfo.adStyle);
        }
        if (playInfo.type != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[0], 51), playInfo.type);
        }
        // The returned object is the one passed in, or the new one created above.
        return jsonObject;
    }
}
