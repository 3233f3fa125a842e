/*
 * One sensor reading: a type, a timestamp and a list of float values. Type and timestamp go
 * through readFields and writeFields, while values is added only when serializing, in afterToJson.
 * parseJson never reads values back, so the list stays empty after parsing.
 */
package com.kwad.sdk.sensor.model;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.List;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SensorData extends ResponseModel implements JsonModel {
    /**
     * -1 until set; parsing JSON without the key gives 0 through optInt.
     */
    public int sensorType = -1;
    public List<Float> values = new ArrayList<>();
    public long timestamp = 0;

    private void readFields(SensorData model, JSONObject jo) {
        if (jo == null) {
            return;
        }
        model.sensorType = jo.optInt(ORIM.decode(new byte[]{}, 184));
        model.timestamp = jo.optLong(ORIM.decode(new byte[]{}, 109));
        super.afterParseJson(jo);
    }

    private static JSONObject writeFields(SensorData model, JSONObject jo) {
        JsonUtils.putValue(jo, ORIM.decode(new byte[]{}, 219), model.sensorType);
        JsonUtils.putValue(jo, StringDecoder.decode(new byte[]{}, 129), model.timestamp);
        return jo;
    }

    /**
     * Called from toJson after writeFields; appends the values list under its own key after the
     * base hook has run.
     */
    @Override
    public final void afterToJson(JSONObject json) {
        super.afterToJson(json);
        JsonUtils.putValue(json, ORIM.decode(new byte[]{}, 137), values);
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        readFields(this, json);
        afterParseJson(json);
    }

    @Override
    public final JSONObject toJson() {
        final JSONObject json = writeFields(this, new JSONObject());
        afterToJson(json);
        return json;
    }

}
