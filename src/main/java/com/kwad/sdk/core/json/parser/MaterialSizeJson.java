/*
 * Reads and writes the width and height of AdInfo.MaterialSize as JSON integers. Parsing with a
 * null object leaves the model untouched. Writing skips any dimension equal to zero. Zero
 * therefore means "unset" on both sides, because optInt also returns 0 for a missing key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class MaterialSizeJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdInfo.MaterialSize) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.MaterialSize) model, json);
    }

    private static void parseFields(AdInfo.MaterialSize materialSize, JSONObject json) {
        if (json == null) {
            return;
        }
        // Missing keys and values that cannot be converted to int both read as 0, the same value
        // that toJson treats as absent.
        materialSize.width = json.optInt(ORIM.decrypt(new byte[0], 179));
        materialSize.height = json.optInt(StringDecoder.decode(new byte[0], 56));
    }

    private static JSONObject toJson(AdInfo.MaterialSize materialSize, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        int width = materialSize.width;
        // Each dimension is written only when it is non-zero. For example, width 0 and height 720
        // produce a single height entry.
        if (width != 0) {
            JsonHelper.putValue(result, StringDecoder.decode(new byte[0], 82), width);
        }
        int height = materialSize.height;
        if (height != 0) {
            JsonHelper.putValue(result, StringDecoder.decode(new byte[0], 194), height);
        }
        return result;
    }
}
