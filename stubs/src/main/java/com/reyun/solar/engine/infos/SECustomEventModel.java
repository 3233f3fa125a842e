package com.reyun.solar.engine.infos;

import org.json.JSONObject;

/** Stand-in for SolarEngine's custom event (analytics SDK, not rebuilt). */
public class SECustomEventModel {
    public final String customEventName;
    public final JSONObject preProperties;
    public final JSONObject customProperties;

    public SECustomEventModel(String customEventName, JSONObject preProperties, JSONObject customProperties) {
        this.customEventName = customEventName;
        this.preProperties = preProperties;
        this.customProperties = customProperties;
    }
}
