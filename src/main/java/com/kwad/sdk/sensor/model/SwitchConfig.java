/*
 * Two integer flags read from and written to JSON, each -1 when absent. getConfig returns null
 * unless the config service enables this config, and otherwise returns the one from ConfigUtils.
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

public final class SwitchConfig extends ResponseModel implements JsonModel {
    public int enableA = -1;
    public int enableB = -1;

    /**
     * synchronized on the class; returns null when the config service reports it disabled.
     */
    public static synchronized SwitchConfig getConfig() {
        if (!ServiceProvider.get(ConfigService2.class).isSwitchConfigEnabled()) {
            return null;
        }
        return ConfigUtils.getSwitchConfig();
    }

    private void readFields(SwitchConfig model, JSONObject jo) {
        if (jo == null) {
            return;
        }
        // Uses -1 as the default so a missing key is told apart from 0.
        model.enableA = jo.optInt(StringDecoder.decode(new byte[]{}, 127), -1);
        model.enableB = jo.optInt(ORIM.decode(new byte[]{}, 223), -1);
        super.afterToJson(jo);
    }

    private static JSONObject writeFields(SwitchConfig model, JSONObject jo) {
        JsonUtils.putValue(jo, StringDecoder.decode(new byte[]{}, 243), model.enableA);
        JsonUtils.putValue(jo, StringDecoder.decode(new byte[]{}, 56), model.enableB);
        return jo;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        readFields(this, json);
        afterParseJson(json);
    }

    /**
     * Writes both flags, then runs the base-class afterToJson hook.
     */
    @Override
    public final JSONObject toJson() {
        final JSONObject json = writeFields(this, new JSONObject());
        afterToJson(json);
        return json;
    }

}
