/*
 * Copies the fields of a video report result model to and from a JSONObject. parseJson and toJson
 * each cast the generic model to VideoReport.ResultInfo and hand it to a private static reader or
 * writer, so any other model type fails with a ClassCastException. Every JSON key comes from a
 * StringDecoder.decode or StringDecryptor.decrypt call made on each use, not from a literal. The
 * reader fills fields with org.json defaults when keys are absent, and the writer leaves out
 * fields that hold those same zero or empty values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.StringDecryptor;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdResultParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseAdResult((com.kwad.components.core.video.report.VideoReport.ResultInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildAdResultJson((com.kwad.components.core.video.report.VideoReport.ResultInfo) jsonModel, jsonObject);
    }

    private static void parseAdResult(com.kwad.components.core.video.report.VideoReport.ResultInfo resultInfo, JSONObject jsonObject) {
        // A null object leaves every field of the model as it was, rather than resetting the
        // fields to defaults.
        if (jsonObject != null) {
            resultInfo.code = jsonObject.optInt(StringDecoder.decode(new byte[0], 234));
            resultInfo.msg = jsonObject.optString(StringDecoder.decode(new byte[0], 170));
            // optString returns the text "null" for a JSON null, so that text becomes an empty
            // string here, and so does a real string value "null".
            if (JSONObject.NULL.toString().equals(resultInfo.msg)) {
                resultInfo.msg = "";
            }
            resultInfo.videoUrl = jsonObject.optString(StringDecoder.decode(new byte[0], 17));
            if (JSONObject.NULL.toString().equals(resultInfo.videoUrl)) {
                resultInfo.videoUrl = "";
            }
            // optLong gives 0 for a missing key, and the writer treats 0 as unset, so an absent id
            // and a zero id are stored alike.
            resultInfo.llsid = jsonObject.optLong(StringDecoder.decode(new byte[0], 87));
            resultInfo.creativeId = jsonObject.optLong(StringDecryptor.decrypt(new byte[0], 108));
            resultInfo.contentId = jsonObject.optLong(StringDecryptor.decrypt(new byte[0], 160));
            resultInfo.extraInfo = jsonObject.optString(StringDecoder.decode(new byte[0], 150));
            if (JSONObject.NULL.toString().equals(resultInfo.extraInfo)) {
                resultInfo.extraInfo = "";
            }
            resultInfo.type = jsonObject.optInt(StringDecoder.decode(new byte[0], 9));
        }
    }

    private static JSONObject buildAdResultJson(com.kwad.components.core.video.report.VideoReport.ResultInfo resultInfo, JSONObject jsonObject) {
        // Fields are added to the caller's object when one is given, so keys already in it stay
        // unless a key written here replaces them; null gets a fresh object.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero numbers and null or empty strings are skipped. For example, a result with code 0,
        // msg "ok" and llsid 5 yields entries only for msg and llsid.
        if (resultInfo.code != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[0], 158), resultInfo.code);
        }
        if (resultInfo.msg != null && !resultInfo.msg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 97), resultInfo.msg);
        }
        if (resultInfo.videoUrl != null && !resultInfo.videoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[0], 209), resultInfo.videoUrl);
        }
        if (resultInfo.llsid != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 162), resultInfo.llsid);
        }
        if (resultInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[0], 182), resultInfo.creativeId);
        }
        if (resultInfo.contentId != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[0], 13), resultInfo.contentId);
        }
        if (resultInfo.extraInfo != null && !resultInfo.extraInfo.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 204), resultInfo.extraInfo);
        }
        if (resultInfo.type != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 187), resultInfo.type);
        }
        return jsonObject;
    }
}
