/*
 * Sensor sampling settings: sample rate, report interval and batch size, built directly or filled
 * from JSON. getConfig returns null when the config service reports this feature disabled, and
 * otherwise delegates to ConfigUtils.
 */
package com.kwad.sdk.sensor.model;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService2;
import com.kwad.sdk.utils.ConfigUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SensorConfig extends ResponseModel implements JsonModel {
    public int sampleRate;
    public int reportInterval;
    public int batchSize;

    public SensorConfig(int sampleRate, int reportInterval, int batchSize) {
        this.sampleRate = sampleRate;
        this.reportInterval = reportInterval;
        this.batchSize = batchSize;
    }

    /**
     * synchronized on the class, so concurrent callers go through the enabled check and the lookup
     * one at a time. Callers must handle null, which means disabled.
     */
    public static synchronized SensorConfig getConfig() {
        if (!ServiceProvider.get(ConfigService2.class).isSensorConfigEnabled()) {
            return null;
        }
        return ConfigUtils.getSensorConfig();
    }

    private static void readFields(SensorConfig model, JSONObject jo) {
        if (jo == null) {
            return;
        }
        // Uses -1 as the default so a missing key is told apart from an explicit 0. A null json
        // leaves the constructor's values in place.
        model.sampleRate = jo.optInt(ORIM.decode(new byte[]{}, 120), -1);
        model.reportInterval = jo.optInt(ORIM.decode(new byte[]{}, 62), -1);
        model.batchSize = jo.optInt(ORIM.decode(new byte[]{}, 123), -1);
    }

    private static JSONObject writeFields(SensorConfig model, JSONObject jo) {
        JsonUtils.putValue(jo, StringDecoder.decode(new byte[]{}, 60), model.sampleRate);
        JsonUtils.putValue(jo, ORIM.decode(new byte[]{}, 208), model.reportInterval);
        JsonUtils.putValue(jo, StringDecoder.decode(new byte[]{}, 243), model.batchSize);
        return jo;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        readFields(this, json);
        super.afterParseJson(json);
    }

    /**
     * Unlike parseJson, no base-class hook runs here, so the object holds only the three fields.
     */
    @Override
    public final JSONObject toJson() {
        final JSONObject json = writeFields(this, new JSONObject());
        return json;
    }

}
