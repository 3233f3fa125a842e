/*
 * Maps an ad style configuration model to and from a JSON object. parseJson fills an
 * AdInfo.AdStyleConfInfo field by field from the object's keys, and toJson writes the same fields
 * back, creating the object when none is given. Two nested models, the video H5 info and the
 * native ad info, are rebuilt on every read and each parses its own sub-object. Writing skips most
 * scalar fields whose value is zero or false, because the reader's matching defaults restore them.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdStyleConfJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        // The model must be an AdInfo.AdStyleConfInfo; any other JsonModel makes this cast throw
        // ClassCastException.
        readStyleConfInfo((AdInfo.AdStyleConfInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeStyleConfInfo((AdInfo.AdStyleConfInfo) jsonmodel, jsonobject);
    }

    private static void readStyleConfInfo(AdInfo.AdStyleConfInfo adstyleconfinfo, JSONObject jsonobject){
        // A null object leaves the model untouched, including its nested models, rather than
        // resetting any field.
        if(jsonobject == (null))
            return;
        // A missing key falls back to a default that is parsed from a string on every call.
        // Arguments are evaluated before optInt runs, so that text must be a valid integer or new
        // Integer throws NumberFormatException even when the key is present.
        adstyleconfinfo.fullScreenSkipShowTime = jsonobject.optInt(ORIM.decrypt(new byte[0], 105), (new Integer(ORIM.decrypt(new byte[0], 103))).intValue());
        adstyleconfinfo.rewardSkipConfirmSwitch = jsonobject.optInt(ORIM.decrypt(new byte[0], 116), (new Integer(ORIM.decrypt(new byte[0], 168))).intValue());
        // The long, boolean and most int fields below take the library's zero or false default
        // when their key is absent or cannot be converted.
        adstyleconfinfo.closeDelaySeconds = jsonobject.optLong(StringDecoder.decode(new byte[0], 41));
        adstyleconfinfo.playableCloseSeconds = jsonobject.optLong(ORIM.decrypt(new byte[0], 175));
        adstyleconfinfo.rewardVideoInteractSwitch = jsonobject.optBoolean(StringDecoder.decode(new byte[0], 236));
        // A fresh nested model replaces any earlier one on each read. optJSONObject yields null
        // when the key is missing or is not an object, and that null is passed straight to the
        // nested parser.
        adstyleconfinfo.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
        adstyleconfinfo.adShowVideoH5Info.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte[0], 243)));
        adstyleconfinfo.adPushSwitch = jsonobject.optBoolean(ORIM.decrypt(new byte[0], 239));
        adstyleconfinfo.adPushShowAfterTime = jsonobject.optInt(StringDecoder.decode(new byte[0], 100));
        adstyleconfinfo.adPushIntervalTime = jsonobject.optInt(StringDecoder.decode(new byte[0], 197), (new Integer(StringDecoder.decode(new byte[0], 57))).intValue());
        adstyleconfinfo.nativeAdInfo = new AdInfo.NativeAdInfo();
        adstyleconfinfo.nativeAdInfo.parseJson(jsonobject.optJSONObject(ORIM.decrypt(new byte[0], 110)));
        adstyleconfinfo.useNativeForOuterLiveAd = jsonobject.optBoolean(StringDecoder.decode(new byte[0], 98));
        adstyleconfinfo.adPushDownloadJumpType = jsonobject.optInt(StringDecoder.decode(new byte[0], 34));
        adstyleconfinfo.actionBarType = jsonobject.optInt(ORIM.decrypt(new byte[0], 237));
        adstyleconfinfo.endCardType = jsonobject.optInt(StringDecoder.decode(new byte[0], 204));
        adstyleconfinfo.confirmCardType = jsonobject.optInt(StringDecoder.decode(new byte[0], 229));
        adstyleconfinfo.innerAdType = jsonobject.optInt(StringDecoder.decode(new byte[0], 169));

        return;
    }

    private static JSONObject writeStyleConfInfo(AdInfo.AdStyleConfInfo adstyleconfinfo, JSONObject jsonobject) {
        // Callers may pass an existing object to merge into; the fields are put into it and that
        // same object is returned.
        if (jsonobject == null)
            jsonobject = new JSONObject();
        // This field and the next, like the push interval below, are written unconditionally
        // because the reader gives them a non-zero default. If they were omitted when zero, a
        // round trip would turn a stored 0 into that default.
        JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 156), adstyleconfinfo.fullScreenSkipShowTime);
        JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 12), adstyleconfinfo.rewardSkipConfirmSwitch);
        // A zero value is left out because optLong returns 0 for a missing key. For example, a
        // closeDelaySeconds of 0 is not written and still reads back as 0.
        if (adstyleconfinfo.closeDelaySeconds != 0L) {
            JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 51), adstyleconfinfo.closeDelaySeconds);
        }
        if (adstyleconfinfo.playableCloseSeconds != 0L) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[0], 114), adstyleconfinfo.playableCloseSeconds);
        }
        if (adstyleconfinfo.rewardVideoInteractSwitch) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[0], 234), adstyleconfinfo.rewardVideoInteractSwitch);
        }
        JsonUtils.putJsonModel(jsonobject, ORIM.decrypt(new byte[0], 203), adstyleconfinfo.adShowVideoH5Info);
        if (adstyleconfinfo.adPushSwitch) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[0], 216), adstyleconfinfo.adPushSwitch);
        }
        if (adstyleconfinfo.adPushShowAfterTime != 0) {
            JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 185), adstyleconfinfo.adPushShowAfterTime);
        }
        // Always written, to match the non-zero default it gets on read.
        JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[0], 180), adstyleconfinfo.adPushIntervalTime);
        JsonUtils.putJsonModel(jsonobject, ORIM.decrypt(new byte[0], 59), adstyleconfinfo.nativeAdInfo);
        if (adstyleconfinfo.useNativeForOuterLiveAd) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[0], 253), adstyleconfinfo.useNativeForOuterLiveAd);
        }
        // The int type fields from here on follow the same rule: 0 is omitted and reads back as
        // optInt's default of 0.
        if (adstyleconfinfo.adPushDownloadJumpType != 0)
            JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 63), adstyleconfinfo.adPushDownloadJumpType);
        if (adstyleconfinfo.actionBarType != 0) {
            JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 42), adstyleconfinfo.actionBarType);
        }
        if (adstyleconfinfo.endCardType != 0) {
            JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 217), adstyleconfinfo.endCardType);
        }
        if (adstyleconfinfo.confirmCardType != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[0], 45), adstyleconfinfo.confirmCardType);
        }
        if (adstyleconfinfo.innerAdType != 0) {
            JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 174), adstyleconfinfo.innerAdType);
        }
        return jsonobject;
    }

}
