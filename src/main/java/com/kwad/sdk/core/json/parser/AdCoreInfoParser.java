/*
 * Copies the fields of an AdCoreInfo model to and from a JSONObject. parseJson reads each field
 * with the opt accessors, so absent keys fall back to defaults instead of throwing. toJson writes
 * the fields back, skipping zero or false values except timeout and requestCount, which are always
 * written. Both entry points cast the generic model to AdCoreInfo, so passing any other JsonModel
 * type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdCoreInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdCoreInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseAdCoreInfo((AdCoreInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildAdCoreInfo((AdCoreInfo) jsonModel, json);
    }

    private static void parseAdCoreInfo(AdCoreInfo coreInfo, JSONObject json) {
        // A null source leaves every field of the model as it was rather than resetting it.
        if (json == null) {
            return;
        }
        // optLong and optInt give 0 when a key is absent or its value cannot be read as a number,
        // and optBoolean gives false.
        coreInfo.posId = json.optLong(StringDecoder.decode(new byte[]{}, 17));
        coreInfo.adNum = json.optInt(ORIM.decrypt(new byte[]{}, 181));
        coreInfo.enabled = json.optBoolean(ORIM.decrypt(new byte[]{}, 223));
        // fallback values are stored as encoded numeric strings
        coreInfo.timeout = json.optLong(StringDecoder.decode(new byte[]{}, 214), new Long(StringDecoder.decode(new byte[]{}, 54)).longValue());
        coreInfo.adStyle = json.optInt(ORIM.decrypt(new byte[]{}, 71));
        // An absent or non-numeric requestCount takes the parsed fallback rather than 0, and new
        // Integer throws NumberFormatException on non-numeric text.
        coreInfo.requestCount = json.optInt(StringDecoder.decode(new byte[]{}, 86), new Integer(ORIM.decrypt(new byte[]{}, 74)).intValue());
    }

    private static JSONObject buildAdCoreInfo(AdCoreInfo coreInfo, JSONObject json) {
        // With a null target a new object is built; otherwise keys are added to the caller's
        // object, which is also the return value.
        if (json == null) {
            json = new JSONObject();
        }
        long posId = coreInfo.posId;
        // Zero counts as unset, so a posId of 0 is left out of the output rather than written.
        if (posId != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 163), posId);
        }
        int adNum = coreInfo.adNum;
        if (adNum != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 47), adNum);
        }
        boolean enabled = coreInfo.enabled;
        if (enabled) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 184), enabled);
        }
        // timeout is written unconditionally, so even 0 appears; on parsing, an absent key takes
        // the fallback rather than 0.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 233), coreInfo.timeout);
        int adStyle = coreInfo.adStyle;
        if (adStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 169), adStyle);
        }
        JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 84), coreInfo.requestCount);
        return json;
    }
}
