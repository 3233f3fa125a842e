/*
 * Converts a ReportHeadInfo to and from a JSONObject whose keys are decoded at run time. The
 * header holds two long ids, a score, an adType and a source string. parseJson and toJson cast the
 * model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportHeadInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ReportHeadParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((ReportHeadInfo) jsonModel, json);
    }

    private static void readFields(ReportHeadInfo reportHeadInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // llsid and creativeId are read with optLong, so an id beyond int range, such as
        // 5000000000, keeps its full value. Both default to 0 when absent.
        reportHeadInfo.llsid = json.optLong(StringDecoder.decode(new byte[]{}, 158));
        reportHeadInfo.creativeId = json.optLong(ORIM.decrypt(new byte[]{}, 131));
        reportHeadInfo.score = json.optInt(ORIM.decrypt(new byte[]{}, 254));
        reportHeadInfo.adType = json.optInt(ORIM.decrypt(new byte[]{}, 2));
        reportHeadInfo.source = json.optString(StringDecoder.decode(new byte[]{}, 136));
        // Turns the "null" text that optString returns for a JSON null into "", the same value a
        // missing key gives.
        if (JSONObject.NULL.toString().equals(reportHeadInfo.source)) {
            reportHeadInfo.source = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((ReportHeadInfo) jsonModel, json);
    }

    /**
     * Reuses the passed object, or creates a new one when it is null. Each field is written only
     * when it is non-zero or non-empty, so an all-default header adds no keys.
     */
    private static JSONObject writeFields(ReportHeadInfo reportHeadInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (reportHeadInfo.llsid != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 238), reportHeadInfo.llsid);
        }
        if (reportHeadInfo.creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 202), reportHeadInfo.creativeId);
        }
        if (reportHeadInfo.score != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 10), reportHeadInfo.score);
        }
        if (reportHeadInfo.adType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 65), reportHeadInfo.adType);
        }
        String source = reportHeadInfo.source;
        if (source != null && !source.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 118), reportHeadInfo.source);
        }
        return json;
    }
}
