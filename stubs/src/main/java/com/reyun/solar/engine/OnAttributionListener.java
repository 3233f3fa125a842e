package com.reyun.solar.engine;

import org.json.JSONObject;

/** Stand-in for SolarEngine's attribution callback (attribution SDK, not rebuilt). */
public interface OnAttributionListener {
    void onAttributionSuccess(JSONObject attribution);

    void onAttributionFail(int code);
}
