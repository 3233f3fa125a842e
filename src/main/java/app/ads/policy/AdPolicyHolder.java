/*
 * Plain static holder for one analytics callback; it stays null until something assigns it.
 */
package app.ads.policy;

import sdk.core.base.common.plugin.api.AnalyticsCallback;

/** Holds the analytics callback that the notice dialogs report their events to (none until the SDK sets one). */
public final class AdPolicyHolder {
    public static AnalyticsCallback callback;

    private AdPolicyHolder() {
    }
}
