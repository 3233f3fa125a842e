package com.kwad.components.ad.reward.task;

// Stand-in for the Kuaishou ad SDK's RewardTask: one task of a reward, done or not.
public interface RewardTask {
    boolean isCompleted();

    String getName();

    String getKey();
}
