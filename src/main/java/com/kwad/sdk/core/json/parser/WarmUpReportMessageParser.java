/*
 * Converts a WarmUpReportMessage to and from JSON. It holds a download status, a resource type, a
 * resource key, a URL, local and config item strings and a free disk amount. parseJson and toJson
 * cast the generic model and call static readJson and writeJson. Reading uses optInt, optString
 * and optLong, so missing numbers become 0 and missing strings become "". The one exception is the
 * download status, which falls back to a decoded default. Writing drops zero numbers and null or
 * empty strings, but writes the download status unconditionally.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.resourceCache.model.WarmUpReportMessage;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class WarmUpReportMessageParser implements com.kwad.sdk.core.JsonParser {
    public WarmUpReportMessageParser() {
    }

    /**
     * A null object leaves every field of the message unchanged.
     */
    private static void readJson(WarmUpReportMessage warmUpReportMessage, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The fallback is an Integer built from a decoded string, so that string must parse as a
        // decimal int. The argument is evaluated on every call, even when the key is present, so a
        // non-numeric result throws NumberFormatException before optInt runs.
        warmUpReportMessage.downloadStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 209), new Integer(ORIM.decrypt(new byte[]{}, 72)).intValue());
        // optInt gives 0 when the key is absent or not numeric, and it truncates a fractional
        // number toward zero.
        warmUpReportMessage.resourceType = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 133));
        warmUpReportMessage.resourceKey = jsonObject.optString(ORIM.decrypt(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.resourceKey)) {
            warmUpReportMessage.resourceKey = "";
        }
        warmUpReportMessage.url = jsonObject.optString(ORIM.decrypt(new byte[]{}, 144));
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.url)) {
            warmUpReportMessage.url = "";
        }
        warmUpReportMessage.localItems = jsonObject.optString(StringDecoder.decode(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.localItems)) {
            warmUpReportMessage.localItems = "";
        }
        warmUpReportMessage.configItems = jsonObject.optString(StringDecoder.decode(new byte[]{}, 31));
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.configItems)) {
            warmUpReportMessage.configItems = "";
        }
        // optLong yields 0 for an absent key, so a stored 0 and a missing entry read the same.
        warmUpReportMessage.freeDisk = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 20));
    }

    /**
     * Fills the given object in place, or a new one when null is passed, and returns it.
     */
    private static JSONObject writeJson(WarmUpReportMessage warmUpReportMessage, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // No guard here, so the status is emitted even when it is 0, unlike resourceType and
        // freeDisk below.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 197), warmUpReportMessage.downloadStatus);
        if (warmUpReportMessage.resourceType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 180), warmUpReportMessage.resourceType);
        }
        String resourceKey = warmUpReportMessage.resourceKey;
        if (resourceKey != null && !resourceKey.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 54), warmUpReportMessage.resourceKey);
        }
        String url = warmUpReportMessage.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 37), warmUpReportMessage.url);
        }
        String localItems = warmUpReportMessage.localItems;
        if (localItems != null && !localItems.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 83), warmUpReportMessage.localItems);
        }
        String configItems = warmUpReportMessage.configItems;
        if (configItems != null && !configItems.equals("")) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 252), warmUpReportMessage.configItems);
        }
        // A freeDisk of 0 is omitted, which matches the 0 that optLong returns on read for the
        // absent key.
        if (warmUpReportMessage.freeDisk != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 189), warmUpReportMessage.freeDisk);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readJson((WarmUpReportMessage) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeJson((WarmUpReportMessage) jsonModel, jsonObject);
    }
}
