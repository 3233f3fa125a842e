/*
 * Turns key/value entries plus a count into one flat JSON object, nested under a single constant
 * key in the returned root object.
 */
package com.kwad.sdk.report.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.touch.CommercialEvent;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.List;

import com.zc.dc.O0000;

import org.json.JSONObject;

@KsJson
public class StatsPayload extends CommercialEvent {

    public List<KeyValueInfo> entries;

    public int count;

    @Override
    public JSONObject toJson() {
        JSONObject param = new JSONObject();
        // entries must not be null; each entry adds one field.
        for (KeyValueInfo entry : entries) {
            JsonUtils.putValue(param, entry.key, entry.value);
        }

        JsonUtils.putValue(param, O0000.O0000(new byte[]{}, 110), count);

        JSONObject rootObject = new JSONObject();
        JsonUtils.putValue(rootObject, ORIM.O0000(new byte[]{}, 88), param);
        return rootObject;
    }
}
