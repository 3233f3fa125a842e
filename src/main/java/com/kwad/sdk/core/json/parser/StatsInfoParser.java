/*
 * Converts a TimingReportInfo network timing record to and from a JSONObject. The record holds
 * start times and costs for the DNS, connect, TLS, request, waiting and response phases, plus
 * sizes, retry and request counts, protocol, remote IP, proxy use, network type and signal
 * strength. parseJson and toJson cast the generic model and pass it to private static helpers.
 * Reading overwrites each field it handles with optLong, optInt or optString defaults. Writing
 * adds only non-zero numbers and non-empty strings, so each omitted key reads back as the same 0
 * or "". Every key name is produced by ORIM.decrypt or StringDecoder.decode when the line runs.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.network.TimingReportInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class StatsInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Passing any model that is not a TimingReportInfo throws ClassCastException at this cast.
        parseFromJson((TimingReportInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((TimingReportInfo) jsonModel, jSONObject);
    }

    /**
     * A null object returns at once and leaves the model as it was. Otherwise each field is
     * reassigned, so a value already in the model is replaced by 0 or "" wherever its key is
     * absent.
     */
    private static void parseFromJson(TimingReportInfo timingReportInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // Each start, cost and size value is read as a long. optLong yields 0 when the key is
            // missing or its value is not numeric, e.g. a missing key sets totalCost to 0.
            timingReportInfo.totalCost = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 247));
            timingReportInfo.dnsStart = jSONObject.optLong(ORIM.decrypt(new byte[]{}, 153));
            timingReportInfo.dnsCost = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 61));
            // dnsType, connectionReused, retryCount, result, proxyUsed, networkType,
            // signalStrength and requestCount are ints read with optInt, which also defaults to 0.
            timingReportInfo.dnsType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 221));
            timingReportInfo.connectStart = jSONObject.optLong(ORIM.decrypt(new byte[]{}, 227));
            timingReportInfo.connectCost = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 5));
            timingReportInfo.tlsStart = jSONObject.optLong(ORIM.decrypt(new byte[]{}, 105));
            timingReportInfo.tlsCost = jSONObject.optLong(ORIM.decrypt(new byte[]{}, 188));
            timingReportInfo.requestStart = jSONObject.optLong(ORIM.decrypt(new byte[]{}, 60));
            timingReportInfo.requestCost = jSONObject.optLong(ORIM.decrypt(new byte[]{}, 244));
            timingReportInfo.waitingStart = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 205));
            timingReportInfo.waitingCost = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 70));
            timingReportInfo.responseStart = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 225));
            timingReportInfo.responseCost = jSONObject.optLong(ORIM.decrypt(new byte[]{}, 128));
            timingReportInfo.requestSize = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 221));
            timingReportInfo.responseSize = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 44));
            timingReportInfo.callEndTime = jSONObject.optLong(ORIM.decrypt(new byte[]{}, 0));
            timingReportInfo.connectionReused = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 105));
            // optString turns a JSON null into the text "null", so protocol is compared with
            // JSONObject.NULL.toString() and cleared to "". A real "null" string is cleared too.
            timingReportInfo.protocol = jSONObject.optString(ORIM.decrypt(new byte[]{}, 104));
            if (JSONObject.NULL.toString().equals(timingReportInfo.protocol)) {
                timingReportInfo.protocol = "";
            }
            timingReportInfo.retryCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 176));
            timingReportInfo.result = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 64));
            timingReportInfo.queueCost = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 74));
            // remoteIp gets the same null-to-"" cleanup as protocol.
            timingReportInfo.remoteIp = jSONObject.optString(StringDecoder.decode(new byte[]{}, 147));
            if (JSONObject.NULL.toString().equals(timingReportInfo.remoteIp)) {
                timingReportInfo.remoteIp = "";
            }
            timingReportInfo.proxyUsed = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 198));
            timingReportInfo.networkType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 190));
            timingReportInfo.signalStrength = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 203));
            timingReportInfo.requestCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 10));
        }
    }

    /**
     * Fills and returns the caller's object when it is non-null, otherwise a new JSONObject. Keys
     * already in a passed object that are not written here stay in it.
     */
    private static JSONObject toJson(TimingReportInfo timingReportInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // Numbers are written only when non-zero. With totalCost 0 the key is omitted, and
        // parseFromJson reads the absent key as 0, so the round trip still gives 0. A negative
        // value is non-zero and is written.
        if (timingReportInfo.totalCost != 0) {
            JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 183), timingReportInfo.totalCost);
        }
        if (timingReportInfo.dnsStart != 0) {
            JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 14), timingReportInfo.dnsStart);
        }
        if (timingReportInfo.dnsCost != 0) {
            JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 78), timingReportInfo.dnsCost);
        }
        if (timingReportInfo.dnsType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 28), timingReportInfo.dnsType);
        }
        if (timingReportInfo.connectStart != 0) {
            JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 204), timingReportInfo.connectStart);
        }
        if (timingReportInfo.connectCost != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 245), timingReportInfo.connectCost);
        }
        if (timingReportInfo.tlsStart != 0) {
            JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 202), timingReportInfo.tlsStart);
        }
        if (timingReportInfo.tlsCost != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 17), timingReportInfo.tlsCost);
        }
        if (timingReportInfo.requestStart != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 107), timingReportInfo.requestStart);
        }
        if (timingReportInfo.requestCost != 0) {
            JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 98), timingReportInfo.requestCost);
        }
        if (timingReportInfo.waitingStart != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 254), timingReportInfo.waitingStart);
        }
        if (timingReportInfo.waitingCost != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 177), timingReportInfo.waitingCost);
        }
        if (timingReportInfo.responseStart != 0) {
            JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 151), timingReportInfo.responseStart);
        }
        if (timingReportInfo.responseCost != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 5), timingReportInfo.responseCost);
        }
        if (timingReportInfo.requestSize != 0) {
            JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 100), timingReportInfo.requestSize);
        }
        if (timingReportInfo.responseSize != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 103), timingReportInfo.responseSize);
        }
        if (timingReportInfo.callEndTime != 0) {
            JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 181), timingReportInfo.callEndTime);
        }
        // Int fields such as connectionReused follow the same rule: 0 is left out and read back as
        // 0.
        if (timingReportInfo.connectionReused != 0) {
            JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 152), timingReportInfo.connectionReused);
        }
        // Strings are written only when non-null and non-empty. A null protocol is omitted and
        // later reads back as "" rather than null.
        if (!(timingReportInfo.protocol == null || timingReportInfo.protocol.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 255), timingReportInfo.protocol);
        }
        if (timingReportInfo.retryCount != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 145), timingReportInfo.retryCount);
        }
        if (timingReportInfo.result != 0) {
            JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 173), timingReportInfo.result);
        }
        if (timingReportInfo.queueCost != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 151), timingReportInfo.queueCost);
        }
        // remoteIp follows the protocol rule, so null and "" both come back as "".
        if (!(timingReportInfo.remoteIp == null || timingReportInfo.remoteIp.equals(""))) {
            JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 50), timingReportInfo.remoteIp);
        }
        if (timingReportInfo.proxyUsed != 0) {
            JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 253), timingReportInfo.proxyUsed);
        }
        if (timingReportInfo.networkType != 0) {
            JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 165), timingReportInfo.networkType);
        }
        if (timingReportInfo.signalStrength != 0) {
            JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 214), timingReportInfo.signalStrength);
        }
        // A zero requestCount is omitted like the other counts.
        if (timingReportInfo.requestCount != 0) {
            JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 42), timingReportInfo.requestCount);
        }
        // Returns the object that was filled, which is the argument itself when one was passed.
        return jSONObject2;
    }
}
