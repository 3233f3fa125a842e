/*
 * Maps a reward web-task close model to and from JSON. The model holds a template id string and an
 * integer webConfirmCardType. readFields overwrites both fields from a non-null object.
 * writeFields leaves out each field while it holds its empty value: null or "" for the id, 0 for
 * the type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class RewardWebTaskCloseInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // Throws ClassCastException for other model classes.
        readFields((AdMatrixInfo.RewardWebTaskCloseInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model,
                                   JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.RewardWebTaskCloseInfo) model, jsonObject);
    }

    private static void readFields(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            rewardWebTaskCloseInfo.templateId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 170));
            // Turns the "null" text that org.json gives for a JSON null into "".
            if (JSONObject.NULL.toString().equals(rewardWebTaskCloseInfo.templateId)) {
                rewardWebTaskCloseInfo.templateId = "";
            }
            // A missing or non-numeric value gives 0.
            rewardWebTaskCloseInfo.webConfirmCardType = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 148));
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String templateId = rewardWebTaskCloseInfo.templateId;
        if (!(templateId == null || templateId.equals(""))) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 155), rewardWebTaskCloseInfo.templateId);
        }
        // 0 counts as unset, which matches the value optInt returns for a missing key on read.
        if (rewardWebTaskCloseInfo.webConfirmCardType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 73), rewardWebTaskCloseInfo.webConfirmCardType);
        }
        return jsonObject;
    }
}
