/*
 * Maps the three banner display settings of AdInfo.AdBannerInfo to and from a JSONObject.
 * parseJson and toJson only cast the generic JsonModel to AdInfo.AdBannerInfo, so any other model
 * type throws ClassCastException. They then hand off to readFields or writeFields. Reading fills
 * two ints and a boolean. Writing emits only values that differ from their zero or false default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdBannerInfoJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdInfo.AdBannerInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdInfo.AdBannerInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdInfo.AdBannerInfo adBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 and optBoolean gives false when a key is missing or can't be converted.
        // So an empty object such as {} resets all three fields to their defaults instead of
        // keeping earlier values, while a null object leaves them untouched.
        adBannerInfo.videoSoundType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 206));
        adBannerInfo.videoAutoPlayType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 144));
        adBannerInfo.isSupportCarousel = jSONObject.optBoolean(ORIM.decrypt(new byte[]{}, 237));
    }

    private static JSONObject writeFields(AdInfo.AdBannerInfo adBannerInfo, JSONObject jSONObject) {
        // A null target is replaced by a new object, so callers may pass null and must use the
        // returned object.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A videoSoundType of 0 adds no key, since optInt already yields 0 for a missing key.
        if (adBannerInfo.videoSoundType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 243), adBannerInfo.videoSoundType);
        }
        if (adBannerInfo.videoAutoPlayType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 114), adBannerInfo.videoAutoPlayType);
        }
        if (adBannerInfo.isSupportCarousel) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 41), adBannerInfo.isSupportCarousel);
        }
        return jSONObject;
    }
}
