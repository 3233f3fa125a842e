package adsdk.core.common.lib.policy;

import adsdk.core.common.lib.policy.rule.AdPolicy;
import sdk.core.base.common.plugin.api.AnalyticsCallback;

/** The hooks the ad views and agents consult: the popup policy and the tracking callback; none by default. */
public final class AdPolicyHolder {
    public static AdPolicy policy;
    /** Where ad price events go for tracking; none by default. */
    public static AnalyticsCallback analyticsCallback;

    private AdPolicyHolder() {
    }
}
