/*
 * Sends one reward_ad_shown analytics event, carrying the ad id under ad_id, using the context
 * that ActivityHolder keeps.
 */
package app.core.base.runtime.env;

import java.util.HashMap;
import java.util.Map;

import analytics.bridge.AnalyticsHub;
import app.ads.sdk.ActivityHolder;

/** The app's ad environment: a shown reward ad is reported to the analytics hub. */
public final class AppEnvironment {
    /**
     * The class holds only static helpers, so nothing creates instances of it.
     */
    private AppEnvironment() {
    }

    public static void reportAdShown(int adId) {
        Map<String, Object> params = new HashMap<>();
        params.put("ad_id", adId);
        AnalyticsHub.getInstance().event(ActivityHolder.getInstance().getContext(), "reward_ad_shown", params);
    }
}
