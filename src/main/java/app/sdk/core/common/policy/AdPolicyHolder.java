/*
 * A static slot for one AdPolicy that stays null until assigned and is not volatile. The interface
 * pairs a yes/no config check, keyed by position and source, with binding a shown view to a
 * request id.
 */
package app.sdk.core.common.policy;

import android.view.View;

/**
 * Holds the ad policy that decides, for the Pangle feed ads, whether a shown ad's view is tracked (none until the SDK
 * sets one).
 */
public final class AdPolicyHolder {
    public interface AdPolicy {
        boolean checkConfig(String position, String source, boolean a, boolean b, boolean c);

        void bindView(View view, int requestId, String position, String source);
    }

    public static AdPolicy adManager;

    private AdPolicyHolder() {
    }
}
