/*
 * Reads and writes the pageId and endPageId longs of an AdMatrixInfo.ComponentParam as JSON. The
 * interface methods cast the model and delegate to static helpers. Parsing mutates the model.
 * Serializing adds entries to the caller's object, or to a fresh one when none is given, and
 * returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ComponentParamJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        fromJson((AdMatrixInfo.ComponentParam) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJson((AdMatrixInfo.ComponentParam) model, object);
    }

    private static void fromJson(AdMatrixInfo.ComponentParam componentParam, JSONObject object) {
        // Returning here leaves both ids unchanged rather than zeroing them.
        if (object == null) {
            return;
        }
        // optLong yields 0 for an absent key, so 0 doubles as "no page".
        componentParam.pageId = object.optLong(ORIM.decrypt(new byte[]{}, 175));
        componentParam.endPageId = object.optLong(ORIM.decrypt(new byte[]{}, 216));
    }

    private static JSONObject toJson(AdMatrixInfo.ComponentParam componentParam, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }

        // An id of 0 is treated as unset and omitted; pageId 12 with endPageId 0 writes a single
        // entry.
        if (componentParam.pageId != 0L) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 217), componentParam.pageId);
        }
        if (componentParam.endPageId != 0L) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 116), componentParam.endPageId);
        }

        return object;
    }
}
