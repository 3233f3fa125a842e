/*
 * Handles a pair of nested template configs, coupon-open and coupon-info, by delegating each to
 * TemplateConfig's own JSON methods. Reading creates fresh TemplateConfig objects, and writing
 * puts both back as nested models through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TemplateConfigMapParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((SdkConfigData.TemplateConfigMap) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((SdkConfigData.TemplateConfigMap) model, json);
    }

    private static void readFields(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject json) {
        if (json == null) {
            return;
        }
        // New objects are made even when the nested key is missing, so after reading a non-null
        // object both fields are non-null; in that case the nested parseJson receives the null
        // from optJSONObject.
        templateConfigMap.couponOpenConfig = new TemplateConfig();
        templateConfigMap.couponOpenConfig.parseJson(json.optJSONObject(StringDecoder.decrypt(new byte[]{}, 99)));
        templateConfigMap.couponInfoConfig = new TemplateConfig();
        templateConfigMap.couponInfoConfig.parseJson(json.optJSONObject(ORIM.decrypt(new byte[]{}, 118)));
    }

    private static JSONObject writeFields(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putJsonModel(json, ORIM.decrypt(new byte[]{}, 71), templateConfigMap.couponOpenConfig);
        JsonUtils.putJsonModel(json, ORIM.decrypt(new byte[]{}, 40), templateConfigMap.couponInfoConfig);
        return json;
    }
}
