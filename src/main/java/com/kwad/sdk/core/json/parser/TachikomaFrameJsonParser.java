/*
 * Reads and writes the integer frameType of a TachikomaFrameInfo as JSON. parseJson and toJson
 * cast the model to that type and call private static helpers, which parse in place and serialize
 * into a given or new object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaFrameInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TachikomaFrameJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        fromJson((TachikomaFrameInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJson((TachikomaFrameInfo) model, object);
    }

    private static void fromJson(TachikomaFrameInfo frameInfo, JSONObject object) {
        if (object == null) {
            // A null object leaves frameType as it was.
            return;
        }
        // optInt returns 0 for a missing or non-numeric entry, so 0 stands for "no frame type".
        frameInfo.frameType = object.optInt(StringDecoder.decode(new byte[]{}, 159));
    }

    private static JSONObject toJson(TachikomaFrameInfo frameInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }

        // A frameType of 0 adds nothing, so the result may be the unchanged input object.
        if (frameInfo.frameType != 0) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 19), frameInfo.frameType);
        }

        return object;
    }
}
