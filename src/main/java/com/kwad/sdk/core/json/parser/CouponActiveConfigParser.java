/*
 * Copies a coupon-activity configuration between SdkConfigData.CouponActiveConfig and a
 * JSONObject, in both directions. parseJson and toJson cast the generic JsonModel to that type and
 * hand it to parseConfig or buildJson. parseConfig reads the scalar fields directly and passes the
 * three nested objects to their own parseJson. buildJson writes only scalars that are not at their
 * default and passes the nested models to JsonUtils.putJsonModel. Each JSON key is produced at
 * call time by ORIM.decrypt or StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class CouponActiveConfigParser implements JsonParser {

    /**
     * Fills the given model in place; a null json returns before any field is touched, so the
     * model keeps whatever values it already held.
     */
    private static void parseConfig(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is absent or its value cannot be read as a number, so a
        // missing duration and an explicit 0 end up the same.
        couponActiveConfig.popUpShowTimeSeconds = json.optInt(ORIM.decrypt(new byte[]{}, 2));
        couponActiveConfig.title = json.optString(ORIM.decrypt(new byte[]{}, 6));
        // optString yields the text "null" for a JSON null; keep an empty string instead
        if ((JSONObject.NULL.toString().equals(couponActiveConfig.title))) {
            couponActiveConfig.title = "";
        }
        couponActiveConfig.secondTitle = json.optString(ORIM.decrypt(new byte[]{}, 60));
        if ((JSONObject.NULL.toString().equals(couponActiveConfig.secondTitle))) {
            couponActiveConfig.secondTitle = "";
        }
        couponActiveConfig.bottomTitle = json.optString(ORIM.decrypt(new byte[]{}, 169));
        if ((JSONObject.NULL.toString().equals(couponActiveConfig.bottomTitle))) {
            couponActiveConfig.bottomTitle = "";
        }
        couponActiveConfig.videoThreshold = json.optInt(ORIM.decrypt(new byte[]{}, 179));
        couponActiveConfig.videoSeconds = json.optInt(StringDecoder.decode(new byte[]{}, 13));
        // Each nested model is a new instance attached to the config before it parses. After a
        // call with non-null json these three fields are therefore never null, even when the
        // nested object is absent and optJSONObject hands null to parseJson.
        TemplateConfig templateConfig = new TemplateConfig();
        couponActiveConfig.couponOpenConfig = templateConfig;
        templateConfig.parseJson(json.optJSONObject(ORIM.decrypt(new byte[]{}, 225)));
        TemplateConfig templateConfig2 = new TemplateConfig();
        couponActiveConfig.couponInfoConfig = templateConfig2;
        templateConfig2.parseJson(json.optJSONObject(ORIM.decrypt(new byte[]{}, 180)));
        ActivityInfo activityInfo = new ActivityInfo();
        couponActiveConfig.activityInfo = activityInfo;
        activityInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 190)));
    }

    /**
     * Writes into the caller's object and returns that same instance, or a new one when json is
     * null.
     */
    private static JSONObject buildJson(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int popUpShowTimeSeconds = couponActiveConfig.popUpShowTimeSeconds;
        // Zero ints and null or empty strings are left out; for example popUpShowTimeSeconds 0
        // writes no key, and parsing that output later reads 0 back through optInt's default.
        if (popUpShowTimeSeconds != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 167), popUpShowTimeSeconds);
        }
        String title = couponActiveConfig.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 40), couponActiveConfig.title);
        }
        String secondTitle = couponActiveConfig.secondTitle;
        if (secondTitle != null && !secondTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 223), couponActiveConfig.secondTitle);
        }
        String bottomTitle = couponActiveConfig.bottomTitle;
        if (bottomTitle != null && !bottomTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 170), couponActiveConfig.bottomTitle);
        }
        int videoThreshold = couponActiveConfig.videoThreshold;
        if (videoThreshold != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 60), videoThreshold);
        }
        int videoSeconds = couponActiveConfig.videoSeconds;
        if (videoSeconds != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 225), videoSeconds);
        }
        // Nested models are handed over with no emptiness check; how a null model is stored is
        // decided inside JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(json, ORIM.decrypt(new byte[]{}, 24), couponActiveConfig.couponOpenConfig);
        JsonUtils.putJsonModel(json, ORIM.decrypt(new byte[]{}, 89), couponActiveConfig.couponInfoConfig);
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 96), couponActiveConfig.activityInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast fails with ClassCastException for any model other than CouponActiveConfig.
        parseConfig((SdkConfigData.CouponActiveConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((SdkConfigData.CouponActiveConfig) model, json);
    }
}
