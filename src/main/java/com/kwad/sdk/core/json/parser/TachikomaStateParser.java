/*
 * Reads and writes the single int state of a TachikomaShowHandler.ShowParams as one JSONObject
 * key, through casting parseJson and toJson wrappers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.TachikomaShowHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TachikomaStateParser implements JsonParser {
    private static void readFields(TachikomaShowHandler.ShowParams showParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value gives 0, and a null json returns early and leaves the
        // state unchanged.
        showParams.state = json.optInt(StringDecoder.decode(new byte[]{}, 35));
    }

    private static JSONObject writeFields(TachikomaShowHandler.ShowParams showParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int state = showParams.state;
        // State 0 is omitted from the output, and it still reads back as 0 through optInt's
        // default.
        if (state != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 55), state);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((TachikomaShowHandler.ShowParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((TachikomaShowHandler.ShowParams) model, json);
    }
}
