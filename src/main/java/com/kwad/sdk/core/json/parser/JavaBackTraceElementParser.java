package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.JavaBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class JavaBackTraceElementParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel p_BaseJsonModel, JSONObject object) {
        parseFields((JavaBackTraceElement) p_BaseJsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel p_BaseJsonModel, JSONObject object) {
        return buildJson((JavaBackTraceElement) p_BaseJsonModel, object);
    }

    private static void parseFields(JavaBackTraceElement p_BaseJsonModel, JSONObject object) {
        if (object == null) {
            return;
        }
        // A null object leaves the model untouched. A JSON null or a missing key ends up as ""
        // because of the check that follows.
        p_BaseJsonModel.mDeclaringClass = object.optString(StringDecoder.decode(new byte[]{}, 110));
        if (JSONObject.NULL.toString().equals(p_BaseJsonModel.mDeclaringClass)) {
            p_BaseJsonModel.mDeclaringClass = "";
        }
        // optBoolean gives false for a missing key and also accepts the strings "true" and "false"
        // in any letter case.
        p_BaseJsonModel.mIsTitle = object.optBoolean(StringDecoder.decode(new byte[]{}, 25));
        p_BaseJsonModel.mIsCausedBy = object.optBoolean(ORIM.decrypt(new byte[]{}, 60));
        p_BaseJsonModel.mIsNative = object.optBoolean(StringDecoder.decode(new byte[]{}, 129));
    }

    private static JSONObject buildJson(JavaBackTraceElement p_BaseJsonModel, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (p_BaseJsonModel.mDeclaringClass != null && !p_BaseJsonModel.mDeclaringClass.equals("")) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 195), p_BaseJsonModel.mDeclaringClass);
        }
        // Only flags that are true are written. A false flag adds no key, and optBoolean reads the
        // missing key back as false.
        if (p_BaseJsonModel.mIsTitle) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 32), p_BaseJsonModel.mIsTitle);
        }
        if (p_BaseJsonModel.mIsCausedBy) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 16), p_BaseJsonModel.mIsCausedBy);
        }
        if (p_BaseJsonModel.mIsNative) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 191), p_BaseJsonModel.mIsNative);
        }
        return object;
    }
}
