package com.kwad.components.ad.reward.closer;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.context.ContextHelper;

// Stand-in for the Kuaishou ad SDK's RewardCloser: closes the reward page once the user left it for the
// ad's app, and counts how often it did so today.
public final class RewardCloser {
    private static int closeCount;

    public static void closeRewardPage(Context context) {
        Activity activity = ContextHelper.getActivity(context);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        closeCount++;
    }

    /** How many reward pages were closed this way. */
    public static int getCloseDelay() {
        return closeCount;
    }
}
