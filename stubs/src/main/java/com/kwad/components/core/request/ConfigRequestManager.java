package com.kwad.components.core.request;

import com.kwad.sdk.core.response.model.SdkConfigData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the Kuaishou ad SDK's ConfigRequestManager: tells its listeners when the SDK config is
// loaded (the first one set) or refreshed (each later one); ConfigManager2.setSdkConfig tells it.
public final class ConfigRequestManager {
    private static final List<ConfigListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static boolean loaded;

    public static void addListener(ConfigListener listener) {
        LISTENERS.add(listener);
    }

    public static synchronized void onConfigSet(SdkConfigData data) {
        boolean refresh = loaded;
        loaded = true;
        for (ConfigListener listener : LISTENERS) {
            if (refresh) {
                listener.onConfigRefreshed();
            } else {
                listener.onConfigLoaded(data);
            }
        }
    }

    /** Told when the SDK config is loaded and when it is refreshed. */
    public static class ConfigListener {
        public void onConfigLoaded(SdkConfigData data) {
        }

        public void onConfigRefreshed() {
        }
    }
}
