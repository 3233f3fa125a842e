/*
 * Snapshot of device state in seven integer fields that is written to and read from JSON. The
 * constructor fills rotationLock from one secure setting, and the public setters fill the other
 * fields. Each field holds 1 for on, 2 for off, or 0 when never set.
 */
package com.kwad.sdk.sensor.model;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class DeviceStatus extends ResponseModel implements JsonModel {
    /**
     * Default 0 means not recorded; the setters only ever store 1 or 2.
     */
    public int switchA = 0;
    public int switchB = 0;
    public int switchC = 0;
    public int switchD = 0;
    public int rotationLock = 0;
    public int switchF = 0;
    public int switchG = 0;

    public DeviceStatus(Context context) {
        try {
            if (context != null) {
                // Reads with a default of 0 when the setting is absent; any positive value counts
                // as on, so 0 maps to 2. Any throwable leaves rotationLock at 0.
                final int value = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 145), 0);
                initRotationLock(value > 0);
            }
        } catch(Throwable th) {
            // ignore
        }
    }

    /**
     * A null json leaves every field unchanged. A missing key reads as 0 through optInt, so it
     * looks like not recorded rather than off.
     */
    private void readFields(DeviceStatus model, JSONObject jo) {
        if (jo == null) {
            return;
        }
        model.switchA = jo.optInt(ORIM.decode(new byte[]{}, 20));
        model.switchB = jo.optInt(StringDecoder.decode(new byte[]{}, 83));
        model.switchC = jo.optInt(StringDecoder.decode(new byte[]{}, 127));
        model.switchD = jo.optInt(StringDecoder.decode(new byte[]{}, 165));
        model.rotationLock = jo.optInt(StringDecoder.decode(new byte[]{}, 244));
        model.switchF = jo.optInt(ORIM.decode(new byte[]{}, 41));
        model.switchG = jo.optInt(StringDecoder.decode(new byte[]{}, 240));
        super.afterParseJson(jo);
    }

    /**
     * Writes all seven fields, including those still 0.
     */
    private static JSONObject writeFields(DeviceStatus model, JSONObject jo) {
        JsonUtils.putValue(jo, StringDecoder.decode(new byte[]{}, 164), model.switchA);
        JsonUtils.putValue(jo, StringDecoder.decode(new byte[]{}, 151), model.switchB);
        JsonUtils.putValue(jo, ORIM.decode(new byte[]{}, 181), model.switchC);
        JsonUtils.putValue(jo, StringDecoder.decode(new byte[]{}, 178), model.switchD);
        JsonUtils.putValue(jo, ORIM.decode(new byte[]{}, 0), model.rotationLock);
        JsonUtils.putValue(jo, ORIM.decode(new byte[]{}, 179), model.switchF);
        JsonUtils.putValue(jo, ORIM.decode(new byte[]{}, 121), model.switchG);
        return jo;
    }

    // 1 when on, 2 when off
    private static int toSwitchValue(boolean result) {
        return result ? 1 : 2;
    }

    private void initRotationLock (boolean result) {
        rotationLock = toSwitchValue(result);
    }

    public final void setSwitchA (boolean result) {
        switchA = toSwitchValue(result);
    }
    public final void setSwitchB (boolean result) {
        switchB = toSwitchValue(result);
    }

    public final void setSwitchC (boolean result) {
        switchC = toSwitchValue(result);
    }

    public final void setSwitchF (boolean result) {
        switchF = toSwitchValue(result);
    }

    public final void setSwitchG (boolean result) {
        switchG = toSwitchValue(result);
    }

    /**
     * Copies the fields, then runs the base-class afterParseJson hook.
     */
    @Override
    public final void parseJson(@Nullable JSONObject json) {
        readFields(this, json);
        afterParseJson(json);
    }

    /**
     * Runs the base-class afterToJson hook on the filled object before returning it.
     */
    @Override
    public final JSONObject toJson() {
        final JSONObject json = writeFields(this, new JSONObject());
        afterToJson(json);
        return json;
    }

}
