/*
 * Converts a RewardTaskInfo to and from JSON: a long task id and an int task type. Both are read
 * with opt accessors that default to 0 and written only when non-zero, so a value of 0 drops out
 * of the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.task.RewardTaskInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class RewardTaskInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((RewardTaskInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((RewardTaskInfo) model, jSONObject);
    }

    private static void parseFields(RewardTaskInfo rewardTaskInfo, JSONObject jSONObject) {
        // A null object leaves the model untouched.
        if (jSONObject != null) {
            // optLong also accepts a numeric string, so "42" is stored as 42.
            rewardTaskInfo.taskId = jSONObject.optLong(StringDecoder.decode(new byte[0], 158));
            rewardTaskInfo.taskType = jSONObject.optInt(ORIM.decrypt(new byte[0], 60));
        }
    }

    private static JSONObject writeFields(RewardTaskInfo rewardTaskInfo, JSONObject jSONObject) {
        // When an object is supplied, the keys go into that instance and it is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long taskId = rewardTaskInfo.taskId;
        if (taskId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 232), taskId);
        }
        int taskType = rewardTaskInfo.taskType;
        // For example, taskId 7 with taskType 0 gives an object with just the task id key.
        if (taskType != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 86), taskType);
        }
        return jSONObject;
    }
}
