/*
 * Converts an AdMatrixInfo.ActionBarInfoNew to and from a JSONObject, covering its maxTimeOut and
 * cardType numbers. parseJson and toJson cast the generic model and pass it to private static
 * helpers. Reading fills the model in place. Writing fills the object passed in, or a new one when
 * it is null, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ActionBarInfoNewJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        // A model of any other type fails here with ClassCastException before any field is read.
        fromJson((AdMatrixInfo.ActionBarInfoNew) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJson((AdMatrixInfo.ActionBarInfoNew) model, object);
    }

    private static void fromJson(AdMatrixInfo.ActionBarInfoNew actionBarInfo, JSONObject object) {
        // A null object leaves every field with the value it already had; nothing is reset.
        if (object == null) {
            return;
        }
        // optLong gives 0 when the key is absent or not numeric, so a partial object yields 0
        // rather than an exception.
        actionBarInfo.maxTimeOut = object.optLong(StringDecoder.decode(new byte[]{}, 95));
        actionBarInfo.cardType = object.optInt(StringDecoder.decode(new byte[]{}, 197));
    }

    private static JSONObject toJson(AdMatrixInfo.ActionBarInfoNew actionBarInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }

        // Zero values are skipped, so maxTimeOut 0 and cardType 3 produce an object holding only
        // the cardType entry.
        if (actionBarInfo.maxTimeOut != 0L) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 177), actionBarInfo.maxTimeOut);
        }
        if (actionBarInfo.cardType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 158), actionBarInfo.cardType);
        }

        return object;
    }
}
