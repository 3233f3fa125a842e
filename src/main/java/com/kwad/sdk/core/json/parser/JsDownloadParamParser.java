package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.JsDownloadParam;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class JsDownloadParamParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel p_BaseJsonModel, JSONObject object) {
        parseFields((JsDownloadParam) p_BaseJsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel p_BaseJsonModel, JSONObject object) {
        return buildJson((JsDownloadParam) p_BaseJsonModel, object);
    }

    private static void parseFields(JsDownloadParam p_BaseJsonModel, JSONObject object) {
        if (object == null) {
            return;
        }
        // optDouble yields NaN when the key is missing or not numeric, while optInt and optLong
        // below yield 0. rate is read the same way as progress.
        p_BaseJsonModel.progress = object.optDouble(ORIM.decrypt(new byte[]{}, 193));
        p_BaseJsonModel.status = object.optInt(StringDecoder.decode(new byte[]{}, 67));
        p_BaseJsonModel.totalBytes = object.optLong(ORIM.decrypt(new byte[]{}, 243));
        p_BaseJsonModel.soFarBytes = object.optLong(ORIM.decrypt(new byte[]{}, 114));
        p_BaseJsonModel.rate = object.optDouble(ORIM.decrypt(new byte[]{}, 230));
    }

    private static JSONObject buildJson(JsDownloadParam p_BaseJsonModel, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // A progress of 0.0 or -0.0 adds no key. For example, progress 0.5 with status 0 writes
        // only the progress key.
        if (p_BaseJsonModel.progress != 0.0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 153), p_BaseJsonModel.progress);
        }
        if (p_BaseJsonModel.status != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 137), p_BaseJsonModel.status);
        }
        if (p_BaseJsonModel.totalBytes != 0L) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 183), p_BaseJsonModel.totalBytes);
        }
        if (p_BaseJsonModel.soFarBytes != 0L) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 99), p_BaseJsonModel.soFarBytes);
        }
        if (p_BaseJsonModel.rate != 0.0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 241), p_BaseJsonModel.rate);
        }
        return object;
    }
}
