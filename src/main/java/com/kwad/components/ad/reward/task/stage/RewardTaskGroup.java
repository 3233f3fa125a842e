/*
 * Combines three stages into one reward task: an indexed stage keyed by the configured task count,
 * an install stage and a launch stage. The group counts as complete only when all three are
 * complete. Each completion method changes one stage and then calls updateCompletion, which copies
 * the combined result into the group's own completed mark. checkInstallState asks PackageUtils
 * whether the ad's package is installed and sets the install stage to match. toJson writes all
 * three stages, while parseJson reads the launch and indexed stages.
 */
package com.kwad.components.ad.reward.task.stage;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.task.BaseTask;
import com.kwad.components.ad.reward.task.RewardTask;
import com.kwad.components.ad.reward.task.RewardTaskBase;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.PackageUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.List;

import com.zc.dc.O0000;

import org.json.JSONObject;

public final class RewardTaskGroup extends RewardTaskBase {

    /**
     * The stage's name and key both come from format strings filled with the integer as text, so
     * each task count gives its own key.
     */
    public static final class IndexedStage extends BaseTask {

        public IndexedStage(int i) {
            taskName = String.format(ORIM.O0000(new byte[]{}, 2), "" + i);
            taskKey = String.format(ORIM.O0000(new byte[]{}, 152), "" + i);
        }
    }

    /**
     * Sets only a name; no key is assigned in this constructor.
     */
    public static final class InstallStage extends BaseTask {

        public InstallStage() {
            taskName = ORIM.O0000(new byte[]{}, 207);
        }
    }

    public static final class LaunchStage extends BaseTask {

        public LaunchStage() {
            taskName = ORIM.O0000(new byte[]{}, 64);
            taskKey = O0000.O0000(new byte[]{}, 78);
        }
    }

    /**
     * Built from RewardConfig.getTaskCount() when the group is created, so a later config change
     * does not affect an existing group.
     */
    private final IndexedStage indexedStage;
    private InstallStage installStage = new InstallStage();
    private LaunchStage launchStage = new LaunchStage();

    public RewardTaskGroup() {
        this.indexedStage = new IndexedStage(RewardConfig.getTaskCount());
    }

    /**
     * Must follow every stage change; without it the inherited mark would drift from what
     * isCompleted computes from the stages.
     */
    private void updateCompletion() {
        boolean isCompleted = this.launchStage.isCompleted() && this.installStage.isCompleted() &&
                this.indexedStage.isCompleted();
        if (isCompleted) {
            markCompleted();
        } else {
            markIncomplete();
        }
    }

    /**
     * Run on each check: if the package is not installed, the install stage is set back to
     * incomplete, so an uninstall after install makes the group incomplete again.
     */
    public static void checkInstallState(RewardTaskGroup rewardTaskGroup, Context context, AdTemplate adTemplate) {
        if (PackageUtils.isAppInstalled(context, AdInfoHelper.getAppPackageName(AdTemplateHelper.getAdInfo(adTemplate)))) {
            rewardTaskGroup.completeInstall();
        } else {
            rewardTaskGroup.onNotInstalled();
        }
    }

    private void onNotInstalled() {
        Logger2.d(O0000.O0000(new byte[]{}, 149),
                O0000.O0000(new byte[]{}, 45));
        this.installStage.markIncomplete();
        updateCompletion();
    }

    public final void completeIndexedStage() {
        Logger2.d(ORIM.O0000(new byte[]{}, 238),
                O0000.O0000(new byte[]{}, 83));
        this.indexedStage.markCompleted();
        updateCompletion();
    }

    public final void completeInstall() {
        Logger2.d(ORIM.O0000(new byte[]{}, 17),
                ORIM.O0000(new byte[]{}, 8));
        this.installStage.markCompleted();
        updateCompletion();
    }

    public final void completeLaunch() {
        Logger2.d(ORIM.O0000(new byte[]{}, 213),
                ORIM.O0000(new byte[]{}, 177));
        this.launchStage.markCompleted();
        updateCompletion();
    }

    public final boolean isLaunchCompleted() {
        return this.launchStage.isCompleted();
    }

    @Override
    public final List<RewardTask> getTasks() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.launchStage);
        arrayList.add(this.indexedStage);
        return arrayList;
    }

    @Override
    public final int getIncompleteCount() {
        int i = 0;
        for (RewardTask rewardTask : getTasks()) {
            if (!rewardTask.isCompleted()) {
                i++;
            }
        }
        return i;
    }

    @Override // com.kwad.components.ad.reward.task.RewardTask
    public final boolean isCompleted() {
        return this.launchStage.isCompleted() && this.installStage.isCompleted() && this.indexedStage.isCompleted();
    }

    public final boolean isInstallCompleted() {
        Logger2.d(ORIM.O0000(new byte[]{}, 17),
                O0000.O0000(new byte[]{}, 229));
        return this.installStage.isCompleted();
    }

    @Override // com.kwad.components.ad.reward.task.RewardTaskBase
    public final void parseJson(@Nullable JSONObject jSONObject) {
        try {
            JSONObject optJSONObject = jSONObject.optJSONObject(O0000.O0000(new byte[]{}, 147));
            this.launchStage.parseJson(optJSONObject);
            JSONObject optJSONObject2 = jSONObject.optJSONObject(ORIM.O0000(new byte[]{}, 27));
            this.indexedStage.parseJson(optJSONObject2);
        } catch (Throwable unused) {
        }
    }

    @Override // com.kwad.components.ad.reward.task.RewardTaskBase
    public final JSONObject toJson() {
        // Each stage object is passed to JsonUtils.putValue under its own key.
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, O0000.O0000(new byte[]{}, 193), this.launchStage);
        JsonUtils.putValue(jSONObject, ORIM.O0000(new byte[]{}, 255),
                this.installStage);
        JsonUtils.putValue(jSONObject, ORIM.O0000(new byte[]{}, 146), this.indexedStage);
        return jSONObject;
    }
}
