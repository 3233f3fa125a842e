package com.kwad.components.ad.reward.task;

import com.kwad.components.ad.reward.task.impl.TaskGroupImpl;
import com.kwad.components.ad.reward.task.stage.RewardTaskGroup;

// Stand-in for the Kuaishou ad SDK's RewardTaskFactory: a reward page's task tree, new.
public final class RewardTaskFactory {
    public static TaskGroupImpl createImplTaskGroup() {
        return new TaskGroupImpl();
    }

    public static RewardTaskGroup createStageTaskGroup() {
        return new RewardTaskGroup();
    }
}
