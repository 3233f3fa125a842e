/*
 * Maps the splash display settings of AdInfo.AdSplashInfo between the object's fields and a
 * JSONObject, as the d_2 handler for that type. The public a and b cast the incoming b_2 and hand
 * it to private helpers: a copies JSON values into the existing object, and b copies fields into a
 * JSON object and returns it. Each key comes from an ORIM.decrypt or StringDecoder.decode call at
 * its use.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.z;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes the fields of {@link AdInfo.AdSplashInfo} from and to JSON.
 */
public final class aq implements d_2 {

    /**
     * A b_2 that is not an AdSplashInfo makes the cast throw ClassCastException.
     */
    @Override
    public final void a(b_2 json, JSONObject jsonObject) {
        a((AdInfo.AdSplashInfo) json, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 json, JSONObject object) {
        return b((AdInfo.AdSplashInfo) json, object);
    }

    private static void a(AdInfo.AdSplashInfo adSplashInfo, JSONObject jsonObject) {
        // A null source leaves every field of adSplashInfo as it was rather than resetting it.
        if (jsonObject == null) {
            return;
        }
        // The fallback for a missing key is decoded text parsed by new Integer, so non-numeric
        // text throws NumberFormatException; mute and the other reads with a second argument work
        // the same way.
        adSplashInfo.logoPosition = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 98), new Integer(StringDecoder.decode(new byte[]{}, 23)).intValue());
        adSplashInfo.mute = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 254), new Integer(StringDecoder.decode(new byte[]{}, 151)).intValue());
        adSplashInfo.skipType = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 223));
        adSplashInfo.skipTips = jsonObject.optString(ORIM.decrypt(new byte[]{}, 209));
        // optString returns the text null for a JSON null, so that text becomes an empty string,
        // as with the two URLs below.
        if (JSONObject.NULL.toString().equals(adSplashInfo.skipTips)) {
            adSplashInfo.skipTips = "";
        }
        adSplashInfo.speakerMuteIconUrl = jsonObject.optString(ORIM.decrypt(new byte[]{}, 190));
        if (JSONObject.NULL.toString().equals(adSplashInfo.speakerMuteIconUrl)) {
            adSplashInfo.speakerMuteIconUrl = "";
        }
        adSplashInfo.speakerIconUrl = jsonObject.optString(ORIM.decrypt(new byte[]{}, 52));
        if (JSONObject.NULL.toString().equals(adSplashInfo.speakerIconUrl)) {
            adSplashInfo.speakerIconUrl = "";
        }
        adSplashInfo.imageDisplaySecond = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 205), new Integer(ORIM.decrypt(new byte[]{}, 16)).intValue());
        adSplashInfo.videoDisplaySecond = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 173), new Integer(ORIM.decrypt(new byte[]{}, 198)).intValue());
        // Reads without a fallback yield 0 when the key is absent or not numeric.
        adSplashInfo.countdownShow = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 181));
        adSplashInfo.fullScreenClickSwitch = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 142));
        adSplashInfo.skipButtonPosition = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 133));
        adSplashInfo.splashShowClickButtonSwitch = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 141), new Integer(StringDecoder.decode(new byte[]{}, 13)).intValue());
        adSplashInfo.skipSecond = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 92));
        adSplashInfo.impressionStatisticalChangeSwitch = jsonObject.optBoolean(ORIM.decrypt(new byte[]{}, 69));
        // optDouble gives NaN, not 0, when the key is missing.
        adSplashInfo.impressionLimitSize = jsonObject.optDouble(ORIM.decrypt(new byte[]{}, 73));
        // A fresh CutRuleInfo always replaces the old one; optJSONObject passes null to parseJson
        // when the key is absent or is not an object.
        adSplashInfo.cutRuleInfo = new AdInfo.CutRuleInfo();
        adSplashInfo.cutRuleInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 78)));
    }

    private static JSONObject b(AdInfo.AdSplashInfo adSplashInfo, JSONObject jsonObject) {
        // Without a target a new JSONObject is made, so the caller can either merge into an
        // existing object or take the returned one.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 161), adSplashInfo.logoPosition);
        z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 8), adSplashInfo.mute);
        // Fields are skipped while they equal 0, so reading the output back yields the same 0
        // through optInt's default.
        if (adSplashInfo.skipType != 0) {
            z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 162), adSplashInfo.skipType);
        }
        String skipTips = adSplashInfo.skipTips;
        if (skipTips != null && !skipTips.equals("")) {
            z.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 179), adSplashInfo.skipTips);
        }
        String speakerMuteIconUrl = adSplashInfo.speakerMuteIconUrl;
        if (speakerMuteIconUrl != null && !speakerMuteIconUrl.equals("")) {
            z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 224), adSplashInfo.speakerMuteIconUrl);
        }
        String speakerIconUrl = adSplashInfo.speakerIconUrl;
        if (speakerIconUrl != null && !speakerIconUrl.equals("")) {
            z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 251), adSplashInfo.speakerIconUrl);
        }
        // Like logoPosition and mute, these display times are written unconditionally; leaving
        // them out would make the reader fall back to its decoded default instead of the stored
        // value.
        z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 62), adSplashInfo.imageDisplaySecond);
        z.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 129), adSplashInfo.videoDisplaySecond);
        if (adSplashInfo.countdownShow != 0) {
            z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 207), adSplashInfo.countdownShow);
        }
        if (adSplashInfo.fullScreenClickSwitch != 0) {
            z.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 162), adSplashInfo.fullScreenClickSwitch);
        }
        if (adSplashInfo.skipButtonPosition != 0) {
            z.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 238), adSplashInfo.skipButtonPosition);
        }
        z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 79), adSplashInfo.splashShowClickButtonSwitch);
        if (adSplashInfo.skipSecond != 0) {
            z.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 81), adSplashInfo.skipSecond);
        }
        if (adSplashInfo.impressionStatisticalChangeSwitch) {
            z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 227), adSplashInfo.impressionStatisticalChangeSwitch);
        }
        double impressionLimitSize = adSplashInfo.impressionLimitSize;
        if (impressionLimitSize != 0.0d) {
            z.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 87), adSplashInfo.impressionLimitSize);
        }
        // The nested cut rule goes through z.a instead of putValue, with the CutRuleInfo object
        // passed as is.
        z.a(jsonObject, ORIM.decrypt(new byte[]{}, 116), adSplashInfo.cutRuleInfo);
        return jsonObject;
    }
}
