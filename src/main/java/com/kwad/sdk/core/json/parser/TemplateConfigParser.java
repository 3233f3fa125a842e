/*
 * Reads and writes the three strings of a web template config: its URL, version and checksum.
 * parseJson copies each string and maps the literal text null to empty. toJson writes each string
 * back only when it is non-null and non-empty, so empty and absent strings both drop out of the
 * output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TemplateConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((TemplateConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((TemplateConfig) model, json);
    }

    private static void readFields(TemplateConfig templateConfig, JSONObject json) {
        // Null input returns early and keeps the previous strings.
        if (json == null) {
            return;
        }
        // optString yields the text "null" for a JSON null; treat it as empty
        templateConfig.h5Url = json.optString(ORIM.decrypt(new byte[]{}, 8));
        // The same null check follows every string read, so a key holding JSON null never leaves
        // the four-letter text in a field; a missing key already reads as an empty string.
        if (JSONObject.NULL.toString().equals(templateConfig.h5Url)) {
            templateConfig.h5Url = "";
        }
        templateConfig.h5Version = json.optString(StringDecoder.decrypt(new byte[]{}, 14));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Version)) {
            templateConfig.h5Version = "";
        }
        templateConfig.h5Checksum = json.optString(StringDecoder.decrypt(new byte[]{}, 70));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Checksum)) {
            templateConfig.h5Checksum = "";
        }
    }

    private static JSONObject writeFields(TemplateConfig templateConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String h5Url = templateConfig.h5Url;
        // Because empty values are skipped, a config read from a JSON null writes nothing for that
        // key, rather than the text null.
        if (h5Url != null && !h5Url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 148), templateConfig.h5Url);
        }
        String h5Version = templateConfig.h5Version;
        if (h5Version != null && !h5Version.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 100), templateConfig.h5Version);
        }
        String h5Checksum = templateConfig.h5Checksum;
        if (h5Checksum != null && !h5Checksum.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 242), templateConfig.h5Checksum);
        }
        return json;
    }
}
