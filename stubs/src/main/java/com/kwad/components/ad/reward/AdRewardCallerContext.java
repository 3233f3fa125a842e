package com.kwad.components.ad.reward;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.jsbridge.JsBridgeCallback;
import com.kwad.components.ad.reward.listener.PriorityListener;
import com.kwad.components.ad.reward.listener.RewardInteractionListener;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.task.impl.TaskGroupImpl;
import com.kwad.components.ad.reward.task.stage.RewardTaskGroup;
import com.kwad.components.ad.reward.video.RewardVideoPlayer;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.components.core.page.listener.PageListener;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.scene.SceneLoader;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.function.ActionConsumer;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the Kuaishou ad SDK's reward-video caller context: the state the reward page's presenters
// share (the ad, its player and callbacks, the play and reward flags) and the page actions they call. A click
// is logged for the ad and told to the ad's listener; finishing closes the page's activity.
public class AdRewardCallerContext extends com.kwad.sdk.mvp.CallerContext {
    public Context mContext;
    public AdResultData mAdResultData;
    public JSONObject mReportExtData;
    public AdBaseFrameLayout mRootContainer;
    public ApkDownloadHelper mApkDownloadHelper;
    public RewardVideoPlayer videoPlayer;
    public RewardVideoPlayer mVideoPlayer;
    public RewardVideoPlayer player;
    public PlayCallback playCallback = new PlayCallback();
    public PlayCallback videoPlayCallback = playCallback;
    public KsRewardVideoAd.RewardAdInteractionListener mAdInteractionListener;
    public RewardInteractionListener adInteractionListener;
    public RewardVerifyListener rewardVerifyListener = new RewardVerifyListener();
    public PlayableController playable;
    public PlayableSource playSource;
    public RewardTaskGroup rewardTaskGroup;
    public TaskGroupImpl rewardTaskGroupImpl;
    public CardHandler mCardHandler = new CardHandler();
    public final List<JsBridgeCallback> jsCallbacks = new CopyOnWriteArrayList<>();
    public final List<PageListener> pageListeners = new CopyOnWriteArrayList<>();
    private final List<SceneLoader.LoadListener> loadListeners = new CopyOnWriteArrayList<>();
    public int monitorType;
    public int mScreenOrientation;
    public long mPageEnterTime;
    public long playDurationMs;
    public long videoDurationMs;
    public long mCloseButtonDelay;
    public int fraudVerifyStatus;
    public int fraudVerifyCode;
    public boolean hasStartedPlay;
    public boolean isPlayFinished;
    public boolean isRewardFinished;
    public boolean isSkipHandled;
    public boolean isEndCardShown;
    public boolean rewardPending;
    public boolean rewardVerified;
    public boolean interactSuccess;
    public boolean mTkActive;
    public boolean tkLoaded;
    public boolean mPlayEndSkipped;
    public boolean mDeepTaskTriggered;
    public boolean mCloseButtonRestricted;
    private final List<PriorityListener> priorityListeners = new ArrayList<>();
    private final List<PlayCardResumeInterceptor> resumeInterceptors = new ArrayList<>();
    private RewardRenderResult renderResult;
    private int rewardState;
    private boolean paused;
    private boolean dialogShowing;
    private boolean confirmed;
    private boolean timerStopped;

    /** Told when the page would resume playing behind a card; true keeps it paused. */
    public interface PlayCardResumeInterceptor {
        boolean interceptPlayCardResume();
    }

    /** The video's play events as the page tells them to the SDK. */
    public static class PlayCallback {
        private boolean verified = true;
        private boolean rewardVerified;

        public void onVideoPlayStart() {
        }

        public void onVideoPlayEnd() {
        }

        public void onVideoPlayError(int what, int extra) {
        }

        public void onVideoSkipToEnd(long playDuration) {
        }

        /** The reward is granted once, unless verifying has been turned off. */
        public void onRewardVerify() {
            if (verified) {
                rewardVerified = true;
            }
        }

        public void setVerified(boolean verified) {
            this.verified = verified;
        }

        public boolean isRewardVerified() {
            return rewardVerified;
        }
    }

    /** Told when a card's data has been loaded. */
    public static class CardHandler {
        public void onCardDataLoaded() {
        }
    }

    public static boolean hasDeepTask(AdTemplate adTemplate) {
        return AdInfoHelper.getRewardTaskType(AdTemplateHelper.getAdInfo(adTemplate)) == 1;
    }

    public static boolean isLandscapeAd(AdTemplate adTemplate) {
        return !AdInfoHelper.isVideoVertical(AdTemplateHelper.getAdInfo(adTemplate));
    }

    public static boolean isEndCardDisabled(AdTemplate adTemplate) {
        return !AdInfoHelper.isRewardVideoEndCardSwitchOn(AdTemplateHelper.getAdInfo(adTemplate));
    }

    public static boolean isInvalidInfo(AdInfo adInfo) {
        return adInfo == null || adInfo.adBaseInfo == null;
    }

    public static boolean isApkInfoEnabled(AdTemplate adTemplate) {
        return AdInfoHelper.isDownloadInteraction(AdTemplateHelper.getAdInfo(adTemplate));
    }

    public static boolean isRewardEnabled(AdTemplate adTemplate) {
        return isApkInfoEnabled(adTemplate) && hasDeepTask(adTemplate);
    }

    public static boolean isCardRewardEnabled(AdTemplate adTemplate) {
        return isRewardEnabled(adTemplate);
    }

    /** The duration the reward asks for: the ad's reward time when shorter than the video. */
    public static long getPlayDuration(long duration, AdInfo adInfo) {
        long rewardTime = AdInfoHelper.getRewardTimeMs(adInfo);
        return rewardTime > 0 && rewardTime < duration ? rewardTime : duration;
    }

    public static void forEachCallback(List<?> callbacks, ActionConsumer consumer) {
        for (Object callback : callbacks) {
            consumer.accept(callback);
        }
    }

    /** Shows the card of the given info over the page; its callback is told what the user did. */
    public static void showCard(AdRewardCallerContext context, RewardCardFactory.RewardCardInfo info,
            RewardCardFactory.CardCallback callback) {
        RewardCardFactory.show(context, info, callback);
    }

    /** Puts the play layout back as the page's first child after a template failed to render. */
    public static void resetPlayLayout(Context context, AdRewardCallerContext callerContext, FrameLayout playLayout) {
        if (playLayout != null) {
            playLayout.setVisibility(android.view.View.VISIBLE);
        }
        callerContext.setRenderResult(RewardRenderResult.DEFAULT);
    }

    /** The page's listeners of the ads it loads for its scene. */
    public List<SceneLoader.LoadListener> getLoadListeners() {
        return loadListeners;
    }

    public Activity getActivity() {
        return ContextHelper.getActivity(mContext);
    }

    public void finishActivity() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void setRenderResult(RewardRenderResult result) {
        renderResult = result;
    }

    public RewardRenderResult getRenderResult() {
        return renderResult;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setRewardState(int state) {
        rewardState = state;
    }

    public boolean isRewardGranted() {
        return rewardState != 0 || playCallback.isRewardVerified();
    }

    public boolean hasRewarded() {
        return isRewardGranted();
    }

    /** Whether a call or the system took the page over: the stand-in has no such source, so never. */
    public boolean isInterrupted() {
        return false;
    }

    public void stopTimer() {
        timerStopped = true;
    }

    public void release() {
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    public void clearAdState() {
        hasStartedPlay = false;
        isPlayFinished = false;
        playDurationMs = 0;
    }

    public void endPlay() {
        isPlayFinished = true;
        finishActivity();
    }

    public void pausePlay() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    public void resumePlay() {
        for (PlayCardResumeInterceptor interceptor : resumeInterceptors) {
            if (interceptor.interceptPlayCardResume()) {
                return;
            }
        }
        if (videoPlayer != null && !dialogShowing) {
            videoPlayer.resume();
        }
    }

    public void setDialogShowing(boolean showing) {
        dialogShowing = showing;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void addPriorityListener(PriorityListener listener) {
        priorityListeners.add(listener);
    }

    public void removePriorityListener(PriorityListener listener) {
        priorityListeners.remove(listener);
    }

    public void addPlayCardResumeInterceptor(PlayCardResumeInterceptor interceptor) {
        resumeInterceptors.add(interceptor);
    }

    public void removePlayCardResumeInterceptor(PlayCardResumeInterceptor interceptor) {
        resumeInterceptors.remove(interceptor);
    }

    public PlayableSource getPlayableSource() {
        return playSource;
    }

    /** The template reported a risk code: the page is closed. */
    public void onRiskCodeReceived(String sourceId) {
        finishActivity();
    }

    public void reportEvent(String event) {
        AdLogReporter.report(mAdTemplate, 140);
    }

    public void reportStatus(int entry, Context context, int status, int type) {
        AdLogReporter.report(mAdTemplate, status);
    }

    // The page's clicks, under the names its presenters call: each is logged and told to the ad's listener.
    public void handleAdClick(int entry, Context context, int clickType, int source) {
        handleAdClick(entry, context, clickType, source, playDurationMs, false, new AdLogParamsBuilder());
    }

    public void handleAdClick(int entry, Context context, int clickType, int source, long playDuration,
            boolean fromPlayable, AdLogParamsBuilder params) {
        AdLogReporter.report(mAdTemplate, 2);
        if (mAdInteractionListener != null) {
            mAdInteractionListener.onAdClicked();
        }
    }

    public void handleClick(int entry, Context context, int clickType, int source) {
        handleAdClick(entry, context, clickType, source);
    }

    public void triggerAction(int entry, Context context, int clickType, int source) {
        handleAdClick(entry, context, clickType, source);
    }

    public void triggerStatus(int entry, Context context, int clickType, int source) {
        handleAdClick(entry, context, clickType, source);
    }

    public void reportAdClick(int entry, Context context, int clickType, int source, long playDuration) {
        handleAdClick(entry, context, clickType, source, playDuration, false, new AdLogParamsBuilder());
    }
}
