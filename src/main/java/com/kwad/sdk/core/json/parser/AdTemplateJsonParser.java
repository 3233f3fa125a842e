/*
 * Converts a CardExtraData, made of an embedded AdTemplate plus two string fields, to and from
 * JSON. Reading replaces the template with a freshly parsed one. Writing skips strings that are
 * null or empty, so they read back as empty strings.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.data.card.CardExtraData;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdTemplateJsonParser implements JsonParser{

    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        // The model is cast to CardExtraData, not AdTemplate; any other type throws
        // ClassCastException.
        readAdTemplateData((CardExtraData) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeAdTemplateData((CardExtraData) jsonmodel, jsonobject);
    }

    private static void readAdTemplateData(CardExtraData cardextradata, JSONObject jsonobject){
        if(jsonobject == null)
            return;
        // A new AdTemplate is built on every read and parses the sub-object, or receives null when
        // the key is missing or is not an object.
        cardextradata.adTemplate = new AdTemplate();
        cardextradata.adTemplate.parseJson(jsonobject.optJSONObject(ORIM.decrypt(new byte[0], 90)));
        cardextradata.cardId = jsonobject.optString(ORIM.decrypt(new byte[0], 242));
        // A JSON null comes back from optString as the text null and is normalised to an empty
        // string; extra gets the same treatment below.
        if (JSONObject.NULL.toString().equals(cardextradata.cardId)) {
            cardextradata.cardId = "";
        }
        cardextradata.extra = jsonobject.optString(StringDecoder.decode(new byte[0], 204));
        if (JSONObject.NULL.toString().equals(cardextradata.extra)) {
            cardextradata.extra = "";
        }

        return;
    }

    private static JSONObject writeAdTemplateData(CardExtraData cardextradata, JSONObject jsonobject){
        // An object passed in is filled and returned; otherwise a new one is created.
        if(jsonobject == null)
            jsonobject = new JSONObject();
        JsonUtils.putJsonModel(jsonobject, ORIM.decrypt(new byte[0], 127), cardextradata.adTemplate);
        if (cardextradata.cardId != null && !cardextradata.cardId.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[0], 41), cardextradata.cardId);
        }
        if (cardextradata.extra != null && !cardextradata.extra.equals("")) {
            JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 193), cardextradata.extra);
        }
        return jsonobject;
    }
}
