/*
 * Moves the four string fields of a CommercialInfo between the model and a JSONObject. parseJson
 * and toJson cast the JsonModel and delegate, so only CommercialInfo instances may be passed.
 * Every field is a string, so the reader repeats one pattern throughout and the writer repeats one
 * guard throughout.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class CommercialInfoJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((CommercialInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((CommercialInfo) jsonModel, jSONObject);
    }

    /**
     * Each field is read with optString, which yields "" for a missing key. A JSON null arrives as
     * the text "null", which the checks below turn into "". For example, {name: null} leaves name
     * as "". Fields absent from the object are overwritten with "", not kept.
     */
    private static void readFields(CommercialInfo commercialInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        commercialInfo.name = jSONObject.optString(StringDecoder.decode(new byte[]{}, 50));
        if (JSONObject.NULL.toString().equals(commercialInfo.name)) {
            commercialInfo.name = "";
        }
        commercialInfo.version = jSONObject.optString(StringDecoder.decode(new byte[]{}, 2));
        if (JSONObject.NULL.toString().equals(commercialInfo.version)) {
            commercialInfo.version = "";
        }
        commercialInfo.packageName = jSONObject.optString(ORIM.decrypt(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(commercialInfo.packageName)) {
            commercialInfo.packageName = "";
        }
        commercialInfo.url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 167));
        if (JSONObject.NULL.toString().equals(commercialInfo.url)) {
            commercialInfo.url = "";
        }
    }

    /**
     * Writes into the caller's object when one is given, so existing keys there survive unless a
     * field overwrites them; otherwise a new object is created and returned. Null or empty strings
     * are skipped, so a model read from an empty object writes back as {}.
     */
    private static JSONObject writeFields(CommercialInfo commercialInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (!(commercialInfo.name == null || commercialInfo.name.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 74), commercialInfo.name);
        }
        if (!(commercialInfo.version == null || commercialInfo.version.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 90), commercialInfo.version);
        }
        if (!(commercialInfo.packageName == null || commercialInfo.packageName.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 214), commercialInfo.packageName);
        }
        if (!(commercialInfo.url == null || commercialInfo.url.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 29), commercialInfo.url);
        }
        return jSONObject;
    }
}
