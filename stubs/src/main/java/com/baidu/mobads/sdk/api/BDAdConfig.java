// Stand-in for the Baidu Mobads SDK (an ad SDK, not rebuilt): its start-up config. init() always succeeds.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class BDAdConfig {
    public interface BDAdInitListener {
        void success();

        void fail();
    }

    private static String initializedAppId;
    private final Builder builder;

    private BDAdConfig(Builder builder) {
        this.builder = builder;
    }

    public void init() {
        initializedAppId = builder.appsid;
        if (builder.listener != null) builder.listener.success();
    }

    public static String getInitializedAppId() {
        return initializedAppId;
    }

    public static class Builder {
        private String appsid;
        private String wxAppid;
        private BDDialogParams dialogParams;
        private BDAdInitListener listener;
        private final Map<String, String> extras = new HashMap<>();

        public Builder setAppsid(String appsid) { this.appsid = appsid; return this; }
        public Builder setWXAppid(String wxAppid) { this.wxAppid = wxAppid; return this; }
        public Builder putExtraParam(String key, String value) { extras.put(key, value); return this; }
        public Builder setDialogParams(BDDialogParams params) { this.dialogParams = params; return this; }
        public Builder setBDAdInitListener(BDAdInitListener listener) { this.listener = listener; return this; }
        /**
         * The context is ignored in this stub; the Baidu SDK uses it when init() starts the SDK.
         */
        public BDAdConfig build(Context context) { return new BDAdConfig(this); }
    }
}
