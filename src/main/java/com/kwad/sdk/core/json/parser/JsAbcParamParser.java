package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.JsAbcParam;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class JsAbcParamParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel p_BaseJsonModel, JSONObject object) {
        parseFields((JsAbcParam) p_BaseJsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel p_BaseJsonModel, JSONObject object) {
        return buildJson((JsAbcParam) p_BaseJsonModel, object);
    }

    private static void parseFields(JsAbcParam p_BaseJsonModel, JSONObject object) {
        if (object == null) {
            return;
        }
        // A missing key gives "", and a JSON null arrives as the text "null", which the check
        // below also maps to "".
        p_BaseJsonModel.value = object.optString(StringDecoder.decode(new byte[]{}, 158));
        if (JSONObject.NULL.toString().equals(p_BaseJsonModel.value)) {
            p_BaseJsonModel.value = "";
        }
    }

    private static JSONObject buildJson(JsAbcParam p_BaseJsonModel, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // value is written only when it is non-null and non-empty, so an empty value produces an
        // object with no key for it.
        if (p_BaseJsonModel.value != null && !p_BaseJsonModel.value.equals("")) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 142), p_BaseJsonModel.value);
        }
        return object;
    }
}
