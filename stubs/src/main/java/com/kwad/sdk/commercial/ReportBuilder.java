package com.kwad.sdk.commercial;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.LogType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;

import org.json.JSONArray;
import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's commercial report builder: a category, a sample rate (the share of
// such reports that is sent), two tags, the ad parameters and the message. The callers name the same
// settings differently (setRatio/setSampleRate, setTag/setTags/setEvent(a, b), setMessage/setEvent/setInfo).
public final class ReportBuilder {
    String category = "";
    double sampleRate = 1.0;
    String primaryTag = "";
    String secondaryTag = "";
    ReportParams params;
    JsonModel message;
    LogType logType = LogType.GENERAL;
    BusinessType businessType = BusinessType.OTHER;
    SubBusinessType subBusinessType = SubBusinessType.OTHER;

    public static ReportBuilder create() {
        return new ReportBuilder();
    }

    public static ReportBuilder newBuilder() {
        return new ReportBuilder();
    }

    public ReportBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    public ReportBuilder setSampleRate(double rate) {
        this.sampleRate = rate;
        return this;
    }

    public ReportBuilder setRatio(double rate) {
        return setSampleRate(rate);
    }

    public ReportBuilder setEvent(String category) {
        return setCategory(category);
    }

    /** The share of the sampled reports that is kept again (the two rates multiply). */
    public ReportBuilder setSecondarySampleRate(double rate) {
        this.sampleRate *= rate;
        return this;
    }

    public ReportBuilder put(String primary, String secondary) {
        return setTags(primary, secondary);
    }

    public ReportBuilder setReportParams(ReportParams params) {
        return setParams(params);
    }

    public ReportBuilder build(JsonModel message) {
        return setMessage(message);
    }

    public ReportBuilder setTags(String primary, String secondary) {
        this.primaryTag = primary;
        this.secondaryTag = secondary;
        return this;
    }

    public ReportBuilder setTag(String primary, String secondary) {
        return setTags(primary, secondary);
    }

    public ReportBuilder setEvent(String primary, String secondary) {
        return setTags(primary, secondary);
    }

    public ReportBuilder setParams(ReportParams params) {
        this.params = params;
        return this;
    }

    public ReportBuilder setAdParams(ReportParams params) {
        return setParams(params);
    }

    public ReportBuilder setMessage(JsonModel message) {
        this.message = message;
        return this;
    }

    public ReportBuilder setEvent(JsonModel message) {
        return setMessage(message);
    }

    public ReportBuilder setInfo(JsonModel message) {
        return setMessage(message);
    }

    public ReportBuilder setType(LogType type) {
        this.logType = type;
        return this;
    }

    public ReportBuilder setLogType(LogType type) {
        return setType(type);
    }

    public ReportBuilder setBusinessType(BusinessType type) {
        this.businessType = type;
        return this;
    }

    public ReportBuilder setSubBusinessType(SubBusinessType type) {
        this.subBusinessType = type;
        return this;
    }

    /** The report as it is sent. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, "category", category);
        JSONArray tags = new JSONArray();
        tags.put(primaryTag);
        tags.put(secondaryTag);
        JsonUtils.putValue(json, "tags", tags);
        JsonUtils.putValue(json, "type", String.valueOf(logType));
        JsonUtils.putValue(json, "business", String.valueOf(businessType));
        JsonUtils.putValue(json, "subBusiness", String.valueOf(subBusinessType));
        JsonUtils.putJsonModel(json, "params", params);
        JsonUtils.putJsonModel(json, "msg", message);
        JsonUtils.putValue(json, "time", System.currentTimeMillis());
        return json;
    }
}
