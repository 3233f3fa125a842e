/*
 * Converts a ReportInfo to and from an org.json JSONObject through the JsonParser interface.
 * parseJson and toJson cast the model and pass it to two private static helpers, each of which
 * walks every field in a fixed order under a key built at run time by StringDecoder.decode or
 * ORIM.decrypt. Reading assigns every field, using the org.json opt* defaults for absent keys and
 * replacing the nested models with new instances. Writing skips zero numbers, empty strings and a
 * false flag. It always emits the nested models, the raw objects and arrays, and six ints that the
 * reader gives a fallback. The helpers share no state, so the two calls can be made in any order.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

/**
 * Copies the fields of a {@link ReportInfo} from and to JSON.
 * String fields holding JSON null are read back as empty strings.
 */
public final class ReportDataConverter implements JsonParser {
    /**
     * Casts to ReportInfo before delegating, so any other JsonModel throws ClassCastException. A
     * null model passes the cast and fails only when json is non-null, because the first field
     * assignment then dereferences it.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseReportInfo((ReportInfo) jsonModel, json);
    }

    /**
     * Uses the same cast as parseJson. A null model always throws NullPointerException, because
     * writeReportInfo reads its timestamp first. The result is the json argument itself when that
     * is non-null, otherwise a new object.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeReportInfo((ReportInfo) jsonModel, json);
    }

    /**
     * Assigns every field instead of merging, so a key missing from json resets that field to the
     * opt* default (0, false, empty string or null) rather than keeping the old value.
     */
    private static void parseReportInfo(ReportInfo reportInfo, JSONObject json) {
        // With a null json nothing is touched, and the nested URLPackage and count objects stay as
        // they were.
        if (json != null) {
            // optLong gives 0 when the key is absent or its value cannot be read as a number.
            // Numeric strings are converted and fractions truncated, so 3.9 and "3" both give 3.
            reportInfo.timestamp = json.optLong(StringDecoder.decode(new byte[]{}, 97));
            // optString returns an empty string for an absent key, and otherwise turns whatever
            // value is present into text.
            reportInfo.sessionId = json.optString(ORIM.decrypt(new byte[]{}, 63));
            // Compares against the text of JSONObject.NULL, so a real string with that same text
            // is emptied too. Every optString in this method is followed by the same check.
            if (JSONObject.NULL.toString().equals(reportInfo.sessionId)) {
                reportInfo.sessionId = "";
            }
            reportInfo.seq = json.optLong(ORIM.decrypt(new byte[]{}, 59));
            reportInfo.listId = json.optLong(ORIM.decrypt(new byte[]{}, 152));
            reportInfo.actionType = json.optLong(StringDecoder.decode(new byte[]{}, 138));
            reportInfo.payload = json.optString(ORIM.decrypt(new byte[]{}, 42));
            if (JSONObject.NULL.toString().equals(reportInfo.payload)) {
                reportInfo.payload = "";
            }
            reportInfo.llsid = json.optLong(ORIM.decrypt(new byte[]{}, 51));
            // optJSONObject gives null when the key is missing or holds something other than an
            // object. Otherwise it returns the nested instance itself, so later edits to that
            // object show through this field.
            reportInfo.extra = json.optJSONObject(StringDecoder.decode(new byte[]{}, 37));
            reportInfo.impressionExtra = json.optJSONObject(ORIM.decrypt(new byte[]{}, 57));
            reportInfo.posId = json.optLong(ORIM.decrypt(new byte[]{}, 108));
            // optInt returns 0 for a missing or non-numeric value. A number outside int range is
            // narrowed by intValue, so 4294967297 becomes 1.
            reportInfo.contentType = json.optInt(ORIM.decrypt(new byte[]{}, 249));
            reportInfo.realShowType = json.optInt(StringDecoder.decode(new byte[]{}, 179));
            reportInfo.photoId = json.optLong(StringDecoder.decode(new byte[]{}, 72));
            reportInfo.position = json.optLong(ORIM.decrypt(new byte[]{}, 68));
            reportInfo.tagId = json.optLong(ORIM.decrypt(new byte[]{}, 27));
            reportInfo.photoDuration = json.optLong(ORIM.decrypt(new byte[]{}, 128));
            reportInfo.playDuration = json.optLong(StringDecoder.decode(new byte[]{}, 172));
            reportInfo.effectivePlayDuration = json.optLong(StringDecoder.decode(new byte[]{}, 78));
            reportInfo.blockDuration = json.optLong(StringDecoder.decode(new byte[]{}, 238));
            reportInfo.intervalDuration = json.optLong(StringDecoder.decode(new byte[]{}, 175));
            reportInfo.totalIntervalDuration = json.optLong(ORIM.decrypt(new byte[]{}, 92));
            reportInfo.stayDuration = json.optLong(StringDecoder.decode(new byte[]{}, 158));
            reportInfo.blockTimes = json.optLong(ORIM.decrypt(new byte[]{}, 37));
            // The fallback is decoded text parsed with Integer.valueOf on every call, before the
            // key is looked up. That text must be a valid int, or NumberFormatException aborts the
            // parse here, leaving earlier fields set and later ones untouched.
            reportInfo.contentSourceType = json.optInt(ORIM.decrypt(new byte[]{}, 220), Integer.valueOf(ORIM.decrypt(new byte[]{}, 32)).intValue());
            reportInfo.aggregatePageSource = json.optInt(StringDecoder.decode(new byte[]{}, 108));
            reportInfo.entryPageSource = json.optString(StringDecoder.decode(new byte[]{}, 185));
            if (JSONObject.NULL.toString().equals(reportInfo.entryPageSource)) {
                reportInfo.entryPageSource = "";
            }
            // The new URLPackage is assigned before its parseJson runs, so after a normal return
            // this field is non-null even when the nested object is absent and null is passed on.
            reportInfo.urlPackage = new URLPackage();
            reportInfo.urlPackage.parseJson(json.optJSONObject(ORIM.decrypt(new byte[]{}, 50)));
            reportInfo.referUrlPackage = new URLPackage();
            reportInfo.referUrlPackage.parseJson(json.optJSONObject(ORIM.decrypt(new byte[]{}, 200)));
            reportInfo.searchId = json.optLong(StringDecoder.decode(new byte[]{}, 237));
            reportInfo.searchText = json.optString(StringDecoder.decode(new byte[]{}, 93));
            if (JSONObject.NULL.toString().equals(reportInfo.searchText)) {
                reportInfo.searchText = "";
            }
            // Arrays are stored as the instances held in json, or as null when the key is missing
            // or not an array. Unlike strings, they get no empty default.
            reportInfo.eventList = json.optJSONArray(ORIM.decrypt(new byte[]{}, 197));
            reportInfo.adList = json.optJSONArray(ORIM.decrypt(new byte[]{}, 160));
            // The count info is rebuilt like the URL packages, so counts held by the previous
            // instance are dropped, not merged.
            reportInfo.countInfo = new ReportInfo.ReportCountInfo();
            reportInfo.countInfo.parseJson(json.optJSONObject(ORIM.decrypt(new byte[]{}, 19)));
            reportInfo.itemType = json.optInt(ORIM.decrypt(new byte[]{}, 135));
            reportInfo.adStyle = json.optInt(StringDecoder.decode(new byte[]{}, 77));
            // A missing playerType yields the parsed fallback rather than 0. writeReportInfo
            // therefore emits it even at 0, so a 0 survives a read under the same key.
            reportInfo.playerType = json.optInt(StringDecoder.decode(new byte[]{}, 31), Integer.valueOf(StringDecoder.decode(new byte[]{}, 185)).intValue());
            reportInfo.sceneType = json.optInt(StringDecoder.decode(new byte[]{}, 103));
            // resultCode, errorCode, pageType and installStatus share this pattern. With
            // contentSourceType and playerType, these six ints are the only ones read with a
            // fallback, and the same six are written without a zero check.
            reportInfo.resultCode = json.optInt(StringDecoder.decode(new byte[]{}, 38), Integer.valueOf(StringDecoder.decode(new byte[]{}, 34)).intValue());
            reportInfo.requestUrl = json.optString(ORIM.decrypt(new byte[]{}, 36));
            if (JSONObject.NULL.toString().equals(reportInfo.requestUrl)) {
                reportInfo.requestUrl = "";
            }
            reportInfo.errorMsg = json.optString(StringDecoder.decode(new byte[]{}, 170));
            if (JSONObject.NULL.toString().equals(reportInfo.errorMsg)) {
                reportInfo.errorMsg = "";
            }
            // The key comes from ORIM and the fallback text from StringDecoder. These are separate
            // calls, so a bad fallback text throws even when json holds a valid value for this
            // key.
            reportInfo.errorCode = json.optInt(ORIM.decrypt(new byte[]{}, 32), Integer.valueOf(StringDecoder.decode(new byte[]{}, 28)).intValue());
            reportInfo.creativeId = json.optLong(ORIM.decrypt(new byte[]{}, 56));
            reportInfo.templateId = json.optString(ORIM.decrypt(new byte[]{}, 53));
            if (JSONObject.NULL.toString().equals(reportInfo.templateId)) {
                reportInfo.templateId = "";
            }
            reportInfo.appExtra = json.optJSONObject(StringDecoder.decode(new byte[]{}, 86));
            reportInfo.packageList = json.optJSONArray(StringDecoder.decode(new byte[]{}, 38));
            reportInfo.downloadDuration = json.optLong(ORIM.decrypt(new byte[]{}, 102));
            // Arguments are evaluated left to right, so the key is decoded and the fallback parsed
            // before optInt looks anything up. The parsing cost and any exception apply on every
            // parse.
            reportInfo.pageType = json.optInt(StringDecoder.decode(new byte[]{}, 86), Integer.valueOf(ORIM.decrypt(new byte[]{}, 168)).intValue());
            reportInfo.downloadSource = json.optInt(ORIM.decrypt(new byte[]{}, 89));
            reportInfo.downloadStatus = json.optInt(StringDecoder.decode(new byte[]{}, 74));
            reportInfo.retryCount = json.optInt(ORIM.decrypt(new byte[]{}, 50));
            reportInfo.downloadList = json.optJSONArray(StringDecoder.decode(new byte[]{}, 223));
            // optBoolean gives false for an absent key and also accepts the strings true and false
            // in any case. Any other value gives false.
            reportInfo.autoPlay = json.optBoolean(ORIM.decrypt(new byte[]{}, 84));
            reportInfo.clickArea = json.optString(ORIM.decrypt(new byte[]{}, 12));
            if (JSONObject.NULL.toString().equals(reportInfo.clickArea)) {
                reportInfo.clickArea = "";
            }
            // The last int read with a fallback. Every int after this point reads 0 when absent.
            reportInfo.installStatus = json.optInt(ORIM.decrypt(new byte[]{}, 95), Integer.valueOf(StringDecoder.decode(new byte[]{}, 46)).intValue());
            reportInfo.clickTime = json.optLong(ORIM.decrypt(new byte[]{}, 62));
            reportInfo.clickDuration = json.optLong(ORIM.decrypt(new byte[]{}, 68));
            reportInfo.clickCount = json.optInt(StringDecoder.decode(new byte[]{}, 3));
            reportInfo.packageName = json.optString(ORIM.decrypt(new byte[]{}, 208));
            if (JSONObject.NULL.toString().equals(reportInfo.packageName)) {
                reportInfo.packageName = "";
            }
            // Load, render and show times are independent longs with a 0 default. Nothing checks
            // their order, so loadEndTime can be smaller than loadStartTime.
            reportInfo.loadStartTime = json.optLong(ORIM.decrypt(new byte[]{}, 218));
            reportInfo.loadEndTime = json.optLong(ORIM.decrypt(new byte[]{}, 93));
            reportInfo.renderTime = json.optLong(ORIM.decrypt(new byte[]{}, 177));
            reportInfo.showTime = json.optLong(StringDecoder.decode(new byte[]{}, 137));
            reportInfo.taskId = json.optString(StringDecoder.decode(new byte[]{}, 112));
            if (JSONObject.NULL.toString().equals(reportInfo.taskId)) {
                reportInfo.taskId = "";
            }
            reportInfo.moduleName = json.optString(ORIM.decrypt(new byte[]{}, 24));
            if (JSONObject.NULL.toString().equals(reportInfo.moduleName)) {
                reportInfo.moduleName = "";
            }
            // moduleDuration is read on its own rather than derived from moduleStartTime and
            // moduleEndTime, so the three can disagree after parsing.
            reportInfo.moduleStartTime = json.optLong(StringDecoder.decode(new byte[]{}, 39));
            reportInfo.moduleEndTime = json.optLong(StringDecoder.decode(new byte[]{}, 171));
            reportInfo.moduleStatus = json.optInt(StringDecoder.decode(new byte[]{}, 176));
            // moduleEvents and, below, trackList follow the array rule: the instance from json, or
            // null.
            reportInfo.moduleEvents = json.optJSONArray(ORIM.decrypt(new byte[]{}, 228));
            reportInfo.moduleDuration = json.optLong(StringDecoder.decode(new byte[]{}, 114));
            reportInfo.trackList = json.optJSONArray(StringDecoder.decode(new byte[]{}, 117));
            reportInfo.appName = json.optString(ORIM.decrypt(new byte[]{}, 31));
            if (JSONObject.NULL.toString().equals(reportInfo.appName)) {
                reportInfo.appName = "";
            }
            reportInfo.appVersion = json.optString(StringDecoder.decode(new byte[]{}, 231));
            if (JSONObject.NULL.toString().equals(reportInfo.appVersion)) {
                reportInfo.appVersion = "";
            }
            reportInfo.deviceModel = json.optString(ORIM.decrypt(new byte[]{}, 114));
            if (JSONObject.NULL.toString().equals(reportInfo.deviceModel)) {
                reportInfo.deviceModel = "";
            }
            reportInfo.networkType = json.optString(ORIM.decrypt(new byte[]{}, 21));
            if (JSONObject.NULL.toString().equals(reportInfo.networkType)) {
                reportInfo.networkType = "";
            }
            reportInfo.channel = json.optString(ORIM.decrypt(new byte[]{}, 5));
            if (JSONObject.NULL.toString().equals(reportInfo.channel)) {
                reportInfo.channel = "";
            }
            // osType is an int and osVersion is text, so an absent key gives 0 for the first and
            // an empty string for the second.
            reportInfo.osType = json.optInt(StringDecoder.decode(new byte[]{}, 53));
            reportInfo.osVersion = json.optString(ORIM.decrypt(new byte[]{}, 115));
            if (JSONObject.NULL.toString().equals(reportInfo.osVersion)) {
                reportInfo.osVersion = "";
            }
            reportInfo.language = json.optString(StringDecoder.decode(new byte[]{}, 74));
            if (JSONObject.NULL.toString().equals(reportInfo.language)) {
                reportInfo.language = "";
            }
            reportInfo.trace = json.optString(StringDecoder.decode(new byte[]{}, 200));
            if (JSONObject.NULL.toString().equals(reportInfo.trace)) {
                reportInfo.trace = "";
            }
            // Width and height are plain ints with a 0 default. Negative or very large values are
            // kept as read.
            reportInfo.screenWidth = json.optInt(StringDecoder.decode(new byte[]{}, 185));
            reportInfo.screenHeight = json.optInt(StringDecoder.decode(new byte[]{}, 9));
            reportInfo.sdkVersion = json.optString(ORIM.decrypt(new byte[]{}, 11));
            if (JSONObject.NULL.toString().equals(reportInfo.sdkVersion)) {
                reportInfo.sdkVersion = "";
            }
            reportInfo.sdkApiVersion = json.optString(StringDecoder.decode(new byte[]{}, 27));
            if (JSONObject.NULL.toString().equals(reportInfo.sdkApiVersion)) {
                reportInfo.sdkApiVersion = "";
            }
            reportInfo.pluginVersion = json.optString(StringDecoder.decode(new byte[]{}, 36));
            if (JSONObject.NULL.toString().equals(reportInfo.pluginVersion)) {
                reportInfo.pluginVersion = "";
            }
            // sdkType and the launch, init and cache times use the plain 0 default. A present key
            // holding JSON null or text that is not a number also gives 0.
            reportInfo.sdkType = json.optInt(ORIM.decrypt(new byte[]{}, 212));
            reportInfo.launchTime = json.optLong(StringDecoder.decode(new byte[]{}, 208));
            reportInfo.initTime = json.optLong(ORIM.decrypt(new byte[]{}, 37));
            reportInfo.cacheTime = json.optLong(ORIM.decrypt(new byte[]{}, 102));
            // customKey and customValue are read independently, so a report can come back with
            // only one of the pair set. No rule links fields across this method.
            reportInfo.customKey = json.optString(ORIM.decrypt(new byte[]{}, 229));
            if (JSONObject.NULL.toString().equals(reportInfo.customKey)) {
                reportInfo.customKey = "";
            }
            reportInfo.customValue = json.optString(ORIM.decrypt(new byte[]{}, 228));
            if (JSONObject.NULL.toString().equals(reportInfo.customValue)) {
                reportInfo.customValue = "";
            }
        }
    }

    // Zero numbers and empty strings are left out; objects, arrays and some ints are always written.
    private static JSONObject writeReportInfo(ReportInfo reportInfo, JSONObject json) {
        // A null json produces a new object. Otherwise keys are added to the caller's object, and
        // any keys it already held are kept.
        if (json == null) {
            json = new JSONObject();
        }
        // The test is != 0, so negative longs are written. For example, a timestamp of -5 is
        // emitted while 0 is left out, and a reader using optLong under the same key gets 0 back
        // for the omission.
        if (reportInfo.timestamp != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 41), reportInfo.timestamp);
        }
        // Strings are skipped when null or empty. A non-empty string equal to the text of
        // JSONObject.NULL is still written.
        if (reportInfo.sessionId != null && !reportInfo.sessionId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 110), reportInfo.sessionId);
        }
        if (reportInfo.seq != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 196), reportInfo.seq);
        }
        if (reportInfo.listId != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 148), reportInfo.listId);
        }
        if (reportInfo.actionType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 7), reportInfo.actionType);
        }
        if (reportInfo.payload != null && !reportInfo.payload.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 145), reportInfo.payload);
        }
        if (reportInfo.llsid != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 167), reportInfo.llsid);
        }
        // extra and impressionExtra reach JsonUtils.putValue with no null check, unlike the scalar
        // fields. What json receives for a null value is up to putValue.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 83), reportInfo.extra);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 210), reportInfo.impressionExtra);
        if (reportInfo.posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 81), reportInfo.posId);
        }
        if (reportInfo.contentType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 88), reportInfo.contentType);
        }
        if (reportInfo.realShowType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 205), reportInfo.realShowType);
        }
        if (reportInfo.photoId != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 80), reportInfo.photoId);
        }
        if (reportInfo.position != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 97), reportInfo.position);
        }
        if (reportInfo.tagId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 167), reportInfo.tagId);
        }
        if (reportInfo.photoDuration != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 236), reportInfo.photoDuration);
        }
        if (reportInfo.playDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 21), reportInfo.playDuration);
        }
        if (reportInfo.effectivePlayDuration != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 52), reportInfo.effectivePlayDuration);
        }
        if (reportInfo.blockDuration != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 86), reportInfo.blockDuration);
        }
        if (reportInfo.intervalDuration != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 115), reportInfo.intervalDuration);
        }
        if (reportInfo.totalIntervalDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 70), reportInfo.totalIntervalDuration);
        }
        if (reportInfo.stayDuration != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 158), reportInfo.stayDuration);
        }
        if (reportInfo.blockTimes != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 117), reportInfo.blockTimes);
        }
        // contentSourceType is put even when 0. parseReportInfo reads it with a fallback, so
        // omitting 0 would let that fallback replace it when read back under the same key.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 178), reportInfo.contentSourceType);
        if (reportInfo.aggregatePageSource != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 37), reportInfo.aggregatePageSource);
        }
        if (reportInfo.entryPageSource != null && !reportInfo.entryPageSource.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 6), reportInfo.entryPageSource);
        }
        // Both URL packages go through JsonUtils.putModel rather than putValue, with no null check
        // at this level.
        JsonUtils.putModel(json, ORIM.decrypt(new byte[]{}, 202), reportInfo.urlPackage);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 81), reportInfo.referUrlPackage);
        if (reportInfo.searchId != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 158), reportInfo.searchId);
        }
        if (reportInfo.searchText != null && !reportInfo.searchText.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 226), reportInfo.searchText);
        }
        // The event and ad arrays are passed on whenever this line runs, whether null, empty or
        // filled.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 5), reportInfo.eventList);
        JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 240), reportInfo.adList);
        // countInfo takes the same putModel path as the URL packages. A freshly parsed ReportInfo
        // always has a non-null instance here.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 6), reportInfo.countInfo);
        if (reportInfo.itemType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 118), reportInfo.itemType);
        }
        if (reportInfo.adStyle != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 158), reportInfo.adStyle);
        }
        // playerType is written unconditionally, so a playerType of 0 appears in json as 0 instead
        // of being left out.
        JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 0), reportInfo.playerType);
        if (reportInfo.sceneType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 57), reportInfo.sceneType);
        }
        // resultCode here and errorCode below are also written at any value, so both keys are
        // present even when the codes are 0.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 145), reportInfo.resultCode);
        if (reportInfo.requestUrl != null && !reportInfo.requestUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 68), reportInfo.requestUrl);
        }
        if (reportInfo.errorMsg != null && !reportInfo.errorMsg.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 253), reportInfo.errorMsg);
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 201), reportInfo.errorCode);
        if (reportInfo.creativeId != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 45), reportInfo.creativeId);
        }
        if (reportInfo.templateId != null && !reportInfo.templateId.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 26), reportInfo.templateId);
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 112), reportInfo.appExtra);
        JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 242), reportInfo.packageList);
        if (reportInfo.downloadDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 156), reportInfo.downloadDuration);
        }
        // pageType is the fifth unconditional int; its reader fallback makes omission unsafe in
        // the same way.
        JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 74), reportInfo.pageType);
        if (reportInfo.downloadSource != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 149), reportInfo.downloadSource);
        }
        if (reportInfo.downloadStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 76), reportInfo.downloadStatus);
        }
        if (reportInfo.retryCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 149), reportInfo.retryCount);
        }
        JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 38), reportInfo.downloadList);
        // Only true is written. A false autoPlay is left out, and the optBoolean default of false
        // restores it on read.
        if (reportInfo.autoPlay) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 147), reportInfo.autoPlay);
        }
        if (reportInfo.clickArea != null && !reportInfo.clickArea.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 117), reportInfo.clickArea);
        }
        // installStatus is the last of the six unconditional ints. The remaining ints below are
        // skipped at 0.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 250), reportInfo.installStatus);
        if (reportInfo.clickTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 235), reportInfo.clickTime);
        }
        if (reportInfo.clickDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 172), reportInfo.clickDuration);
        }
        if (reportInfo.clickCount != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 198), reportInfo.clickCount);
        }
        if (reportInfo.packageName != null && !reportInfo.packageName.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 98), reportInfo.packageName);
        }
        // Timing fields are checked one at a time. For example, loadStartTime 0 with loadEndTime
        // 250 emits only the end key.
        if (reportInfo.loadStartTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 102), reportInfo.loadStartTime);
        }
        if (reportInfo.loadEndTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 242), reportInfo.loadEndTime);
        }
        if (reportInfo.renderTime != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 111), reportInfo.renderTime);
        }
        if (reportInfo.showTime != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 101), reportInfo.showTime);
        }
        if (reportInfo.taskId != null && !reportInfo.taskId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 65), reportInfo.taskId);
        }
        // moduleName is skipped when empty, but moduleEvents below is emitted regardless, so json
        // can hold events without a module name.
        if (reportInfo.moduleName != null && !reportInfo.moduleName.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 128), reportInfo.moduleName);
        }
        if (reportInfo.moduleStartTime != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 218), reportInfo.moduleStartTime);
        }
        if (reportInfo.moduleEndTime != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 241), reportInfo.moduleEndTime);
        }
        if (reportInfo.moduleStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 199), reportInfo.moduleStatus);
        }
        // Unlike the scalar module fields around it, moduleEvents is passed on even when null.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 11), reportInfo.moduleEvents);
        if (reportInfo.moduleDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 144), reportInfo.moduleDuration);
        }
        // trackList is also written whenever reached, matching the other array fields.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 109), reportInfo.trackList);
        if (reportInfo.appName != null && !reportInfo.appName.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 25), reportInfo.appName);
        }
        if (reportInfo.appVersion != null && !reportInfo.appVersion.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 47), reportInfo.appVersion);
        }
        if (reportInfo.deviceModel != null && !reportInfo.deviceModel.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 184), reportInfo.deviceModel);
        }
        if (reportInfo.networkType != null && !reportInfo.networkType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 86), reportInfo.networkType);
        }
        if (reportInfo.channel != null && !reportInfo.channel.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 222), reportInfo.channel);
        }
        // osType is skipped at 0, while osVersion below is skipped only when null or empty, so
        // each can appear without the other.
        if (reportInfo.osType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 62), reportInfo.osType);
        }
        if (reportInfo.osVersion != null && !reportInfo.osVersion.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 145), reportInfo.osVersion);
        }
        if (reportInfo.language != null && !reportInfo.language.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 50), reportInfo.language);
        }
        if (reportInfo.trace != null && !reportInfo.trace.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 48), reportInfo.trace);
        }
        // Width and height are checked separately. A width of 1080 with a height of 0 writes only
        // the width key.
        if (reportInfo.screenWidth != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 28), reportInfo.screenWidth);
        }
        if (reportInfo.screenHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 55), reportInfo.screenHeight);
        }
        if (reportInfo.sdkVersion != null && !reportInfo.sdkVersion.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 86), reportInfo.sdkVersion);
        }
        if (reportInfo.sdkApiVersion != null && !reportInfo.sdkApiVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 61), reportInfo.sdkApiVersion);
        }
        if (reportInfo.pluginVersion != null && !reportInfo.pluginVersion.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 46), reportInfo.pluginVersion);
        }
        // sdkType and the launch, init and cache times each use their own != 0 test, so any subset
        // of them can appear.
        if (reportInfo.sdkType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 169), reportInfo.sdkType);
        }
        if (reportInfo.launchTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 200), reportInfo.launchTime);
        }
        if (reportInfo.initTime != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 204), reportInfo.initTime);
        }
        if (reportInfo.cacheTime != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 115), reportInfo.cacheTime);
        }
        // customKey and customValue are guarded separately. A key with an empty value writes only
        // the key entry.
        if (reportInfo.customKey != null && !reportInfo.customKey.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 12), reportInfo.customKey);
        }
        if (reportInfo.customValue != null && !reportInfo.customValue.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 143), reportInfo.customValue);
        }
        // Returns the same object that was filled, which is the caller's when one was given.
        return json;
    }
}
