package com.bytedance.pangle.plugin;

/** Stand-in for a plugin record of Pangle's plugin framework (not served): version 0 means not installed. */
public class Plugin {
    public final String name;
    public ClassLoader mClassLoader;
    int version;
    int apiVersionCode;
    int internalVersionCode;
    String jsonConfig;

    public Plugin(String name) {
        this.name = name;
    }

    public int getVersion() {
        return version;
    }

    public int getApiVersionCode() {
        return apiVersionCode;
    }

    public int getInternalVersionCode() {
        return internalVersionCode;
    }

    public String getJsonConfig() {
        return jsonConfig;
    }
}
