/*
 * Maps a URLPackage's page number and identity string to and from a JSONObject. The public
 * JsonParser methods cast the model and delegate to private static helpers. Reading stores 0 or ""
 * for missing entries. Writing leaves out a zero page and a null or empty identity, so both read
 * back as those same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class UrlPackageParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((URLPackage) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((URLPackage) model, json);
    }

    private static void fromJson(URLPackage urlp, JSONObject json) {
        if (json == null) {
            return;
        }
        urlp.page = json.optInt(ORIM.decrypt(new byte[]{}, 59));
        // optString returns "" for a missing entry. A JSON null comes back as the text "null",
        // which the next check clears.
        urlp.identity = json.optString(StringDecoder.decode(new byte[]{}, 188));
        if (JSONObject.NULL.toString().equals(urlp.identity)) {
            urlp.identity = "";
        }
    }

    private static JSONObject toJson(URLPackage urlp, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A page of 0 writes nothing, and optInt on the missing entry restores 0.
        if (urlp.page != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 184), urlp.page);
        }
        if (urlp.identity != null && !urlp.identity.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 81), urlp.identity);
        }
        return json;
    }
}
