package com.kwad.components.ad.reward.task;

import java.util.List;

// Stand-in for the Kuaishou ad SDK's RewardTaskBase: a task made of tasks, done when its subclass says so.
public abstract class RewardTaskBase extends BaseTask {
    public abstract List<RewardTask> getTasks();

    /** How many of its tasks are not done yet. */
    public int getUncompletedCount() {
        int count = 0;
        for (RewardTask task : getTasks()) {
            if (!task.isCompleted()) {
                count++;
            }
        }
        return count;
    }

    public int getIncompleteCount() {
        return getUncompletedCount();
    }
}
