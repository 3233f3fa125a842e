/*
 * A static, mutable slot for an optional Policy that records named ad events with their
 * parameters. It stays null until app code assigns one, so callers have to check for null before
 * recording.
 */
package adcore.ads.runtime.support.policy;

import android.content.Context;

import java.util.Map;

/**
 * Holds the ad policy that records the ad adapters' events, when the app sets one (it sets none: the
 * adapters' event records are then skipped).
 */
public final class AdPolicyHolder {
    public static Policy policy;

    private AdPolicyHolder() {
    }

    /** Records one named ad event with its parameters. */
    public interface Policy {
        void record(Context context, String event, Map<?, ?> params);
    }
}
