/*
 * Converts a NameInfoList to and from a JSONObject that holds an array of entries. parseJson
 * builds one NameInfo per array element, and each element parses itself through its own parseJson.
 * toJson hands the whole nameInfos list to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.report.model.NameInfo;
import com.kwad.sdk.report.model.NameInfoList;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MatrixListJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        NameInfoList nameInfoList = (NameInfoList) jsonModel;
        if (jsonObject != null) {
            // The list is replaced on every non-null input, so earlier entries are dropped and an
            // absent array yields an empty list.
            nameInfoList.nameInfos = new ArrayList<>();
            ResponseModel responseModel;
            JSONArray jsonArray = jsonObject.optJSONArray(ORIM.O0000(new byte[]{}, 142));
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    responseModel = new NameInfo();
                    // optJSONObject returns null for a non-object element, yet a NameInfo is still
                    // added, so the list length always equals the array length.
                    responseModel.parseJson(jsonArray.optJSONObject(i));
                    ((List) nameInfoList.nameInfos).add(responseModel);
                }
            }
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        NameInfoList nameInfoList = (NameInfoList) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putValue(jsonObject, ORIM.O0000(new byte[]{}, 135), nameInfoList.nameInfos);
        return jsonObject;
    }
}
