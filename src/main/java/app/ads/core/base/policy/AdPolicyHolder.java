/*
 * Static holder for one analytics callback; it is volatile, so a value set on one thread is seen
 * by readers on others.
 */
package app.ads.core.base.policy;

import sdk.core.base.common.plugin.api.AnalyticsCallback;

/** Holds the analytics callback that the Baidu ad events are reported to, once the host hands one over. */
public final class AdPolicyHolder {
    public static volatile AnalyticsCallback analyticsCallback;

    private AdPolicyHolder() {
    }
}
