/*
 * Reads and writes the single text field of an ExposeTagInfo through a JSONObject; parseJson and
 * toJson cast the model and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import org.json.JSONObject;

public final class ExposeTagInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdStyleInfo.ExposeTagInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdStyleInfo.ExposeTagInfo) model, json);
    }

    private static void parseFields(AdStyleInfo.ExposeTagInfo exposeTagInfo, JSONObject json) {
        if (json != null) {
            exposeTagInfo.text = json.optString(ORIM.decode(new byte[]{}, 170));
            // A JSON null and the literal string "null" both become "", the same result as a
            // missing key.
            if (JSONObject.NULL.toString().equals(exposeTagInfo.text)) {
                exposeTagInfo.text = "";
            }
        }
    }

    private static JSONObject writeFields(AdStyleInfo.ExposeTagInfo exposeTagInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty text adds nothing, so a newly created result stays an empty object.
        if (!(exposeTagInfo.text == null || exposeTagInfo.text.equals(""))) {
            JsonUtils.putValue(json, ORIM.decode(new byte[]{}, 6), exposeTagInfo.text);
        }
        return json;
    }
}
