/*
 * Binds an AdInfo.AdMaterialInfo to JSON, including a nested list of MaterialFeature entries that
 * each parse themselves. parseJson and toJson cast the model and call readFields or writeFields.
 * Reading replaces the feature list outright, and writing passes the list to JsonUtils as it
 * stands.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMaterialInfoJson
implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        AdMaterialInfoJson.readFields((AdInfo.AdMaterialInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return AdMaterialInfoJson.writeFields((AdInfo.AdMaterialInfo) model, json);
    }

    private static void readFields(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both fallbacks are parsed from decoded text on every call. new Boolean gives true only
        // for the text "true" in any case and never throws, while new Integer throws on
        // non-numeric text.
        adMaterialInfo.materialType = json.optInt(ORIM.decode(new byte[0], 253), new Integer(ORIM.decode(new byte[]{96}, 121)));
        adMaterialInfo.videoVoice = json.optBoolean(ORIM.decode(new byte[0], 142), new Boolean(StringDecoder.decode(new byte[0], 116)));
        // The list is replaced, not appended to, so features from an earlier parse are dropped.
        // With no array in the input it stays empty rather than null.
        adMaterialInfo.materialFeatureList = new ArrayList<AdInfo.AdMaterialInfo.MaterialFeature>();
        JSONArray jsonArray = json.optJSONArray(ORIM.decode(new byte[0], 199));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); ++i) {
                AdInfo.AdMaterialInfo.MaterialFeature materialFeature = new AdInfo.AdMaterialInfo.MaterialFeature();
                // optJSONObject returns null for an element that is not an object, yet a feature
                // is still created and added for it, so the list has one entry per array index.
                materialFeature.parseJson(jsonArray.optJSONObject(i));
                adMaterialInfo.materialFeatureList.add(materialFeature);
            }
        }
        adMaterialInfo.derivativeMaterialType = json.optInt(StringDecoder.decode(new byte[0], 117));
    }

    private static JSONObject writeFields(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        JsonUtils.putValue(object, ORIM.decode(new byte[0], 59), adMaterialInfo.materialType);
        JsonUtils.putValue(object, ORIM.decode(new byte[0], 53), adMaterialInfo.videoVoice);
        JsonUtils.putValue(object, StringDecoder.decode(new byte[0], 38), adMaterialInfo.materialFeatureList);
        // Only derivativeMaterialType is left out at zero, and the other three keys are written
        // unconditionally.
        if (adMaterialInfo.derivativeMaterialType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[0], 13), adMaterialInfo.derivativeMaterialType);
        }
        return object;
    }
}
