/*
 * Reads and writes the card switch flag and the show-time value of an
 * AdMatrixInfo.InstalledActivateInfo against a JSONObject. toJson fills the caller's object, or a
 * new one when given null, and returns whichever object it filled.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class InstalledActivateInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdMatrixInfo.InstalledActivateInfo installedActivateInfo = (AdMatrixInfo.InstalledActivateInfo) jsonModel;
        if (jsonObject == null) {
            return;
        }

        // Absent keys give false and 0, which are the same default values that toJson leaves out.
        installedActivateInfo.cardSwitch = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 239));
        installedActivateInfo.showTime = jsonObject.optLong(ORIM.decrypt(new byte[]{}, 210));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdMatrixInfo.InstalledActivateInfo installedActivateInfo = (AdMatrixInfo.InstalledActivateInfo) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (installedActivateInfo.cardSwitch) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 12), installedActivateInfo.cardSwitch);
        }
        // A showTime of 0 is skipped. For example, cardSwitch true with showTime 0 serializes to a
        // one-key object, and parsing that back restores showTime as 0.
        if (installedActivateInfo.showTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 136), installedActivateInfo.showTime);
        }
        return jsonObject;
    }
}
