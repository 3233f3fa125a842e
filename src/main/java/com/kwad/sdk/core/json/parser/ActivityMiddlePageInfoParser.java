/*
 * Copies one header-bar flag between an AdMatrixInfo.ActivityMiddlePageInfo and a JSONObject:
 * parseJson reads it in and toJson writes it out. Both methods cast the model argument first, so
 * passing any other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ActivityMiddlePageInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo = (AdMatrixInfo.ActivityMiddlePageInfo) jsonModel;
        if (jsonObject == null) {
            return;
        }

        // A null jsonObject leaves the model untouched. A missing key, or a value that can't be
        // read as a boolean, makes optBoolean yield false.
        activityMiddlePageInfo.showHeaderBar = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 253));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo = (AdMatrixInfo.ActivityMiddlePageInfo) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // False is never written. A round trip still works because parseJson maps an absent key
        // back to false.
        if (activityMiddlePageInfo.showHeaderBar) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 167), activityMiddlePageInfo.showHeaderBar);
        }
        return jsonObject;
    }
}
