/*
 * Serialises CommercialReportInfo to and from JSON, with key names built at run time by the ORIM
 * and StringDecoder helpers. The public JsonParser methods cast the model and delegate. readFields
 * fills three ints and two strings and turns a JSON null string into an empty one. writeFields
 * writes only the fields that differ from 0 or the empty string, into either the given JSONObject
 * or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.report.CommercialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class CommercialReportConverter
        implements JsonParser
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        readFields(((CommercialReportInfo)jsonModel), jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        return writeFields(((CommercialReportInfo)jsonModel), jsonObject);
    }

    private static void readFields(CommercialReportInfo reportInfo, JSONObject json)
    {
        if (json == null) {
            return;
        }
        // A missing status or error code reads as 0, the same value writeFields skips.
        reportInfo.status = json.optInt(ORIM.decrypt(new byte[]{}, 188));
        reportInfo.errorCode = json.optInt(StringDecoder.decode(new byte[]{}, 181));
        reportInfo.errorMsg = json.optString(ORIM.decrypt(new byte[]{}, 30));
        if (JSONObject.NULL.toString().equals(reportInfo.errorMsg)) {
            reportInfo.errorMsg = "";
        }
        // extra is read as text, so a nested object value arrives as its serialised string.
        reportInfo.extra = json.optString(ORIM.decrypt(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(reportInfo.extra)) {
            reportInfo.extra = "";
        }
        reportInfo.requestType = json.optInt(ORIM.decrypt(new byte[]{}, 101));
    }

    private static JSONObject writeFields(CommercialReportInfo reportInfo, JSONObject json)
    {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        // A status of 0 is omitted entirely; for example, status 0 with errorCode 5 writes only
        // the error code key.
        if (reportInfo.status != 0) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 137), reportInfo.status);
        }
        if (reportInfo.errorCode != 0) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 88), reportInfo.errorCode);
        }
        if ((reportInfo.errorMsg != null) && (!reportInfo.errorMsg.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 202), reportInfo.errorMsg);
        }
        if ((reportInfo.extra != null) && (!reportInfo.extra.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 105), reportInfo.extra);
        }
        if (reportInfo.requestType != 0) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 80), reportInfo.requestType);
        }
        return result;
    }
}
