/*
 * Converts a blocked-thread info model, made of two strings and two flags, to and from JSON. The
 * interface methods cast the model and pass it to static helpers. These read with opt* defaults
 * and write only non-empty strings and true flags.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class BlockInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((BlockInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((BlockInfo) jsonModel, jSONObject);
    }

    private static void parseFields(BlockInfo blockInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        blockInfo.threadName = jSONObject.optString(ORIM.decrypt(new byte[]{},
                255));
        // A JSON null comes back from optString as the text "null", so it is mapped to the empty
        // string an absent key also yields.
        if (JSONObject.NULL.toString().equals(blockInfo.threadName)) {
            blockInfo.threadName = "";
        }
        blockInfo.errorMsg = jSONObject.optString(StringDecoder.decode(new byte[]{}, 161));
        if (JSONObject.NULL.toString().equals(blockInfo.errorMsg)) {
            blockInfo.errorMsg = "";
        }
        // optBoolean gives false when the key is absent or its value cannot be read as a boolean.
        blockInfo.isForeground = jSONObject.optBoolean(ORIM.decrypt(new byte[]{},
                35));
        blockInfo.isSystemApp = jSONObject.optBoolean(ORIM.decrypt(new byte[]{},
                190));
    }

    private static JSONObject buildJson(BlockInfo blockInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = blockInfo.threadName;
        // Null and empty strings are both skipped, so neither produces a key.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 97), blockInfo.threadName);
        }
        String str2 = blockInfo.errorMsg;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 175), blockInfo.errorMsg);
        }
        // Only true is written; false gets no key, the same as the parse default.
        if (blockInfo.isForeground) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 182), blockInfo.isForeground);
        }
        if (blockInfo.isSystemApp) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 92), blockInfo.isSystemApp);
        }
        return jSONObject;
    }
}
