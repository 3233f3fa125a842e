package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.RewardVerifyListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the Kuaishou ad SDK's RewardVerifyDispatcher: tells its listeners when a reward is verified.
public final class RewardVerifyDispatcher {
    private static final RewardVerifyDispatcher INSTANCE = new RewardVerifyDispatcher();
    private final List<RewardVerifyListener> listeners = new CopyOnWriteArrayList<>();

    public static RewardVerifyDispatcher getInstance() {
        return INSTANCE;
    }

    public void register(RewardVerifyListener listener) {
        listeners.add(listener);
    }

    public void unregister(RewardVerifyListener listener) {
        listeners.remove(listener);
    }

    public void dispatch() {
        for (RewardVerifyListener listener : listeners) {
            listener.onRewardVerify();
        }
    }
}
