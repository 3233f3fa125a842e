/*
 * Serializes the single packageName field of a PackageNameInfo to and from a JSONObject. parseJson
 * stores an empty string when the entry is absent or JSON null. toJson writes the field only when
 * it has text; otherwise it returns the object unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.app.PackageNameInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

import org.json.JSONObject;

public final class PackageInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        PackageNameInfo packageNameInfo = (PackageNameInfo) jsonModel;
        // Null input is ignored, and packageName keeps its previous value.
        if (jsonObject != null) {
            packageNameInfo.packageName = jsonObject.optString(O0000.O0000(new byte[]{}, 149));
            if (JSONObject.NULL.toString().equals(packageNameInfo.packageName)) {
                packageNameInfo.packageName = "";
            }
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        PackageNameInfo packageNameInfo = (PackageNameInfo) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Example: a packageName of "" leaves a freshly created object as {}.
        if (packageNameInfo.packageName != null && !packageNameInfo.packageName.equals("")) {
            JsonUtils.putValue(jsonObject, ORIM.O0000(new byte[]{}, 6), packageNameInfo.packageName);
        }
        return jsonObject;
    }
}
