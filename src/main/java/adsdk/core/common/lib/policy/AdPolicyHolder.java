/*
 * A static, mutable slot for the AdPolicy the popup ad views consult; null until app code assigns
 * one.
 */
package adsdk.core.common.lib.policy;

import adsdk.core.common.lib.policy.rule.AdPolicy;

/** The policy the popup ad views follow; none by default. */
public final class AdPolicyHolder {
    public static AdPolicy policy;

    private AdPolicyHolder() {
    }
}
