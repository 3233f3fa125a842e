package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.StatusHandler.JsStatusParam;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class JsStatusParamParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel p_BaseJsonModel, JSONObject object) {
        parseFields((JsStatusParam) p_BaseJsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel p_BaseJsonModel, JSONObject object) {
        return buildJson((JsStatusParam) p_BaseJsonModel, object);
    }

    private static void parseFields(JsStatusParam p_BaseJsonModel, JSONObject object) {
        if (object == null) {
            return;
        }
        // optInt gives 0 when the key is missing or not numeric.
        p_BaseJsonModel.status = object.optInt(StringDecoder.decode(new byte[]{}, 174));
    }

    private static JSONObject buildJson(JsStatusParam p_BaseJsonModel, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // A status of 0 writes nothing, so reading that object back gives 0 again.
        if (p_BaseJsonModel.status != 0) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 109), p_BaseJsonModel.status);
        }
        return object;
    }
}
