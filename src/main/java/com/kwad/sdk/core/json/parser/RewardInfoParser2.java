/*
 * Reads and writes the extraData string of a VerifyResult as a JSONObject field; parseJson and
 * toJson cast the generic model before calling the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.status.ExtraRewardVerifyHandler.VerifyResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class RewardInfoParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((VerifyResult) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((VerifyResult) model, json);
    }

    private static void parseFields(VerifyResult verifyResult, JSONObject json) {
        if (json != null) {
            verifyResult.extraData = json.optString(ORIM.decode(new byte[]{}, 127));
            // JSON null and the literal "null" text both collapse to "", as does an absent key.
            if (JSONObject.NULL.toString().equals(verifyResult.extraData)) {
                verifyResult.extraData = "";
            }
        }
    }

    private static JSONObject writeFields(VerifyResult verifyResult, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only a non-empty extraData is written; otherwise the returned object gains no field.
        if (!(verifyResult.extraData == null || verifyResult.extraData.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 147), verifyResult.extraData);
        }
        return json;
    }
}
