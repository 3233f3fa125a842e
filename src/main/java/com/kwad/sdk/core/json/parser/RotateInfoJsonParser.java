/*
 * Converts an AdMatrixInfo.RotateInfo to and from JSON: title and subTitle text, nested
 * downloadTexts, three RotateDegreeInfo axes x, y and z, and an enable flag. Reading overwrites
 * the scalar fields and builds fresh nested objects, each of which parses its own sub-object.
 * Writing adds the strings only when non-empty and the flag only when true, and hands every nested
 * model to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class RotateInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // Throws ClassCastException for any other model class.
        readFields((AdMatrixInfo.RotateInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model,
                                   JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.RotateInfo) model, jsonObject);
    }

    private static void readFields(AdMatrixInfo.RotateInfo rotateInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            rotateInfo.title = jsonObject.optString(StringDecoder.decode(new byte[]{}, 237));
            if (JSONObject.NULL.toString().equals(rotateInfo.title)) {
                rotateInfo.title = "";
            }
            rotateInfo.subTitle = jsonObject.optString(ORIM.decrypt(new byte[]{}, 89));
            if (JSONObject.NULL.toString().equals(rotateInfo.subTitle)) {
                rotateInfo.subTitle = "";
            }
            // Fresh instances are created on every parse; a sub-object that is missing or not a
            // JSON object reaches parseJson as null.
            rotateInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
            rotateInfo.downloadTexts.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 85)));
            // The three axes share one type but are read from separately decoded keys.
            rotateInfo.x = new AdMatrixInfo.RotateDegreeInfo();
            rotateInfo.x.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 23)));
            rotateInfo.y = new AdMatrixInfo.RotateDegreeInfo();
            rotateInfo.y.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 153)));
            rotateInfo.z = new AdMatrixInfo.RotateDegreeInfo();
            rotateInfo.z.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 136)));
            // optBoolean yields false when the key is missing.
            rotateInfo.enable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 247));
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.RotateInfo rotateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String title = rotateInfo.title;
        if (!(title == null || title.equals(""))) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 112), rotateInfo.title);
        }
        String subTitle = rotateInfo.subTitle;
        if (!(subTitle == null || subTitle.equals(""))) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 243), rotateInfo.subTitle);
        }
        // Nested models are passed on without any emptiness check, unlike the strings and flag.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 225), rotateInfo.downloadTexts);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 81), rotateInfo.x);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 39), rotateInfo.y);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 148), rotateInfo.z);
        // false is omitted, which matches the false that optBoolean gives for a missing key.
        if (rotateInfo.enable) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 3), rotateInfo.enable);
        }
        return jsonObject;
    }
}
