/*
 * Transfers the reportKey string of a ReportInfo between the model and a JSONObject; parseJson and
 * toJson cast the model and call static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ReportInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((ReportInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((ReportInfo) model, json);
    }

    private static void parseFields(ReportInfo reportInfo, JSONObject json) {
        if (json != null) {
            reportInfo.reportKey = json.optString(StringDecoder.decode(new byte[]{}, 159));
            // A missing key gives "" from optString, and a JSON null or the text "null" is
            // likewise reduced to "".
            if (JSONObject.NULL.toString().equals(reportInfo.reportKey)) {
                reportInfo.reportKey = "";
            }
        }
    }

    private static JSONObject writeFields(ReportInfo reportInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty key is omitted, so the target object gains no field.
        if (!(reportInfo.reportKey == null || reportInfo.reportKey.equals(""))) {
            JsonUtils.putValue(json, ORIM.decode(new byte[]{}, 52), reportInfo.reportKey);
        }
        return json;
    }
}
