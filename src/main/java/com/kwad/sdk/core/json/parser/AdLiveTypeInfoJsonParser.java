/*
 * Reads and writes the single int field actionbarCardType of AdInfo.AdLiveTypeInfo through a
 * JSONObject, with the JsonParser methods handing off to two private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdLiveTypeInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel dest, JSONObject object) {
        parseFields((AdInfo.AdLiveTypeInfo) dest,object);

    }

    @Override
    public final JSONObject toJson(JsonModel src, JSONObject object) {
        return writeFields((AdInfo.AdLiveTypeInfo) src, object);
    }

    private static void parseFields(AdInfo.AdLiveTypeInfo adLiveTypeInfo, JSONObject object) {
        if (object == null) return;
        // optInt yields 0 when the key is absent or not numeric; a null object skips this and
        // keeps the old value.
        adLiveTypeInfo.actionbarCardType = object.optInt(ORIM.decrypt(new byte[]{}, 182));
    }

    private static JSONObject writeFields(AdInfo.AdLiveTypeInfo adLiveTypeInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Zero is left out, so a field parsed from a missing key and a field never set both write
        // an object without this key.
        if (adLiveTypeInfo.actionbarCardType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 161), adLiveTypeInfo.actionbarCardType);
        }
        return object;
    }
}
