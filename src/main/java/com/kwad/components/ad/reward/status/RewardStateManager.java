/*
 * A process-wide singleton that holds the current RewardStatus for the reward ad. It reports the
 * first change to ready once, then sends every update to weakly held RewardStatusHandlers. Callers
 * set the caller context and push changes through updateStatus or updateStatusCode. notifyReady
 * fires a one-time event once the status is ready. reset clears the status, both latches and the
 * context between ads, but keeps registered listeners.
 */
package com.kwad.components.ad.reward.status;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.AdRewardCallerContext;
import com.kwad.components.core.webview.jshandler.RewardStatusHandler;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.EventUtils;
import com.zc.dc.ORIM;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.zc.dc.O0000;

/**
 * 管理RewardStatus
 */
public class RewardStateManager {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile RewardStateManager instance;
    @Nullable
    private RewardStatus rewardStatus;
    private AdRewardCallerContext callerContext;
    /**
     * Latch so that the listener notification and the ready log happen once; only reset clears it.
     */
    private volatile boolean rewardReported = false;
    /**
     * Latch for the ready event in notifyReady; only reset clears it.
     */
    private volatile boolean initialized = false;
    /**
     * Weak references let handlers be collected; a copy-on-write list lets updateStatus remove
     * dead entries while it iterates over a snapshot.
     */
    private List<WeakReference<RewardStatusHandler>> listeners = new CopyOnWriteArrayList<>();

    private RewardStateManager() {
    }

    public static RewardStateManager getInstance() {
        if (instance == null) {
            synchronized (RewardStateManager.class) {
                if (instance == null) {
                    instance = new RewardStateManager();
                }
            }
        }
        return instance;
    }

    private synchronized boolean isRewardReady() {
        return rewardStatus != null && rewardStatus.state == RewardStatus.STATUS_READY;
    }

    private boolean isNeoScan() {
        // A missing caller context counts as false; only neoPageType 1 counts as true.
        AdGlobalConfigInfo adGlobalConfigInfo = callerContext == null ? null : callerContext.mAdResultData.adGlobalConfigInfo;
        return adGlobalConfigInfo != null && adGlobalConfigInfo.neoPageType == 1;
    }

    public final synchronized void updateStatus(AdTemplate template, RewardStatus rewardStatus) {
        if (template == null) {
            return;
        }
        Logger2.d(O0000.O0000(new byte[]{}, 4), ORIM.O0000(new byte[]{}, 244) + rewardStatus.toJson().toString());
        this.rewardStatus = rewardStatus;
        // For example, the first update with STATUS_READY notifies the app listener and logs the
        // ready report; later READY updates only store the status and notify handlers.
        if (rewardStatus.state == RewardStatus.STATUS_READY && !rewardReported) {
            rewardReported = true;
            RewardStateHelper.notifyExtraRewardVerify(this.rewardStatus, com.kwad.components.ad.reward.listener.RewardListenerManager.getListener(template.getUniqueId()));
            AdLogReporter.reportRewardReady(template, isNeoScan());
        }
        // Drop listeners that have been collected, notify the rest
        for (WeakReference<RewardStatusHandler> weakReference : listeners) {
            if (weakReference.get() == null) {
                listeners.remove(weakReference);
            } else {
                // Each live handler receives the status just stored, since getOrCreateStatus
                // returns the current field.
                ResponseModel currentStatus = getOrCreateStatus();
                Logger2.d(O0000.O0000(new byte[]{}, 65), ORIM.O0000(new byte[]{}, 183) + currentStatus.toJson().toString());
                weakReference.get().notifyRewardStatus(currentStatus);
            }
        }
    }

    public final synchronized void updateStatusCode(AdTemplate template, int stateType) {
        Logger2.d(ORIM.O0000(new byte[]{}, 153), O0000.O0000(new byte[]{}, 134) + stateType);
        AdRewardCallerContext context = this.callerContext;
        // Once the caller has rewarded, a STATUS_NONE code is ignored, so the status cannot drop
        // back to none.
        if (context != null && context.hasRewarded() && stateType == RewardStatus.STATUS_NONE) {
            Logger2.d(O0000.O0000(new byte[]{}, 172), ORIM.O0000(new byte[]{}, 244));
            return;
        }
        // The stored status is changed in place and then passed through updateStatus, so handlers
        // and the ready check see the new code.
        RewardStatus currentStatus = getInstance().getOrCreateStatus();
        currentStatus.setStatusCode(stateType);
        getInstance().updateStatus(template, currentStatus);
    }

    @NonNull
    public final synchronized RewardStatus getOrCreateStatus() {
        if (rewardStatus == null) {
            // Created lazily with state forced to 0, so a status exists even before any update.
            rewardStatus = RewardStateHelper.createStatus();
            rewardStatus.state = 0;
        }
        Logger2.d(ORIM.O0000(new byte[]{}, 51), O0000.O0000(new byte[]{}, 149) + rewardStatus.state);
        return rewardStatus;
    }

    public final synchronized void reset() {
        // Listeners survive reset and will receive statuses for the next ad.
        this.rewardStatus = null;
        initialized = false;
        rewardReported = false;
        this.callerContext = null;
    }

    public final void notifyReady(Context context) {
        // Not synchronized itself; the ready check takes the lock, and the volatile latch limits
        // the event to once per reset cycle.
        boolean isReady = isRewardReady();
        Logger2.d(ORIM.O0000(new byte[]{}, 150), ORIM.O0000(new byte[]{}, 218) + isReady + ORIM.O0000(new byte[]{}, 208) + initialized);
        if (!initialized && isReady) {
            initialized = true;
            EventUtils.sendEvent(context, ORIM.O0000(new byte[]{}, 70));
        }
    }

    public final void setCallerContext(AdRewardCallerContext adRewardCallerContext) {
        this.callerContext = adRewardCallerContext;
    }

    public final void addListener(RewardStatusHandler handler) {
        Logger2.d(O0000.O0000(new byte[]{}, 58), O0000.O0000(new byte[]{}, 73) + handler);
        if (handler != null) {
            // Duplicates are not filtered, so adding the same handler twice notifies it twice.
            listeners.add(new WeakReference<>(handler));
        }
    }
}
