/*
 * Transfers the impression and click counts of ReportInfo.ReportCountInfo between the model and a
 * JSONObject whose keys are decoded at run time. parseJson and toJson cast the model and delegate
 * to the helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ReportCountParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((ReportInfo.ReportCountInfo) jsonModel, json);
    }

    private static void readFields(ReportInfo.ReportCountInfo reportCountInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric count and converts other numbers with
        // intValue, so 3.9 becomes 3.
        reportCountInfo.impressionCount = json.optInt(StringDecoder.decode(new byte[]{}, 93));
        reportCountInfo.clickCount = json.optInt(StringDecoder.decode(new byte[]{}, 119));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((ReportInfo.ReportCountInfo) jsonModel, json);
    }

    private static JSONObject writeFields(ReportInfo.ReportCountInfo reportCountInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero count is omitted, because a missing key already reads back as 0. The passed
        // object is reused, or a new one is created when it is null.
        if (reportCountInfo.impressionCount != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 173), reportCountInfo.impressionCount);
        }
        if (reportCountInfo.clickCount != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 108), reportCountInfo.clickCount);
        }
        return json;
    }
}
