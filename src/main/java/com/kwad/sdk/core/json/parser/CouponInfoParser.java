/*
 * Converts a CouponInfo model to and from a JSONObject, and every field handled is a string.
 * parseJson casts the JsonModel and calls parseConfig, which reads nine text fields and turns the
 * literal "null" text into an empty string. toJson casts and calls buildJson, which writes back
 * only the fields that are non-null and non-empty. Keys come from ORIM.decrypt or
 * StringDecoder.decode at each call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class CouponInfoParser implements JsonParser {

    /**
     * Mutates the passed model; with a null json nothing is assigned and earlier values stay.
     */
    private static void parseConfig(CouponInfo couponInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns an empty string when the key is missing, so after a non-null json each
        // of these nine fields holds a non-null string.
        couponInfo.displayName = json.optString(ORIM.decrypt(new byte[]{}, 126));
        // optString yields the text "null" for a JSON null; keep an empty string instead
        if ((JSONObject.NULL.toString().equals(couponInfo.displayName))) {
            couponInfo.displayName = "";
        }
        couponInfo.displayTitle = json.optString(ORIM.decrypt(new byte[]{}, 227));
        if ((JSONObject.NULL.toString().equals(couponInfo.displayTitle))) {
            couponInfo.displayTitle = "";
        }
        couponInfo.displayValue = json.optString(ORIM.decrypt(new byte[]{}, 12));
        if ((JSONObject.NULL.toString().equals(couponInfo.displayValue))) {
            couponInfo.displayValue = "";
        }
        couponInfo.displayBase = json.optString(StringDecoder.decode(new byte[]{}, 40));
        if ((JSONObject.NULL.toString().equals(couponInfo.displayBase))) {
            couponInfo.displayBase = "";
        }
        couponInfo.displayType = json.optString(StringDecoder.decode(new byte[]{}, 119));
        if ((JSONObject.NULL.toString().equals(couponInfo.displayType))) {
            couponInfo.displayType = "";
        }
        couponInfo.displayActionWords = json.optString(ORIM.decrypt(new byte[]{}, 80));
        if ((JSONObject.NULL.toString().equals(couponInfo.displayActionWords))) {
            couponInfo.displayActionWords = "";
        }
        couponInfo.displayDiscount = json.optString(ORIM.decrypt(new byte[]{}, 44));
        if ((JSONObject.NULL.toString().equals(couponInfo.displayDiscount))) {
            couponInfo.displayDiscount = "";
        }
        // The fetch times are kept as raw text; no date parsing or range check happens here.
        couponInfo.startFetchTime = json.optString(StringDecoder.decode(new byte[]{}, 213));
        if ((JSONObject.NULL.toString().equals(couponInfo.startFetchTime))) {
            couponInfo.startFetchTime = "";
        }
        couponInfo.endFetchTime = json.optString(StringDecoder.decode(new byte[]{}, 110));
        if ((JSONObject.NULL.toString().equals(couponInfo.endFetchTime))) {
            couponInfo.endFetchTime = "";
        }
    }

    /**
     * Appends into the caller's object when one is given, so keys already present and not written
     * here are kept; a null json starts a fresh object.
     */
    private static JSONObject buildJson(CouponInfo couponInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String displayName = couponInfo.displayName;
        // Empty and null strings are skipped; for example displayType "" produces no key, and
        // parsing that output gives "" again through optString's default.
        if (displayName != null && !displayName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 249), couponInfo.displayName);
        }
        String displayTitle = couponInfo.displayTitle;
        if (displayTitle != null && !displayTitle.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 24), couponInfo.displayTitle);
        }
        String displayValue = couponInfo.displayValue;
        if (displayValue != null && !displayValue.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 68), couponInfo.displayValue);
        }
        String displayBase = couponInfo.displayBase;
        if (displayBase != null && !displayBase.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 131), couponInfo.displayBase);
        }
        String displayType = couponInfo.displayType;
        if (displayType != null && !displayType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 58), couponInfo.displayType);
        }
        String displayActionWords = couponInfo.displayActionWords;
        if (displayActionWords != null && !displayActionWords.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 131), couponInfo.displayActionWords);
        }
        String displayDiscount = couponInfo.displayDiscount;
        if (displayDiscount != null && !displayDiscount.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 226), couponInfo.displayDiscount);
        }
        String startFetchTime = couponInfo.startFetchTime;
        if (startFetchTime != null && !startFetchTime.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 155), couponInfo.startFetchTime);
        }
        String endFetchTime = couponInfo.endFetchTime;
        if (endFetchTime != null && !endFetchTime.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 223), couponInfo.endFetchTime);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Any model that is not a CouponInfo makes this cast throw ClassCastException.
        parseConfig((CouponInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        // The same cast rule applies as in parseJson; the returned object is the one buildJson
        // filled.
        return buildJson((CouponInfo) model, json);
    }
}
