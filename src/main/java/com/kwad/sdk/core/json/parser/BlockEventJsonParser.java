/*
 * Reads and writes a block-event record as JSON: timing values, activity and process names, and a
 * list of stack-trace samples that each parse themselves. parseJson and toJson cast the model and
 * delegate to static helpers. The reader resets every field, while the writer adds some values
 * only when set and others always.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BlockEventJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((BlockEvent) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((BlockEvent) jsonModel, jSONObject);
    }

    private static void parseFields(BlockEvent blockEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        blockEvent.blockDuration = jSONObject.optLong(ORIM.decrypt(new byte[]{},
                137));
        // The fallback is built on every call, even when the key is present, by parsing a decoded
        // string with new Long, which throws NumberFormatException if that string is not a whole
        // number.
        blockEvent.blockTimeThreshold = jSONObject.optLong(ORIM.decrypt(new byte[]{}, 211), new Long(ORIM.decrypt(new byte[]{}, 200)).longValue());
        blockEvent.blockLoopInterval = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 18), new Long(StringDecoder.decode(new byte[]{}, 146)).longValue());
        blockEvent.calcBlockOverhead = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 218));
        blockEvent.currentActivity = jSONObject.optString(ORIM.decrypt(new byte[]{}, 125));
        // optString returns the text "null" for a JSON null value, so that text is turned into the
        // same empty string an absent key gives.
        if (JSONObject.NULL.toString().equals(blockEvent.currentActivity)) {
            blockEvent.currentActivity = "";
        }
        blockEvent.processName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 254));
        if (JSONObject.NULL.toString().equals(blockEvent.processName)) {
            blockEvent.processName = "";
        }
        // A fresh list replaces any earlier one, so a missing or non-array key leaves an empty
        // list rather than null or stale samples.
        blockEvent.stackTraceSample = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 178));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                BlockEvent.StackTraceSample stackTraceSample = new BlockEvent.StackTraceSample();
                // For a non-object element optJSONObject returns null, which is passed to
                // parseJson as is, and the sample is still added, so the list length always equals
                // the array length.
                stackTraceSample.parseJson(optJSONArray.optJSONObject(i));
                blockEvent.stackTraceSample.add(stackTraceSample);
            }
        }
    }

    private static JSONObject buildJson(BlockEvent blockEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (blockEvent.blockDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 1), blockEvent.blockDuration);
        }
        // Unlike the duration and overhead, the threshold and loop interval are written even when
        // zero.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 175), blockEvent.blockTimeThreshold);
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 254), blockEvent.blockLoopInterval);
        if (blockEvent.calcBlockOverhead != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 240), blockEvent.calcBlockOverhead);
        }
        String str = blockEvent.currentActivity;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 136), blockEvent.currentActivity);
        }
        String str2 = blockEvent.processName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 20), blockEvent.processName);
        }
        // The sample list goes to putValue with no null or emptiness check.
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 148), blockEvent.stackTraceSample);
        return jSONObject;
    }
}
