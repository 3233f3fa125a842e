/*
 * Reads and writes the fields of an ABParams model through a JSONObject; parseJson and toJson only
 * cast the model and hand off to two private helpers. Reading takes five values with org.json's
 * opt getters, so absent keys become 0 or empty text. Writing emits a key only when its value
 * differs from those defaults, so default fields leave no trace in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ABParamsJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel dest, JSONObject object) {
        // The cast throws ClassCastException if dest is any other JsonModel type.
        parseFields((ABParams) dest,object);

    }

    @Override
    public final JSONObject toJson(JsonModel src, JSONObject object) {
        return writeFields((ABParams) src, object);
    }

    private static void parseFields(ABParams abParams, JSONObject object) {
        // A null object leaves every field of abParams as it was instead of resetting it.
        if (object == null) return;
        abParams.videoBlackAreaClick = object.optInt(ORIM.decrypt(new byte[]{}, 31));
        abParams.videoBlackAreaNewStyle = object.optInt(StringDecoder.decode(new byte[]{}, 79));
        abParams.drawActionBarTimes = object.optString(ORIM.decrypt(new byte[]{}, 166));
        // optString gives a JSON null as the text "null", which is mapped back to empty; a real
        // string "null" is emptied the same way.
        if (JSONObject.NULL.toString().equals(abParams.drawActionBarTimes)) {
            abParams.drawActionBarTimes = "";
        }
        abParams.showVideoAtH5 = object.optInt(StringDecoder.decode(new byte[]{}, 211));
        abParams.playableStyle = object.optInt(ORIM.decrypt(new byte[]{}, 42));
    }

    private static JSONObject writeFields(ABParams abParams, JSONObject object) {
        // With no object passed, a new one is created and returned; otherwise the caller's object
        // is filled in place, keeping any keys it already had.
        if (object == null) {
            object = new JSONObject();
        }
        if (abParams.videoBlackAreaClick != 0) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 102), abParams.videoBlackAreaClick);
        }
        if (abParams.videoBlackAreaNewStyle != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 168), abParams.videoBlackAreaNewStyle);
        }
        String str = abParams.drawActionBarTimes;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 39), abParams.drawActionBarTimes);
        }
        if (abParams.showVideoAtH5 != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 182), abParams.showVideoAtH5);
        }
        if (abParams.playableStyle != 0) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 42), abParams.playableStyle);
        }
        return object;
    }
}
