package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.functions.Function;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService2;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's ConfigManager2: reads the SDK config, the items of ConfigRegistry and
// the SdkConfigData last handed to setSdkConfig.
public final class ConfigManager2 {
    private static final ConfigManager2 INSTANCE = new ConfigManager2();
    private static volatile SdkConfigData sdkConfig;

    public static ConfigManager2 getInstance() {
        return INSTANCE;
    }

    public static void setSdkConfig(SdkConfigData data) {
        sdkConfig = data;
    }

    public static SdkConfigData getSdkConfig() {
        return sdkConfig;
    }

    public static boolean isEnabled(BooleanConfigItem item) {
        return item != null && Boolean.TRUE.equals(item.getValue());
    }

    public static boolean isPreloadEnabled() {
        return isEnabled(ConfigRegistry.PRELOAD_ENABLED);
    }

    public static List<String> getFilterUrlHosts() {
        SdkConfigData data = sdkConfig;
        return data == null || data.filterUrlHosts == null ? Collections.<String>emptyList() : data.filterUrlHosts;
    }

    /** The number of install reminders allowed; 0 turns the reminder off. */
    public static int getInstallReminderSwitch() {
        return ConfigRegistry.installReminderConfig.getValue().noticeTotalCount;
    }

    @SuppressWarnings("rawtypes")
    public JSONObject getAppConfigData(JSONObject defaultValue, Function function) {
        return ServiceProvider.get(ConfigService2.class).getAppConfigData(defaultValue, function);
    }
}
