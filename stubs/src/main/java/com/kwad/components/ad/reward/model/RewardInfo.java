package com.kwad.components.ad.reward.model;

import android.content.Context;

import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.service.ServiceProvider;

// Stand-in for the Kuaishou ad SDK's RewardInfo: a reward's play duration and count; the count of rewards
// given is kept in the app's preferences.
public class RewardInfo extends ResponseModel {
    private static final String PREFS = "ksadsdk_reward_info";
    private static final String COUNT = "reward_count";
    public long playDuration;
    public int rewardCount;

    public static int getCount() {
        Context context = ServiceProvider.getContext();
        return context == null ? 0 : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(COUNT, 0);
    }

    public static void updateCount(Context context) {
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(COUNT, getCount() + 1).apply();
        }
    }
}
