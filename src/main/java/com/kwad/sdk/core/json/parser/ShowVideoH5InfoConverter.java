/*
 * Converts an AdInfo.AdShowVideoH5Info model to and from a JSONObject for the JsonParser
 * interface, covering one page-type integer and three booleans. Reading yields zero or false for
 * any absent key. Writing leaves out each field that holds zero or false and returns the filled
 * object, creating one when the caller passes null.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ShowVideoH5InfoConverter
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel json, JSONObject jsonObject) {
        readShowVideoH5Info((AdInfo.AdShowVideoH5Info) json, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject jsonObject) {
        return writeShowVideoH5Info((AdInfo.AdShowVideoH5Info) json, jsonObject);
    }

    private static void readShowVideoH5Info(AdInfo.AdShowVideoH5Info jsonModel, JSONObject jsonObject) {
        // A null object leaves the model unchanged.
        if (jsonObject == null) {
            return;
        }
        jsonModel.showPageType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 135));
        // Each of the three flags reads as false when its key is missing.
        jsonModel.videoAutoLoopAtH5 = jsonObject.optBoolean(ORIM.decrypt(new byte[]{}, 210));
        jsonModel.videoMutedAtH5 = jsonObject.optBoolean(ORIM.decrypt(new byte[]{}, 156));
        jsonModel.videoClickAtH5 = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 96));
    }

    private static JSONObject writeShowVideoH5Info(AdInfo.AdShowVideoH5Info jsonModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Default values are skipped, so an all-default model produces an empty new object, or
        // leaves a passed-in object unchanged.
        if (jsonModel.showPageType != 0) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 211), jsonModel.showPageType);
        }
        if (jsonModel.videoAutoLoopAtH5) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 41), jsonModel.videoAutoLoopAtH5);
        }
        if (jsonModel.videoMutedAtH5) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 39), jsonModel.videoMutedAtH5);
        }
        if (jsonModel.videoClickAtH5) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 216), jsonModel.videoClickAtH5);
        }
        return jsonObject;
    }
}
