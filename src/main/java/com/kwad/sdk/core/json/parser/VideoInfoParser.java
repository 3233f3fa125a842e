/*
 * Maps the two string fields of a VideoInfo, the URL and the extra info, to and from a JSONObject
 * for the JsonParser interface. parseJson and toJson cast the model to VideoInfo and delegate to
 * static helpers that keep no state. Each field is read with optString, so a missing key gives "".
 * A value of "null" is cleared to "" as well. On write, null or empty fields are skipped, and a
 * read of that output brings them back as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.video.data.VideoInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class VideoInfoParser implements JsonParser {
    public VideoInfoParser() {
    }

    /**
     * A null object assigns nothing, so both fields keep their previous values.
     */
    private static void readJson(VideoInfo videoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        videoInfo.mVideoUrl = jsonObject.optString(ORIM.decrypt(new byte[]{}, 136));
        if (JSONObject.NULL.toString().equals(videoInfo.mVideoUrl)) {
            videoInfo.mVideoUrl = "";
        }
        videoInfo.mExtraInfo = jsonObject.optString(ORIM.decrypt(new byte[]{}, 201));
        if (JSONObject.NULL.toString().equals(videoInfo.mExtraInfo)) {
            videoInfo.mExtraInfo = "";
        }
    }

    /**
     * Writes into the passed object when there is one. Keys it already holds that are not set here
     * remain in the result.
     */
    private static JSONObject writeJson(VideoInfo videoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String videoUrl = videoInfo.mVideoUrl;
        // A null URL and an empty one are both omitted, so they cannot be told apart once written.
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 51), videoInfo.mVideoUrl);
        }
        String extraInfo = videoInfo.mExtraInfo;
        if (extraInfo != null && !extraInfo.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 236), videoInfo.mExtraInfo);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readJson((VideoInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeJson((VideoInfo) jsonModel, jsonObject);
    }
}
