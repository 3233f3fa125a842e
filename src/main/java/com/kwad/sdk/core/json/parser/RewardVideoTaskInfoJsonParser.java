/*
 * Converts a rewarded-video task model to and from a JSON object. The JsonParser methods cast the
 * model to AdMatrixInfo.RewardVideoTaskInfo and delegate to readFields and writeFields. Reading
 * sets a template id and four integers, and each integer falls back to a decoded numeric default
 * when its key is missing. Writing always emits the four integers and adds the template id only
 * when it is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class RewardVideoTaskInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // Throws ClassCastException for any other model class.
        readFields((AdMatrixInfo.RewardVideoTaskInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model,
                                   JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.RewardVideoTaskInfo) model, jsonObject);
    }

    private static void readFields(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            rewardVideoTaskInfo.templateId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 60));
            // optString reports an explicit JSON null as the text "null", and this stores ""
            // instead.
            if (JSONObject.NULL.toString().equals(rewardVideoTaskInfo.templateId)) {
                rewardVideoTaskInfo.templateId = "";
            }
            // Default values are parsed from encoded numeric strings
            rewardVideoTaskInfo.showTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 149), new Integer(StringDecoder.decode(new byte[]{}, 96)).intValue());
            rewardVideoTaskInfo.duration = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 15), new Integer(ORIM.decrypt(new byte[]{}, 151)).intValue());
            rewardVideoTaskInfo.taskType = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 247), new Integer(StringDecoder.decode(new byte[]{}, 39)).intValue());
            rewardVideoTaskInfo.thresholdTime = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 39), new Integer(ORIM.decrypt(new byte[]{}, 6)).intValue());
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String templateId = rewardVideoTaskInfo.templateId;
        if (!(templateId == null || templateId.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 136), rewardVideoTaskInfo.templateId);
        }
        // No zero check here: a zero showTime, duration, taskType or thresholdTime is still
        // written.
        JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 115), rewardVideoTaskInfo.showTime);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 252), rewardVideoTaskInfo.duration);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 58), rewardVideoTaskInfo.taskType);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 174), rewardVideoTaskInfo.thresholdTime);
        return jsonObject;
    }
}
