/*
 * Converts an AdMatrixInfo, made of two nested models and a tag list, to and from JSON, and each
 * nested part parses itself. The JsonParser methods cast the model and forward to readFields and
 * writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMatrixInfoJson
implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        AdMatrixInfoJson.readFields((AdMatrixInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return AdMatrixInfoJson.writeFields((AdMatrixInfo) model, json);
    }

    private static void readFields(AdMatrixInfo adMatrixInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // styles and adDataV2 are created anew even when their keys are absent, and in that case
        // optJSONObject hands null to their parseJson.
        adMatrixInfo.styles = new AdMatrixInfo.Styles();
        adMatrixInfo.styles.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 243)));
        adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adMatrixInfo.adDataV2.parseJson(json.optJSONObject(ORIM.decode(new byte[0], 226)));
        // Like the nested models, the tag list is rebuilt on every read and ends up empty, not
        // null, when no array is present.
        adMatrixInfo.tag = new ArrayList<AdMatrixInfo.MatrixTag>();
        JSONArray jsonArray = json.optJSONArray(ORIM.decode(new byte[0], 99));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); ++i) {
                AdMatrixInfo.MatrixTag matrixTag = new AdMatrixInfo.MatrixTag();
                // A non-object element still adds a MatrixTag, parsed from null.
                matrixTag.parseJson(jsonArray.optJSONObject(i));
                adMatrixInfo.tag.add(matrixTag);
            }
        }
    }

    private static JSONObject writeFields(AdMatrixInfo adMatrixInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Nothing is skipped on write: the nested models go through putModel and the list through
        // putValue, whatever they contain.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 129), adMatrixInfo.styles);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 162), adMatrixInfo.adDataV2);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 72), adMatrixInfo.tag);
        return json;
    }
}
