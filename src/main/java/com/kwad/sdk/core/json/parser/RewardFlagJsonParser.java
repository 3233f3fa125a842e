/*
 * Moves the boolean success flag of a UiResultHandler.ResultData between the model and a
 * JSONObject. The interface methods cast the model and delegate to static helpers. Parsing sets
 * the flag in place. Serializing writes it into the given or a new object and returns that object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.UiResultHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import org.json.JSONObject;

public final class RewardFlagJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        fromJson((UiResultHandler.ResultData) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJson((UiResultHandler.ResultData) model, object);
    }

    private static void fromJson(UiResultHandler.ResultData flagInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        // optBoolean gives false when the key is missing or the value cannot be read as a boolean.
        flagInfo.success = object.optBoolean(ORIM.decrypt(new byte[]{}, 209));
    }

    private static JSONObject toJson(UiResultHandler.ResultData flagInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }

        // Only true is written, so a false flag produces no entry and reads back as false through
        // optBoolean's default.
        if (flagInfo.success) {
            JsonUtils.putValue(object, ORIM.decrypt(new byte[]{}, 88), flagInfo.success);
        }

        return object;
    }
}
