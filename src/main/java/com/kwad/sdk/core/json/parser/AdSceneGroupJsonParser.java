/*
 * Converts an AdSceneGroup, a scene id plus a list of ApkInfo entries, to and from JSON.
 * readFields builds the list by creating one ApkInfo per array element and letting
 * ApkInfo.parseJson fill it, so the nested parsing is done by ApkInfo itself. writeFields passes
 * the whole list to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.apkinfo.AdSceneGroup;
import com.kwad.sdk.apkinfo.ApkInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdSceneGroupJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdSceneGroup) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdSceneGroup) jsonModel, jSONObject);
    }

    private static void readFields(AdSceneGroup adSceneGroup, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adSceneGroup.sceneId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(adSceneGroup.sceneId)) {
            adSceneGroup.sceneId = "";
        }
        // The list is replaced, not appended to, on every read with a non-null object. When the
        // array key is missing, the model ends with an empty list, never null.
        adSceneGroup.apkInfoList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(ORIM.decrypt(new byte[]{}, 217));
        if (optJSONArray != null) {
            // Each index adds exactly one ApkInfo, so an array of three items gives a list of
            // three. optJSONObject yields null for an element that is not an object, and that null
            // is passed on to parseJson.
            for (int i = 0; i < optJSONArray.length(); i++) {
                ApkInfo apkInfo = new ApkInfo();
                apkInfo.parseJson(optJSONArray.optJSONObject(i));
                adSceneGroup.apkInfoList.add(apkInfo);
            }
        }
    }

    private static JSONObject writeFields(AdSceneGroup adSceneGroup, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (!(adSceneGroup.sceneId == null || adSceneGroup.sceneId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 44), adSceneGroup.sceneId);
        }
        // Unlike sceneId, the list is written without a null or empty check, so it is passed to
        // putValue on every call.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 163), adSceneGroup.apkInfoList);
        return jSONObject;
    }
}
