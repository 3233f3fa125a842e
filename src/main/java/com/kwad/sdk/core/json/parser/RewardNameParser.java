/*
 * Carries the single string name of a NameData between the model and a JSONObject, with the public
 * methods casting the model and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.NameHandler.NameData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class RewardNameParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseFields((NameData) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return buildJson((NameData) jsonmodel, jsonobject);
    }

    private static void parseFields(NameData nameData, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        nameData.name = jsonobject.optString(StringDecoder.decode(new byte[0], 70));
        // optString reports a JSON null as the text "null"; mapping that to "" means a null name
        // in the JSON reads as an empty name.
        if (JSONObject.NULL.toString().equals(nameData.name)) {
            nameData.name = "";
        }
    }

    private static JSONObject buildJson(NameData nameData, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // null and "" both leave the key out, and a later parse turns the absent key into "".
        if (nameData.name != null && !nameData.name.equals("")) {
            JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 83), nameData.name);
        }
        return jsonobject;
    }
}
