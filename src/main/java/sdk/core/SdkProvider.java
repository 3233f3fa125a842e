/*
 * getInstance always returns the single Default, so every module shares one log and event route.
 */
package sdk.core;

import android.util.Log;

import analytics.bridge.AnalyticsHub;

/** The SDK modules' common channel for log lines and reported events (the push wake-ups use it). */
public interface SdkProvider {
    void logMessage(String sdkId, String message);

    void reportEvent(String sdkId, String event);

    static SdkProvider getInstance() {
        return Default.INSTANCE;
    }

    /** Logs through android.util.Log and reports each event, under its SDK's id, to the analytics hub. */
    final class Default implements SdkProvider {
        static final Default INSTANCE = new Default();

        @Override
        public void logMessage(String sdkId, String message) {
            // Prefixes the SDK id: SDK push with message ready logs "push: ready" at info level.
            Log.i("SdkProvider", sdkId + ": " + message);
        }

        @Override
        public void reportEvent(String sdkId, String event) {
            // The context comes from RuntimeState on each call, not from the caller.
            AnalyticsHub.getInstance().event(RuntimeState.getAppContext(), sdkId, event);
        }
    }
}
