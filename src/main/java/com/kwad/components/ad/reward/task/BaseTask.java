/*
 * Base for reward tasks that holds a name, a key and a completion flag. `markCompleted` and
 * `markIncomplete` notify the `Observable` observers with the new Boolean flag, but only when the
 * flag actually changes. `toJson` writes the flag and `parseJson` reads it, and `parseJson` sets
 * it directly without notifying observers.
 */
package com.kwad.components.ad.reward.task;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.Observable;

import com.zc.dc.O0000;

import org.json.JSONObject;

public abstract class BaseTask extends Observable implements RewardTask, JsonModel {
    public String taskName;
    public String taskKey;
    private boolean mCompleted = false;

    private boolean isCompletedFlag() {
        return mCompleted;
    }

    private void notifyStateChanged() {
        // `Observable.notifyObservers` does nothing unless `setChanged` was called first.
        setChanged();
        notifyObservers(mCompleted);
    }

    @Override
    public boolean isCompleted() {
        return isCompletedFlag();
    }

    public final void markCompleted() {
        // The guard keeps repeated calls from notifying observers twice.
        if (!mCompleted) {
            mCompleted = true;
            notifyStateChanged();
        }
    }

    public final void markIncomplete() {
        if (mCompleted) {
            mCompleted = false;
            notifyStateChanged();
        }
    }

    @Override
    public final String getName() {
        return taskName;
    }

    @Override
    public final String getKey() {
        return taskKey;
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {
        try {
            // A null object throws inside the try and leaves the flag unchanged; a missing key
            // makes `optBoolean` return false.
            mCompleted = json.optBoolean(O0000.O0000(new byte[]{}, 105));
        } catch (Throwable ignore) {
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, O0000.O0000(new byte[]{}, 227), mCompleted);
        return json;
    }
}
