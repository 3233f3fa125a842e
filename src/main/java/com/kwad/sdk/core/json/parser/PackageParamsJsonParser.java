/*
 * Maps the single packageName string of JsPackageHandler.WebViewPackageParams to and from JSON.
 * Its key name comes from ORIM.decrypt. Reading turns a missing or JSON-null value into "".
 * Writing leaves out an empty or null name.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsPackageHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import org.json.JSONObject;

public final class PackageParamsJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject paramJSONObject) {
        parsePackageFields((JsPackageHandler.WebViewPackageParams) jsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject paramJSONObject) {
        return buildPackageFields((JsPackageHandler.WebViewPackageParams) jsonModel, paramJSONObject);
    }

    private static void parsePackageFields(JsPackageHandler.WebViewPackageParams paramPackageParams, JSONObject paramJSONObject) {


        if (paramJSONObject == null) {
            return;
        }

        // optString gives "" for a missing key and "null" for JSON null. The check maps both to
        // "".
        paramPackageParams.packageName = paramJSONObject.optString(ORIM.decrypt(new byte[]{}, 194));
        if (JSONObject.NULL.toString().equals(paramPackageParams.packageName)) {
            paramPackageParams.packageName = "";
        }


    }

    private static JSONObject buildPackageFields(JsPackageHandler.WebViewPackageParams paramPackageParams, JSONObject paramJSONObject) {


        // With no target given, a new object is made. Otherwise the caller's object gets the entry
        // and is returned.
        if (paramJSONObject == null) {
            paramJSONObject = new JSONObject();
        }

        // An empty or null name adds nothing, so the returned object may have no entries at all.
        if (paramPackageParams.packageName != null && !paramPackageParams.packageName.equals("")) {
            JsonUtils.putValue(paramJSONObject, ORIM.decrypt(new byte[]{}, 223), paramPackageParams.packageName);
        }


        return paramJSONObject;
    }
}
