package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaDataParam;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TachikomaDataParamParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel p_BaseJsonModel, JSONObject object) {
        parseFields((TachikomaDataParam) p_BaseJsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel p_BaseJsonModel, JSONObject object) {
        return buildJson((TachikomaDataParam) p_BaseJsonModel, object);
    }

    private static void parseFields(TachikomaDataParam p_BaseJsonModel, JSONObject object) {
        if (object == null) {
            return;
        }
        // With a null object the model keeps its current data. A missing key gives "", and a JSON
        // null gives the text "null", which the next check maps to "".
        p_BaseJsonModel.data = object.optString(StringDecoder.decode(new byte[]{}, 244));
        if (JSONObject.NULL.toString().equals(p_BaseJsonModel.data)) {
            p_BaseJsonModel.data = "";
        }
    }

    private static JSONObject buildJson(TachikomaDataParam p_BaseJsonModel, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // A null or empty data adds no key, and any value the caller's object already had under
        // that key stays in place.
        if (p_BaseJsonModel.data != null && !p_BaseJsonModel.data.equals("")) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 84), p_BaseJsonModel.data);
        }
        return object;
    }
}
