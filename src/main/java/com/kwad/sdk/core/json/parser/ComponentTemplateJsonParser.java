/*
 * Carries the single pageId long of an AdMatrixInfo.ComponentTemplateInfo between the model and a
 * JSONObject. parseJson and toJson cast the model and call the private static helpers, which read
 * in place and write into a given or new object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ComponentTemplateJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        fromJson((AdMatrixInfo.ComponentTemplateInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJson((AdMatrixInfo.ComponentTemplateInfo) model, object);
    }

    private static void fromJson(AdMatrixInfo.ComponentTemplateInfo templateInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        // A missing or non-numeric value leaves pageId at 0, because optLong supplies 0.
        templateInfo.pageId = object.optLong(StringDecoder.decode(new byte[]{}, 199));
    }

    private static JSONObject toJson(AdMatrixInfo.ComponentTemplateInfo templateInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }

        // When pageId is 0 nothing is added, so the returned object may be empty.
        if (templateInfo.pageId != 0L) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 180), templateInfo.pageId);
        }

        return object;
    }
}
