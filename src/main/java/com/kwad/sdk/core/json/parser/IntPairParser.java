/*
 * Maps an IntPair from the path config to and from JSON as two integers, first and second. The
 * JsonParser methods cast and delegate to a private reader and writer.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class IntPairParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel b_, JSONObject jSONObject) {
        readIntPair((com.kwad.sdk.core.config.item.PathConfigItem.IntPair) b_, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel b_, JSONObject jSONObject) {
        return writeIntPair((com.kwad.sdk.core.config.item.PathConfigItem.IntPair) b_, jSONObject);
    }

    private static void readIntPair(com.kwad.sdk.core.config.item.PathConfigItem.IntPair intPair, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric key yields a fallback parsed from a decoded string with new
        // Integer. That call throws NumberFormatException on non-numeric text and runs even when
        // the key is present.
        intPair.first = jSONObject.optInt(ORIM.decrypt(new byte[0], 111), new Integer(StringDecoder.decode(new byte[0], 48)).intValue());
        intPair.second = jSONObject.optInt(StringDecoder.decode(new byte[0], 92), new Integer(StringDecoder.decode(new byte[0], 47)).intValue());
    }

    private static JSONObject writeIntPair(com.kwad.sdk.core.config.item.PathConfigItem.IntPair intPair, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both values are written unconditionally, zeros included; a null target is replaced by a
        // fresh object that is returned.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 188), intPair.first);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 233), intPair.second);
        return jSONObject;
    }
}
