/*
 * A public mutable static field, so any code may replace the store at any time.
 */
package app.asset.policy;

import app.asset.policy.store.UsageStore;

/** Holds the store of paid usage that the pay records (app.pay.order.UsageTracker) add to (none until the SDK sets one). */
public final class AdPolicyHolder {
    public static UsageStore usageStore;

    private AdPolicyHolder() {
    }
}
