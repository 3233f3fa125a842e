/*
 * Converts a ThirdPartyUserInfo model to and from a JSONObject for the JsonParser interface. The
 * public methods cast the model and delegate to static helpers that read with opt getters and
 * write only non-default values. Keys come from StringDecoder.decode and ORIM.decrypt calls. An
 * empty or null string and a zero number are never written, and a reader turns a missing key into
 * an empty string or 0. As a result, absent and default values cannot be told apart after
 * serialization.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.ThirdPartyUserInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ThirdPartyUserInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((ThirdPartyUserInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((ThirdPartyUserInfo) jsonModel, jSONObject);
    }

    /**
     * A null object is ignored so the model keeps its previous values.
     */
    private static void readFromJson(ThirdPartyUserInfo thirdPartyUserInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optString can return the text of JSONObject.NULL for a JSON null, which is reset to
            // an empty string here and for the other string fields.
            thirdPartyUserInfo.thirdUserId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 37));
            if (JSONObject.NULL.toString().equals(thirdPartyUserInfo.thirdUserId)) {
                thirdPartyUserInfo.thirdUserId = "";
            }
            thirdPartyUserInfo.thirdUserName = jSONObject.optString(ORIM.decrypt(new byte[]{}, 251));
            if (JSONObject.NULL.toString().equals(thirdPartyUserInfo.thirdUserName)) {
                thirdPartyUserInfo.thirdUserName = "";
            }
            // optInt coerces numeric strings, so "25" reads as 25, while a missing or non-numeric
            // value gives 0.
            thirdPartyUserInfo.thirdAge = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 228));
            thirdPartyUserInfo.thirdGender = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 50));
            thirdPartyUserInfo.thirdInterest = jSONObject.optString(ORIM.decrypt(new byte[]{}, 171));
            if (JSONObject.NULL.toString().equals(thirdPartyUserInfo.thirdInterest)) {
                thirdPartyUserInfo.thirdInterest = "";
            }
        }
    }

    /**
     * Uses a new JSONObject when none is supplied and returns the object it wrote to.
     */
    private static JSONObject writeToJson(ThirdPartyUserInfo thirdPartyUserInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (!(thirdPartyUserInfo.thirdUserId == null || thirdPartyUserInfo.thirdUserId.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 51), thirdPartyUserInfo.thirdUserId);
        }
        if (!(thirdPartyUserInfo.thirdUserName == null || thirdPartyUserInfo.thirdUserName.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 223), thirdPartyUserInfo.thirdUserName);
        }
        // Age and gender are left out when 0.
        if (thirdPartyUserInfo.thirdAge != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 77), thirdPartyUserInfo.thirdAge);
        }
        if (thirdPartyUserInfo.thirdGender != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 232), thirdPartyUserInfo.thirdGender);
        }
        if (!(thirdPartyUserInfo.thirdInterest == null || thirdPartyUserInfo.thirdInterest.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 114), thirdPartyUserInfo.thirdInterest);
        }
        return jSONObject;
    }
}
