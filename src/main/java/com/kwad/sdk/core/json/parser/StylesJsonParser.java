/*
 * Converts an AdMatrixInfo.Styles to and from a JSONObject that holds its templateList, an array
 * of AdMatrixInfo.MatrixTemplate entries. parseJson builds one MatrixTemplate per element, and
 * each template parses itself. toJson passes the list as a whole to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.List;

import com.zc.dc.O0000;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StylesJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdMatrixInfo.Styles styles = (AdMatrixInfo.Styles) jsonModel;
        if (jsonObject != null) {
            // The list is reset on each non-null input, so a missing array leaves an empty list,
            // not null.
            styles.templateList = new ArrayList<>();
            ResponseModel responseModel;
            JSONArray jsonArray = jsonObject.optJSONArray(ORIM.O0000(new byte[]{}, 12));
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    responseModel = new AdMatrixInfo.MatrixTemplate();
                    // Non-object elements reach parseJson as null but still add a template, which
                    // keeps indices aligned with the array.
                    responseModel.parseJson(jsonArray.optJSONObject(i));
                    ((List) styles.templateList).add(responseModel);
                }
            }
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdMatrixInfo.Styles styles = (AdMatrixInfo.Styles) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putValue(jsonObject, O0000.O0000(new byte[]{}, 225), styles.templateList);
        return jsonObject;
    }
}
