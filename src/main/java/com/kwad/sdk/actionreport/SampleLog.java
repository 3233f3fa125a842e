/*
 * Builds one log entry as a flat JSON object. The entry holds the provider's common parameters
 * first, then a label, a value, the event's timestamp and a random UUID action id. toJson hands
 * back this same params object, and toString serializes it.
 */
package com.kwad.sdk.actionreport;

import androidx.annotation.NonNull;

import com.zc.dc.ORIM;

import java.util.Iterator;
import java.util.UUID;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SampleLog implements JsonModel {
    public String actionId = UUID.randomUUID().toString();
    public JSONObject params = new JSONObject();

    public SampleLog(String label, String value, SampleEvent sampleEvent) {
        // This relies on init having stored an InfoProvider, because getInfoProvider returns null
        // until then.
        JSONObject commonParams = SampleManager.getInstance().getInfoProvider().getCommonParams();
        // Copy the provider's common parameters into this log entry
        Iterator<String> keys = commonParams.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JsonUtils.putObject(this.params, key, commonParams.opt(key));
        }
        JsonUtils.putValue(this.params, StringDecoder.decode(new byte[]{}, 218), label);
        JsonUtils.putValue(this.params, ORIM.decrypt(new byte[]{}, 109), value);
        // This is the event's creation time, not the time this log entry is built.
        JsonUtils.putValue(this.params, ORIM.decrypt(new byte[]{}, 243), sampleEvent.timestamp);
        // Each SampleLog gets its own random id at field initialization.
        JsonUtils.putValue(this.params, StringDecoder.decode(new byte[]{}, 90), this.actionId);
    }

    @Override
    public final JSONObject toJson() {
        return this.params;
    }

    @Override
    @NonNull
    public final String toString() {
        return this.params.toString();
    }
}
