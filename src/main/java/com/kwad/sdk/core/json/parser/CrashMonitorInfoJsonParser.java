/*
 * Fills and serialises a monitor configuration as JSON; the casts target MonitorConfig, and
 * crash-monitor info objects appear only as elements of its app list. Parsing rebuilds four string
 * lists and one list of nested records that parse themselves. It then reads a limit, an interval,
 * a ratio and flags, three of them with parsed fallbacks. Writing puts in every field without a
 * zero check except the flags.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashMonitorInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((MonitorConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((MonitorConfig) jsonModel, jSONObject);
    }

    private static void parseFields(MonitorConfig monitorConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // Each list is replaced by a new one before reading, so an absent key yields an empty list
        // rather than null or stale entries.
        monitorConfig.stackKeywords = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(ORIM.decrypt(new byte[]{},
                207));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String, so a number or JSON null in the array throws
                // ClassCastException and ends the parse with the later fields not yet read.
                monitorConfig.stackKeywords.add((String) optJSONArray.opt(i));
            }
        }
        monitorConfig.threadNames = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{},
                88));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                monitorConfig.threadNames.add((String) optJSONArray2.opt(i2));
            }
        }
        monitorConfig.processNames = new ArrayList();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(ORIM.decrypt(new byte[]{},
                95));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                monitorConfig.processNames.add((String) optJSONArray3.opt(i3));
            }
        }
        monitorConfig.classNames = new ArrayList();
        JSONArray optJSONArray4 = jSONObject.optJSONArray(ORIM.decrypt(new byte[]{},
                143));
        if (optJSONArray4 != null) {
            for (int i4 = 0; i4 < optJSONArray4.length(); i4++) {
                monitorConfig.classNames.add((String) optJSONArray4.opt(i4));
            }
        }
        monitorConfig.appList = new ArrayList();
        JSONArray optJSONArray5 = jSONObject.optJSONArray(ORIM.decrypt(new byte[]{},
                154));
        if (optJSONArray5 != null) {
            for (int i5 = 0; i5 < optJSONArray5.length(); i5++) {
                CrashMonitorInfo crashMonitorInfo = new CrashMonitorInfo();
                // optJSONObject gives null for a non-object element; that null still goes to
                // parseJson and the entry is appended.
                crashMonitorInfo.parseJson(optJSONArray5.optJSONObject(i5));
                monitorConfig.appList.add(crashMonitorInfo);
            }
        }

        // The fallback integer is parsed from a decoded string on every call, and new Integer
        // throws NumberFormatException if that string is not a whole number.
        monitorConfig.blockLimit = jSONObject.optInt(ORIM.decrypt(new byte[]{},
                231), new Integer(ORIM.decrypt(new byte[]{}, 67)).intValue());
        monitorConfig.intervalSec = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 103), new Integer(StringDecoder.decode(new byte[]{}, 190)).intValue());
        // Without a fallback, optDouble would give NaN for a missing key; here both a missing key
        // and a present non-numeric value yield the parsed fallback.
        monitorConfig.ratio = jSONObject.optDouble(ORIM.decrypt(new byte[]{}, 16), new Double(StringDecoder.decode(new byte[]{}, 77)).doubleValue());
        monitorConfig.flags = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 123));
    }

    private static JSONObject buildJson(MonitorConfig monitorConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The lists are handed to putValue as they stand, with no null or emptiness check.
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 84), monitorConfig.stackKeywords);
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 199), monitorConfig.threadNames);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 244), monitorConfig.processNames);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 66), monitorConfig.classNames);
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 101), monitorConfig.appList);
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 106), monitorConfig.blockLimit);
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 62), monitorConfig.intervalSec);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 189), monitorConfig.ratio);
        // Flags are the only field skipped when zero, which matches their 0 parse default.
        if (monitorConfig.flags != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 229), monitorConfig.flags);
        }
        return jSONObject;
    }
}
