package com.reyun.solar.engine;

/** Stand-in for SolarEngine's SDK settings (attribution and analytics SDK, not rebuilt). */
public final class SolarEngineConfig {
    public boolean logEnabled;
    public boolean reporting2G;
    public boolean debugModel;
    private OnAttributionListener onAttributionListener;

    public void setOnAttributionListener(OnAttributionListener listener) {
        onAttributionListener = listener;
    }

    public OnAttributionListener getOnAttributionListener() {
        return onAttributionListener;
    }

    public static final class Builder {
        private final SolarEngineConfig config = new SolarEngineConfig();

        public Builder logEnabled() {
            config.logEnabled = true;
            return this;
        }

        public Builder enable2GReporting(boolean enable) {
            config.reporting2G = enable;
            return this;
        }

        public Builder isDebugModel(boolean debug) {
            config.debugModel = debug;
            return this;
        }

        public SolarEngineConfig build() {
            return config;
        }
    }
}
