/*
 * Copies the fields of an AdLog.AdLogInfo to and from a JSONObject whose keys are produced at run
 * time by StringDecoder.decode and ORIM.decrypt. parseJson and toJson only cast the model and hand
 * it to readFields or writeFields, so a model of any other type fails with a ClassCastException.
 * Reading fills every field, with absent ints becoming 0, absent booleans false and absent strings
 * "". Writing leaves out any field at one of those defaults, except pageType, which is always
 * written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdLogInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdLog.AdLogInfo) jsonModel, json);
    }

    /**
     * A null JSON object returns at once and leaves the model as it was. Otherwise every field is
     * overwritten, even when its key is absent.
     */
    private static void readFields(AdLog.AdLogInfo adLogInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adLogInfo.actionType = json.optInt(StringDecoder.decode(new byte[]{}, 244));
        adLogInfo.templateId = json.optString(StringDecoder.decode(new byte[]{}, 25));
        // optString in org.json turns a JSON null into the four-letter text "null". This check
        // maps that text back to "", so a null value and a missing key both end as "". A real
        // string value "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(adLogInfo.templateId)) {
            adLogInfo.templateId = "";
        }
        adLogInfo.templateUrl = json.optString(StringDecoder.decode(new byte[]{}, 255));
        if (JSONObject.NULL.toString().equals(adLogInfo.templateUrl)) {
            adLogInfo.templateUrl = "";
        }
        adLogInfo.pageUrl = json.optString(ORIM.decrypt(new byte[]{}, 155));
        if (JSONObject.NULL.toString().equals(adLogInfo.pageUrl)) {
            adLogInfo.pageUrl = "";
        }
        adLogInfo.extraData = json.optString(StringDecoder.decode(new byte[]{}, 156));
        if (JSONObject.NULL.toString().equals(adLogInfo.extraData)) {
            adLogInfo.extraData = "";
        }
        // Unlike the other ints, pageType does not fall back to 0 when its key is missing or not
        // numeric. Its default is parsed at run time from a decoded string with new Integer, which
        // throws NumberFormatException if that string is not a decimal integer.
        adLogInfo.pageType = json.optInt(ORIM.decrypt(new byte[]{}, 252), new Integer(ORIM.decrypt(new byte[]{}, 64)).intValue());
        adLogInfo.elementType = json.optInt(ORIM.decrypt(new byte[]{}, 47));
        adLogInfo.elementId = json.optInt(ORIM.decrypt(new byte[]{}, 221));
        adLogInfo.position = json.optInt(StringDecoder.decode(new byte[]{}, 85));
        adLogInfo.duration = json.optInt(StringDecoder.decode(new byte[]{}, 161));
        // optBoolean gives false for a missing key, so only an explicit true sets isFinal.
        adLogInfo.isFinal = json.optBoolean(StringDecoder.decode(new byte[]{}, 221));
        adLogInfo.message = json.optString(StringDecoder.decode(new byte[]{}, 146));
        if (JSONObject.NULL.toString().equals(adLogInfo.message)) {
            adLogInfo.message = "";
        }
        adLogInfo.count = json.optInt(StringDecoder.decode(new byte[]{}, 179));
        adLogInfo.interval = json.optInt(ORIM.decrypt(new byte[]{}, 88));
        adLogInfo.flag = json.optInt(ORIM.decrypt(new byte[]{}, 165));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdLog.AdLogInfo) jsonModel, json);
    }

    /**
     * Writes into the given object and returns that same object, so keys already in it that are
     * not rewritten survive. A null argument gets a fresh JSONObject instead. Each numeric field
     * is skipped at 0, each boolean at false and each string when null or empty. A model read from
     * an empty JSON object therefore writes only pageType.
     */
    private static JSONObject writeFields(AdLog.AdLogInfo adLogInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (adLogInfo.actionType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 85), adLogInfo.actionType);
        }
        String templateId = adLogInfo.templateId;
        // Testing for null before equals("") keeps a null field from throwing a
        // NullPointerException; null and "" are both omitted.
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 57), adLogInfo.templateId);
        }
        String templateUrl = adLogInfo.templateUrl;
        if (templateUrl != null && !templateUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 68), adLogInfo.templateUrl);
        }
        String pageUrl = adLogInfo.pageUrl;
        if (pageUrl != null && !pageUrl.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 154), adLogInfo.pageUrl);
        }
        String extraData = adLogInfo.extraData;
        if (extraData != null && !extraData.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 231), adLogInfo.extraData);
        }
        // pageType is written unconditionally, so a value of 0 still appears in the output.
        JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 38), adLogInfo.pageType);
        if (adLogInfo.elementType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 85), adLogInfo.elementType);
        }
        if (adLogInfo.elementId != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 168), adLogInfo.elementId);
        }
        if (adLogInfo.position != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 241), adLogInfo.position);
        }
        if (adLogInfo.duration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 223), adLogInfo.duration);
        }
        // Only true is written; false is expressed by the key's absence, which optBoolean in
        // readFields turns back into false.
        if (adLogInfo.isFinal) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 172), adLogInfo.isFinal);
        }
        String message = adLogInfo.message;
        if (message != null && !message.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 11), adLogInfo.message);
        }
        if (adLogInfo.count != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 0), adLogInfo.count);
        }
        if (adLogInfo.interval != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 153), adLogInfo.interval);
        }
        if (adLogInfo.flag != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 84), adLogInfo.flag);
        }
        return json;
    }
}
