package com.kwad.sdk.utils;

import com.kwad.sdk.sensor.model.SensorConfig;
import com.kwad.sdk.sensor.model.SwitchConfig;

// Stand-in for the Kuaishou ad SDK's ConfigUtils: the sensor configs come from the SDK's server, which is not
// rebuilt, so there are none.
public final class ConfigUtils {
    public static SensorConfig getSensorConfig() {
        return null;
    }

    public static SwitchConfig getSwitchConfig() {
        return null;
    }
}
