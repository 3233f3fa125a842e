package com.kwad.sdk.service.api;

import com.kwad.sdk.functions.Function;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's server config service. The SDK's server is not rebuilt, so each switch
// has its off value and each config is empty; a host (or test) registers a subclass with ServiceProvider.
public class ConfigService2 {
    /** The app config object of the server config; the function may pick a part of it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public JSONObject getAppConfigData(JSONObject defaultValue, Function function) {
        JSONObject data = getAppConfig();
        if (data == null) {
            return defaultValue;
        }
        if (function != null) {
            Object picked = function.apply(data);
            if (picked instanceof JSONObject) {
                return (JSONObject) picked;
            }
        }
        return data;
    }

    public JSONObject getAppConfig() {
        return null;
    }

    public String getConfigSource() {
        return "";
    }

    public String getAdConfig() {
        return "";
    }

    public boolean isAdConfigEnabled() {
        return false;
    }

    public boolean isNotifyEnabled() {
        return true;
    }

    public int getNotifyStyle() {
        return 0;
    }

    public boolean isSensorConfigEnabled() {
        return false;
    }

    public boolean isSwitchConfigEnabled() {
        return false;
    }

    /** Extra Intent flags for a deep link of this scheme, -1 for none. */
    public int getSchemeLaunchFlags(String scheme) {
        return -1;
    }

    public boolean useCustomHttpProxy() {
        return false;
    }

    public boolean isAdBrowseDisabled() {
        return false;
    }

    public boolean isHttpDnsEnabled() {
        return false;
    }

    public boolean isProbeOtherEnabled() {
        return false;
    }

    /** Milliseconds above which a probed IP counts as slow. */
    public int getLatencyLimit() {
        return 200;
    }

    /** The packages the server config asks the SDK to look up; none. */
    public java.util.List<String> getPackageNames() {
        return java.util.Collections.emptyList();
    }
}
