/*
 * Converts a StatusInfo to and from a JSONObject: two integer codes, a SplashAdInfo, a
 * NativeAdRequestInfo and a list of AdRequestParamInfo entries. parseJson creates fresh nested
 * objects and a fresh list on each call, and each nested model parses its own sub-object. toJson
 * writes the codes only when they are non-zero and passes the nested models and the list to
 * JsonUtils helpers unconditionally.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.AdRequestParamInfo;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.List;

import com.zc.dc.O0000;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatusInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        StatusInfo statusInfo = (StatusInfo) jsonModel;
        if (jsonObject != null) {
            // optInt returns 0 when the entry is missing or not numeric, and toJson treats 0 as
            // unset.
            statusInfo.statusCode = jsonObject.optInt(O0000.O0000(new byte[]{}, 226));
            statusInfo.subCode = jsonObject.optInt(O0000.O0000(new byte[]{}, 144));
            // Both nested models are always created, even when their entries are absent; in that
            // case their parseJson receives null.
            statusInfo.splashAdInfo = new StatusInfo.SplashAdInfo();
            statusInfo.splashAdInfo.parseJson(jsonObject.optJSONObject(ORIM.O0000(new byte[]{}, 166)));
            statusInfo.nativeAdRequestInfo = new StatusInfo.NativeAdRequestInfo();
            statusInfo.nativeAdRequestInfo.parseJson(jsonObject.optJSONObject(O0000.O0000(new byte[]{}, 177)));
            statusInfo.adRequestParams = new ArrayList<>();
            ResponseModel responseModel;
            JSONArray jsonArray = jsonObject.optJSONArray(O0000.O0000(new byte[]{}, 86));
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    responseModel = new AdRequestParamInfo();
                    // Each array element yields one AdRequestParamInfo, including elements that
                    // are not objects, so list order and length follow the array.
                    responseModel.parseJson(jsonArray.optJSONObject(i));
                    ((List) statusInfo.adRequestParams).add(responseModel);
                }
            }
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        StatusInfo statusInfo = (StatusInfo) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Example: a statusCode of 0 is omitted, so parsing the output gives 0 again through
        // optInt's default.
        if (statusInfo.statusCode != 0) {
            JsonUtils.putValue(jsonObject, ORIM.O0000(new byte[]{}, 60), statusInfo.statusCode);
        }
        if (statusInfo.subCode != 0) {
            JsonUtils.putValue(jsonObject, O0000.O0000(new byte[]{}, 98), statusInfo.subCode);
        }
        JsonUtils.putModel(jsonObject, ORIM.O0000(new byte[]{}, 9), statusInfo.splashAdInfo);
        JsonUtils.putModel(jsonObject, ORIM.O0000(new byte[]{}, 188), statusInfo.nativeAdRequestInfo);
        JsonUtils.putValue(jsonObject, ORIM.O0000(new byte[]{}, 120), statusInfo.adRequestParams);
        return jsonObject;
    }
}
