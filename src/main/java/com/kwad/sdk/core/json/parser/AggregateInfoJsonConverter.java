/*
 * Copies the three fields of an AdInfo.AdAggregateInfo between the model and a JSONObject, in both
 * directions. The public parseJson and toJson only cast the generic JsonModel to that type and
 * hand off to readFields or writeFields, so passing any other model type throws a
 * ClassCastException. Absent values read as 0 or "", and writing leaves those same defaults out.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AggregateInfoJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdInfo.AdAggregateInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdInfo.AdAggregateInfo) jsonModel, jSONObject);
    }

    /**
     * A null source returns early and leaves the model's current field values untouched rather
     * than resetting them.
     */
    private static void readFields(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adAggregateInfo.aggregateAdType = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 86));
        adAggregateInfo.upperTab = jSONObject.optString(ORIM.decrypt(new byte[]{}, 242));
        // optString returns the text "null" when the key holds JSON null, so this maps it back to
        // an empty string. A stored string that is literally "null" is blanked the same way.
        if (JSONObject.NULL.toString().equals(adAggregateInfo.upperTab)) {
            adAggregateInfo.upperTab = "";
        }
        adAggregateInfo.hotTagUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 154));
        if (JSONObject.NULL.toString().equals(adAggregateInfo.hotTagUrl)) {
            adAggregateInfo.hotTagUrl = "";
        }
    }

    private static JSONObject writeFields(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is treated as unset, matching what optInt returns for a missing key, so it is not
        // written.
        if (adAggregateInfo.aggregateAdType != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 181), adAggregateInfo.aggregateAdType);
        }
        if (!(adAggregateInfo.upperTab == null || adAggregateInfo.upperTab.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 186), adAggregateInfo.upperTab);
        }
        if (!(adAggregateInfo.hotTagUrl == null || adAggregateInfo.hotTagUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 194), adAggregateInfo.hotTagUrl);
        }
        return jSONObject;
    }
}
