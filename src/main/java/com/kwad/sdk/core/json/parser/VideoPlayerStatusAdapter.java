/*
 * Maps a VideoPlayerStatus to and from a JSONObject through its player type and behavior ints. The
 * public interface methods cast the JsonModel to VideoPlayerStatus and delegate to the private
 * static helpers. Reading fills both fields, and writing omits the type when it is 0 but always
 * emits the behavior.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class VideoPlayerStatusAdapter implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFromJson((VideoPlayerStatus) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((VideoPlayerStatus) jsonModel, jsonObject);
    }

    private static void parseFromJson(VideoPlayerStatus videoPlayerStatus,
                                      JSONObject jsonObject) {
        // A null source leaves both fields unchanged.
        if (jsonObject == null) {
            return;
        }
        videoPlayerStatus.mVideoPlayerType = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 61));
        // The fallback is computed on every call, before optInt runs, by parsing a decoded string
        // with new Integer. If that string is not an integer, NumberFormatException is thrown even
        // when the key is present.
        videoPlayerStatus.mVideoPlayerBehavior = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 241), new Integer(StringDecoder.decrypt(new byte[]{}, 185)).intValue());
    }

    private static JSONObject toJson(VideoPlayerStatus videoPlayerStatus,
                                     JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (videoPlayerStatus.mVideoPlayerType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt(new byte[]{}, 210), videoPlayerStatus.mVideoPlayerType);
        }
        // Unlike the type, the behavior is written even when it is 0.
        JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 25), videoPlayerStatus.mVideoPlayerBehavior);
        return jsonObject;
    }
}
