package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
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
        com.kwad.components.core.request.ConfigRequestManager.onConfigSet(data);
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

    // Settings of the SDK's components, as items of the server config with their defaults.
    private static final IntConfigItem DEFAULT_TASK_COUNT = new IntConfigItem("defaultTaskCount", 15);
    private static final IntConfigItem OPEN_NS_TASK = new IntConfigItem("openNsTaskConfig", 0);
    private static final IntConfigItem SHOW_INTERVAL_HOURS = new IntConfigItem("showIntervalHours", 0);
    private static final IntConfigItem MAX_SHOW_COUNT = new IntConfigItem("maxShowCount", 0);
    private static final IntConfigItem PRELOAD_VIDEO_SIZE = new IntConfigItem("preloadVideoSize", 0);
    private static final IntConfigItem VIDEO_CACHE_PROXY_MODE = new IntConfigItem("videoCacheProxyMode", 0);
    private static final FloatConfigItem VISIBLE_RATIO = new FloatConfigItem("visibleRatio", 0.5f);
    private static final BooleanConfigItem CACHE_DEDUP = new BooleanConfigItem("cacheDedup", false);
    private static final BooleanConfigItem RISK_INTERCEPT = new BooleanConfigItem("riskIntercept", false);
    private static final BooleanConfigItem TK_SWITCH = new BooleanConfigItem("tkSwitch", true);
    private static final BooleanConfigItem EGID_CHECK_DISABLED = new BooleanConfigItem("egidCheckDisabled", false);

    /** The SDK config as a page reads it (empty until one is set). */
    public static SdkConfigData getConfig() {
        SdkConfigData data = sdkConfig;
        return data == null ? new SdkConfigData() : data;
    }

    public static <T> T getValue(ConfigItem<T> item) {
        return item.getValue();
    }

    public static int getInt(IntConfigItem item) {
        return item.getValue();
    }

    public static Boolean getBoolean(BooleanConfigItem item) {
        return item.getValue();
    }

    public static int getDefaultTaskCount() {
        return DEFAULT_TASK_COUNT.getValue();
    }

    public static int getOpenNsTaskConfig() {
        return OPEN_NS_TASK.getValue();
    }

    public static int getShowIntervalHours() {
        return SHOW_INTERVAL_HOURS.getValue();
    }

    public static int getMaxShowCount() {
        return MAX_SHOW_COUNT.getValue();
    }

    /** How much of an ad's video to preload: under 0 all of it, over 0 that many KB, 0 none. */
    public static int getPreloadVideoSize() {
        return PRELOAD_VIDEO_SIZE.getValue();
    }

    public static int getVideoCacheProxyMode() {
        return VIDEO_CACHE_PROXY_MODE.getValue();
    }

    public static float getVisibleRatio() {
        return VISIBLE_RATIO.getValue();
    }

    public static boolean isCacheDedupEnabled() {
        return isEnabled(CACHE_DEDUP);
    }

    public static boolean isRiskInterceptEnabled() {
        return isEnabled(RISK_INTERCEPT);
    }

    public static boolean isTkSwitchOn() {
        return isEnabled(TK_SWITCH);
    }

    /** Whether a fresh egid may not stand in for the device id. */
    public static boolean isEgidCheckDisabled() {
        return isEnabled(EGID_CHECK_DISABLED);
    }
}
