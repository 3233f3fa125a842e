package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.listener.StateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the Kuaishou ad SDK's RewardManager: keeps the reward page's state and reward listeners and
// tells the reward listeners (and those of RewardVerifyDispatcher) when the reward is verified.
public final class RewardManager {
    private static final RewardManager INSTANCE = new RewardManager();
    private final List<RewardVerifyListener> verifyListeners = new CopyOnWriteArrayList<>();
    private final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();

    public static RewardManager getInstance() {
        return INSTANCE;
    }

    public void addVerifyListener(RewardVerifyListener listener) {
        verifyListeners.add(listener);
    }

    public void removeVerifyListener(RewardVerifyListener listener) {
        verifyListeners.remove(listener);
    }

    public void addListener(StateListener listener) {
        stateListeners.add(listener);
    }

    public void removeListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public void notifyRewardVerify() {
        for (RewardVerifyListener listener : verifyListeners) {
            listener.onRewardVerify();
        }
        RewardVerifyDispatcher.getInstance().dispatch();
    }
}
