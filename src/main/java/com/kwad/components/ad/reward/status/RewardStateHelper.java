/*
 * Static helpers that link RewardStatus to the app's reward listener and create the initial status
 * object.
 */
package com.kwad.components.ad.reward.status;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.lang.reflect.Method;

import com.zc.dc.O0000;

/**
 * 适配RewardAdInteractionListener#onExtraRewardVerify(int)
 */
public final class RewardStateHelper {
    public static void notifyExtraRewardVerify(RewardStatus rewardStatus, KsRewardVideoAd.RewardAdInteractionListener listener) {
        // A null listener or null status makes this do nothing.
        if (listener != null && rewardStatus != null) {
            try {
                // Throwable is caught, so a listener that throws here, or lacks the method at
                // runtime, cannot break the caller.
                listener.onExtraRewardVerify(rewardStatus.getType());
            } catch (Throwable ignored) {
            }
        }
    }

    public static RewardStatus createStatus() {
        // Built with constructor argument 1; RewardStateManager sets its state to 0 right after
        // creating it.
        return new RewardStatus(1);
    }

    public static boolean supportsExtraRewardVerify(KsRewardVideoAd.RewardAdInteractionListener listener) {
        if (listener == null) {
            return false;
        }
        try {
            // getMethods lists public methods, inherited ones included; a match on the name alone
            // returns true, and parameter types are not checked.
            Method[] methods = listener.getClass().getMethods();
            for (Method method : methods) {
                if (O0000.O0000(new byte[]{}, 87).equals(method.getName())) {
                    return true;
                }
            }
            return false;
        } catch (Throwable ignored) {
            return false;
        }
    }
}
