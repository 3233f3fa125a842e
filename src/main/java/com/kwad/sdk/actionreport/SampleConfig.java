/*
 * Holds the sampling configuration read from a JSON object: a report interval and an ordered list
 * of rules, each parsed by SampleRule. SampleManager builds one through parseJson, reads the
 * interval, and walks the rules in list order.
 */
package com.kwad.sdk.actionreport;

import androidx.annotation.Nullable;

import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SampleConfig implements JsonModel {
    public long intervalTime;
    public List<SampleRule> rules;

    /**
     * Any interval that is not positive, such as 0 or -1, falls back to 5000, while a parsed 3000
     * is returned as is.
     */
    public final long getIntervalTime() {
        long interval = this.intervalTime;
        return interval > 0 ? interval : 5000L;
    }

    public final void parseJson(@Nullable JSONObject json) {
        // optInt also supplies 5000 when the key is absent.
        this.intervalTime = json.optInt(ORIM.decrypt(new byte[]{}, 110), 5000);
        this.rules = new ArrayList();
        JSONArray ruleArray = json.optJSONArray(ORIM.decrypt(new byte[]{}, 31));
        if (ruleArray != null) {
            // A missing array leaves rules empty rather than null, and SampleManager treats that
            // as having nothing to sample.
            for (int i = 0; i < ruleArray.length(); i++) {
                SampleRule sampleRule = new SampleRule();
                sampleRule.parseJson(ruleArray.optJSONObject(i));
                this.rules.add(sampleRule);
            }
        }
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }
}
