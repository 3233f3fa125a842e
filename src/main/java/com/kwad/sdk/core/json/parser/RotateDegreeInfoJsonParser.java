/*
 * Converts an AdMatrixInfo.RotateDegreeInfo, two integers named rotateDegree and direction, to and
 * from JSON. readFields reads both with optInt, which defaults to 0. writeFields emits each one
 * only when it is non-zero, so a value of 0 and an absent key are treated alike.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class RotateDegreeInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // Throws ClassCastException for any other model class.
        readFields((AdMatrixInfo.RotateDegreeInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model,
                                   JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.RotateDegreeInfo) model, jsonObject);
    }

    private static void readFields(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject jsonObject) {
        // A null object leaves both fields as they were.
        if (jsonObject != null) {
            rotateDegreeInfo.rotateDegree = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 194));
            rotateDegreeInfo.direction = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 84));
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // For example, rotateDegree 0 with direction 1 writes only the direction key.
        if (rotateDegreeInfo.rotateDegree != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 86), rotateDegreeInfo.rotateDegree);
        }
        if (rotateDegreeInfo.direction != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 125), rotateDegreeInfo.direction);
        }
        return jsonObject;
    }
}
