/*
 * Groups a first task and a completion task whose name and key are formatted from a config integer
 * read at construction. Group completion follows only the completion task: `isCompleted` returns
 * its flag, and `updateCompletion` copies that flag into the group's own state after each mark
 * method. `getUncompletedCount` counts over both tasks. JSON nests each task's object under its
 * own key.
 */
package com.kwad.components.ad.reward.task.impl;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.task.BaseTask;
import com.kwad.components.ad.reward.task.RewardTask;
import com.kwad.components.ad.reward.task.RewardTaskBase;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.List;

import com.zc.dc.O0000;

import org.json.JSONObject;

/**
 * 功能：任务组
 */
public final class TaskGroupImpl extends RewardTaskBase {

    private FirstTask mFirstTask = new FirstTask();
    private final NsCompletionTask mNsCompletionTask = new NsCompletionTask(ConfigManager2.getOpenNsTaskConfig());

    /**
     * Because only the completion task decides, calling `completeFirstTask` alone leaves the group
     * incomplete.
     */
    private void updateCompletion() {
        if (mNsCompletionTask.isCompleted()) {
            markCompleted();
        } else {
            markIncomplete();
        }
    }

    @Override
    public final boolean isCompleted() {
        return mNsCompletionTask.isCompleted();
    }

    @Override
    public final List<RewardTask> getTasks() {
        // A new list is built on each call, always with the first task followed by the completion
        // task.
        List<RewardTask> tasks = new ArrayList<>();
        tasks.add(mFirstTask);
        tasks.add(mNsCompletionTask);
        return tasks;
    }

    @Override
    public final int getUncompletedCount() {
        // For example, with the first task done and the completion task not done, the count is 1;
        // with neither done, it is 2.
        int count = 0;
        for (RewardTask task : getTasks()) {
            if (!task.isCompleted()) {
                count++;
            }
        }
        return count;
    }

    public final void completeFirstTask() {
        Logger2.d(O0000.O0000(new byte[]{}, 153), ORIM.O0000(new byte[]{}, 27));
        mFirstTask.markCompleted();
        updateCompletion();
    }

    public final boolean isFirstTaskCompleted() {
        return mFirstTask.isCompleted();
    }

    public final void markOpenNsCompleted() {
        Logger2.d(ORIM.O0000(new byte[]{}, 161), ORIM.O0000(new byte[]{}, 236));
        mNsCompletionTask.markCompleted();
        updateCompletion();
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        try {
            // A missing sub-object yields null, which the task's own `parseJson` absorbs, keeping
            // its flag. A null `json` throws here, so neither task is parsed.
            JSONObject firstTaskJson = json.optJSONObject(ORIM.O0000(new byte[]{}, 4));
            mFirstTask.parseJson(firstTaskJson);

            JSONObject openNsJson = json.optJSONObject(O0000.O0000(new byte[]{}, 92));
            // The group flag is not recomputed here, but `isCompleted` reads the completion task
            // directly.
            mNsCompletionTask.parseJson(openNsJson);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putJsonModel(json, ORIM.O0000(new byte[]{}, 156), mFirstTask);
        JsonUtils.putJsonModel(json, O0000.O0000(new byte[]{}, 131), mNsCompletionTask);
        return json;
    }

    public static final class NsCompletionTask extends BaseTask {

        public NsCompletionTask(int taskKey) {
            // The int is turned into a String first, so the format pattern receives a string
            // argument.
            taskName = String.format(ORIM.O0000(new byte[]{}, 81), "" + taskKey);

            this.taskKey = String.format(O0000.O0000(new byte[]{}, 131), "" + taskKey);
        }
    }

    public static final class FirstTask extends BaseTask {

        public FirstTask() {
            this.taskName = O0000.O0000(new byte[]{}, 111);
            this.taskKey = O0000.O0000(new byte[]{}, 94);
        }
    }
}
