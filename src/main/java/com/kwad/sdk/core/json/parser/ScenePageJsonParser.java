/*
 * Maps the scene int of TachikomaSceneInfo to and from a JSONObject. parseJson and toJson cast the
 * JsonModel to TachikomaSceneInfo, throwing ClassCastException for any other type, and delegate to
 * readFields or writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ScenePageJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((TachikomaSceneInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((TachikomaSceneInfo) jsonModel, jSONObject);
    }

    private static void readFields(TachikomaSceneInfo tachikomaSceneInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is missing or not numeric, so scene is reset to 0 instead
        // of keeping its old value.
        tachikomaSceneInfo.scene = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 159));
    }

    private static JSONObject writeFields(TachikomaSceneInfo tachikomaSceneInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Scene 0 is treated as unset and adds no key, so the returned object may be the caller's
        // unchanged.
        if (tachikomaSceneInfo.scene != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 134), tachikomaSceneInfo.scene);
        }
        return jSONObject;
    }
}
