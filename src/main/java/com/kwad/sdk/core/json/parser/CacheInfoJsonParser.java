/*
 * Converts a CacheInfo model to and from a JSONObject through the JsonParser interface, with keys
 * produced by StringDecoder.decode and ORIM.decrypt. The public methods cast the model and
 * delegate to private helpers. Reading uses opt getters, so absent keys give defaults. Writing
 * skips fields that are zero, null or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.cache.model.CacheInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class CacheInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((CacheInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((CacheInfo) jsonModel, jSONObject);
    }

    /**
     * A null object leaves the model unchanged. The three long fields use optLong, so a missing or
     * non-numeric value reads as 0.
     */
    private static void readFromJson(CacheInfo cacheInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            cacheInfo.cacheUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 218));
            if (JSONObject.NULL.toString().equals(cacheInfo.cacheUrl)) {
                cacheInfo.cacheUrl = "";
            }
            // optLong coerces a double by truncation, so a stored 12.9 becomes 12.
            cacheInfo.cacheSize = jSONObject.optLong(ORIM.decrypt(new byte[]{}, 44));
            cacheInfo.createTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 218));
            cacheInfo.expireTime = jSONObject.optLong(ORIM.decrypt(new byte[]{}, 151));
            cacheInfo.cachePath = jSONObject.optString(ORIM.decrypt(new byte[]{}, 137));
            if (JSONObject.NULL.toString().equals(cacheInfo.cachePath)) {
                cacheInfo.cachePath = "";
            }
        }
    }

    /**
     * Creates the target object when none is passed, and returns whichever object it wrote into.
     */
    private static JSONObject writeToJson(CacheInfo cacheInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (!(cacheInfo.cacheUrl == null || cacheInfo.cacheUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 66), cacheInfo.cacheUrl);
        }
        // Sizes and times of 0 are omitted, so a zero value and a missing key read back alike.
        if (cacheInfo.cacheSize != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 178), cacheInfo.cacheSize);
        }
        if (cacheInfo.createTime != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 227), cacheInfo.createTime);
        }
        if (cacheInfo.expireTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 254), cacheInfo.expireTime);
        }
        if (!(cacheInfo.cachePath == null || cacheInfo.cachePath.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 108), cacheInfo.cachePath);
        }
        return jSONObject;
    }
}
