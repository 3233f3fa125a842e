/*
 * Static helpers that decide how a reward ad session ends, whether through a skip or close
 * request, the natural end of playback, or a jump to the advertiser's landing target. Each entry
 * point reads and updates flags on the shared AdRewardCallerContext, such as hasStartedPlay,
 * playDurationMs, isPlayFinished and isSkipHandled. It grants or clears the reward through
 * playCallback, may show a confirmation card through RewardCardFactory and showCard, and usually
 * finishes the activity. A static click timestamp throttles openAdLanding across all contexts.
 * Branches end with return so that no session is both finished and forwarded twice.
 */
package com.kwad.components.ad.reward.presenter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.AdRewardCallerContext;
import com.kwad.components.ad.reward.RewardCardFactory;
import com.kwad.components.ad.reward.RewardCardFactory.CardCallback;
import com.kwad.components.ad.reward.RewardCardFactory.RewardCardInfo;
import com.kwad.components.ad.reward.RewardPageFlow;
import com.kwad.components.ad.reward.closer.RewardCloser;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.jsbridge.JsBridgeCallback;
import com.kwad.components.ad.reward.layout.LayoutReporter;
import com.kwad.components.ad.reward.video.VideoPlayerController;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.download.deeplink.DeepLinkLauncher;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.function.ActionConsumer;
import com.kwad.sdk.utils.AdJumpHelper;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.TaskRunnable;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class RewardPresenterHelper {

    /**
     * Shared by every caller. It starts at 0, so the first openAdLanding call passes unless
     * elapsed realtime itself is under 300 ms.
     */
    private static long lastClickTime;

    /**
     * Passes the ad's end-card config flag to isDisabledByConfig; a true result sends the play and
     * end handlers down their no-end-card branches.
     */
    private static boolean isEndCardDisabled(AdTemplate adTemplate) {
        return AdTemplateHelper.isDisabledByConfig(adTemplate, RewardConfig.isEndCardEnabled(AdTemplateHelper.getAdInfo(adTemplate)));
    }

    private static boolean isLandscapeAd(AdTemplate adTemplate) {
        return AdTemplateHelper.isLandscape(adTemplate);
    }

    /**
     * Returns the ad's reward-skip-confirm flag, which is what callers use to decide whether a
     * confirmation card is shown.
     */
    private static boolean isVideoAd(AdTemplate adTemplate) {
        return AdInfoHelper.isRewardSkipConfirmEnabled(AdTemplateHelper.getAdInfo(adTemplate));
    }

    /**
     * Without playback, control passes to handleAdNotPlayable. Otherwise progress is reported and
     * the main branch is taken only when the end card is allowed, the ad is not landscape and the
     * reward time is reached. For example, with a reward time of 15000 ms and 16000 ms played,
     * that branch grants the reward and leaves. With 8000 ms played, the code falls through to the
     * dialog or close path.
     */
    public static void handleRewardPlay(final AdRewardCallerContext callerContext, boolean isTaskCountdownTriggered) {
        final AdTemplate adTemplate = callerContext.mAdTemplate;
        final AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (!callerContext.hasStartedPlay) {
            handleAdNotPlayable(callerContext);
            return;
        }
        reportPlayProgress(callerContext);
        // Computed before the branch but only used once the branch is not taken.
        boolean shouldShowDialog = !callerContext.isInterrupted() && isVideoAd(callerContext.mAdTemplate);
        if (!isEndCardDisabled(adTemplate)
                && !isLandscapeAd(adTemplate)
                && (callerContext.playDurationMs >= AdInfoHelper.getRewardTimeMs(adInfo))) {
            // A reward that was already granted needs no new verification, so the activity just
            // closes.
            if (callerContext.isRewardFinished) {
                callerContext.finishActivity();
                return;
            }
            if (!callerContext.isPlayFinished && callerContext.playDurationMs < AdInfoHelper.getRewardTimeMs(adInfo)) {
                if (isTaskCountdownTriggered) {
                    callerContext.finishActivity();
                }
                return;
            }
            // State 2 marks playback that ran to completion and state 1 marks a reward earned by
            // duration alone. Either way the verify call follows.
            if (callerContext.isPlayFinished) {
                callerContext.setRewardState(2);
            } else {
                callerContext.setRewardState(1);
            }
            triggerRewardVerify(callerContext);
            // With the end-card switch on, the skip runs on the UI thread and finishes the
            // activity there; otherwise the player is skipped and the page flow is finished.
            if (AdInfoHelper.isRewardVideoEndCardSwitchOn(adInfo)) {
                skipToEndOnUiThread(callerContext);
                return;
            } else {
                finishPlayAndClose(callerContext);
                RewardPageFlow.finishPage(callerContext);
                return;
            }
        }

        // Reached when the end card is disabled, the ad is landscape or the reward time is not yet
        // met. A confirmation card is shown only when play was not interrupted and skip
        // confirmation is on.
        if (shouldShowDialog) {
            showAdDialog(callerContext, new CardCallback() {
                @Override
                public final void onResult(boolean remindCheck) {
                    super.onResult(remindCheck);
                    // The user's choice has already been logged by showAdDialog; here only the
                    // ad's config picks how the session ends.
                    if (RewardConfig.isEndCardEnabled(adInfo)) {
                        callerContext.finishActivity();
                    } else if (AdInfoHelper.isRewardVideoEndCardSwitchOn(adInfo)) {
                        skipVideoToEnd(callerContext);
                    } else {
                        finishPlayAndClose(callerContext);
                        RewardPageFlow.finishPage(callerContext);
                    }
                }
            });
        } else if (AdInfoHelper.isRewardVideoEndCardSwitchOn(adInfo)) {
            skipToEndOnUiThread(callerContext);
        } else {
            finishPlayAndClose(callerContext);
            RewardPageFlow.finishPage(callerContext);
        }
    }

    public static void skipVideoToEnd(AdRewardCallerContext callerContext) {
        skipToEndOnUiThread(callerContext);
    }

    /**
     * Skips the player without finishing the activity; finishPlayAndClose uses it as its delayed
     * path.
     */
    public static void skipVideoToEndDelayed(AdRewardCallerContext callerContext) {
        skipToEndAndRelease(callerContext);
    }

    /**
     * Closing the panel only clears the verified flag; it neither stops playback nor finishes the
     * activity.
     */
    public static void closeRewardPanel(AdRewardCallerContext callerContext) {
        disableRewardVerify(callerContext);
    }

    /**
     * Used when play never started. A config-directed direct skip wins, and an end card already on
     * screen just closes. Otherwise the skip is marked handled, bridge callbacks are destroyed, a
     * zero-length skip is reported, the player is released and state is cleared before the landing
     * target is opened.
     */
    private static void handleAdNotPlayable(AdRewardCallerContext callerContext) {
        AdTemplate adTemplate = callerContext.mAdTemplate;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (AdInfoHelper.shouldSkipToEndDirectly(adInfo)) {
            skipToEndOnUiThread(callerContext);
            return;
        }
        if (callerContext.isEndCardShown) {
            finishPlayAndClose(callerContext);
            return;
        }

        callerContext.isSkipHandled = true;
        AdRewardCallerContext.forEachCallback(callerContext.jsCallbacks, new ActionConsumer() {
            private void callOnDestroy(JsBridgeCallback jsBridgeCallback) {
                jsBridgeCallback.onDestroy();
            }

            @Override
            public final void accept(Object o) {
                callOnDestroy((JsBridgeCallback) o);
            }
        });
        // Zero is reported because nothing has played yet.
        callerContext.playCallback.onVideoSkipToEnd(0L);
        AdLogReporter.reportSkip(callerContext.mAdTemplate, callerContext.mReportExtData);

        VideoPlayerController videoPlayer = callerContext.videoPlayer;
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        callerContext.clearAdState();
        openAdLanding(callerContext);
    }

    /**
     * All four steps are posted together to the UI thread and run in this order, so finishActivity
     * comes after release.
     */
    private static void skipToEndOnUiThread(AdRewardCallerContext callerContext) {
        IoUtils.runOnUiThread(new TaskRunnable() {
            @Override
            public final void doTask() {
                callerContext.stopTimer();
                callerContext.playCallback.onVideoSkipToEnd(callerContext.playDurationMs);
                callerContext.release();
                callerContext.finishActivity();
            }
        });
    }

    /**
     * Durations are sent in whole seconds, truncated; for example 15999 ms of play is sent as 15.
     * Action type 69 tags the record.
     */
    private static void reportPlayProgress(AdRewardCallerContext callerContext) {
        int totalDuration = 0;
        if (callerContext.videoDurationMs != 0) {
            totalDuration = (int) (callerContext.videoDurationMs / 1000);
        }
        int currentPlayDuration = 0;
        if (callerContext.playDurationMs != 0) {
            currentPlayDuration = (int) (callerContext.playDurationMs / 1000);
        }
        AdLogParamsBuilder params = new AdLogParamsBuilder()
                .setActionType(69)
                .setVideoDuration(totalDuration)
                .setPlayDuration(currentPlayDuration);
        AdLogReporter.logTemplate(callerContext.mAdTemplate, callerContext.mReportExtData, params);
    }

    /**
     * Setting isSkipHandled first keeps onPlayEnd from showing its end card for this session. When
     * PlaybackChecker.shouldDelay says so, the skip waits 200 ms on the UI thread; otherwise it
     * runs at once.
     */
    public static void finishPlayAndClose(AdRewardCallerContext callerContext) {
        callerContext.isSkipHandled = true;
        callerContext.stopTimer();
        if (PlaybackChecker.shouldDelay(callerContext)) {
            IoUtils.runOnUiThreadDelay(new Runnable() {
                @Override
                public final void run() {
                    skipVideoToEndDelayed(callerContext);
                }
            }, 200L);
        } else {
            skipToEndAndRelease(callerContext);
        }
    }

    /**
     * Destroys every JS bridge callback and then skips a present player to its end; the activity
     * is left open.
     */
    private static void skipToEndAndRelease(AdRewardCallerContext callerContext) {
        AdRewardCallerContext.forEachCallback(callerContext.jsCallbacks, new ActionConsumer() {
            private void callOnDestroy(JsBridgeCallback jsBridgeCallback) {
                jsBridgeCallback.onDestroy();
            }

            @Override
            public final void accept(Object o) {
                callOnDestroy((JsBridgeCallback) o);
            }
        });

        VideoPlayerController videoPlayer = callerContext.videoPlayer;
        if (videoPlayer != null) {
            videoPlayer.skipToEnd();
        }
    }

    /**
     * Verification is cleared before the activity ends.
     */
    public static void closeAndFinish(AdRewardCallerContext callerContext) {
        closeRewardPanel(callerContext);
        callerContext.finishActivity();
    }

    /**
     * Ignores calls within 300 ms of the last one that got past the throttle. It then stops at the
     * first failing limit or block check. Otherwise it tries a deep link, then the market URL,
     * then opening the app, and closes the reward page on the first success. For example, a call
     * at 1000 ms followed by one at 1200 ms ignores the second, while one at 1350 ms proceeds.
     */
    public static void openAdLanding(AdRewardCallerContext callerContext) {
        final String tag = ORIM.decode(new byte[]{}, 15);
        Logger2.debug(tag, ORIM.decode(new byte[]{}, 99));

        long currentTime = SystemClock.elapsedRealtime();
        // Ignore repeated clicks within 300 ms
        final boolean isFastClick = currentTime - lastClickTime < 300L;
        if (isFastClick) {
            Logger2.debug(tag, ORIM.decode(new byte[]{}, 1));
            return;
        }
        // The timestamp is stored before the checks, so an attempt that is later blocked still
        // starts a new 300 ms window.
        lastClickTime = currentTime;

        final AdTemplate adTemplate = callerContext.mAdTemplate;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);

        if (checkAdLimit(adInfo, tag)) {
            return;
        }

        final Context context = callerContext.mContext;
        if (checkBlockedAd(tag, adTemplate, adInfo)) {
            return;
        }

        // One params object serves whichever route succeeds.
        AdLogParamsBuilder params = new AdLogParamsBuilder()
                .setClickType(182)
                .setActionSubType(8);
        // Only a launcher result of exactly 1 counts as launched; any other code falls through to
        // the market URL.
        boolean isDeepLinkLaunched = DeepLinkLauncher.launch(context, AdInfoHelper.getProcessedDeeplinkUrl(adInfo)) == 1;
        Logger2.info(tag, StringDecoder.decode(new byte[]{}, 224) + isDeepLinkLaunched);

        if (isDeepLinkLaunched) {
            LayoutReporter.reportLayoutEvent(adTemplate,
                    StringDecoder.decode(new byte[]{}, 62),
                    StringDecoder.decode(new byte[]{}, 136), params, null);
            RewardCloser.closeRewardPage(context);
            return;
        }

        final String marketUrl = AdInfoHelper.getMarketUrl(adInfo);
        Logger2.info(tag, ORIM.decode(new byte[]{}, 195) + marketUrl);

        if (AdJumpHelper.tryOpenUrl(context, marketUrl, adTemplate)) {
            LayoutReporter.reportLayoutEvent(adTemplate,
                    StringDecoder.decode(new byte[]{}, 39),
                    StringDecoder.decode(new byte[]{}, 138), params, null);
            // The second argument is 1 for the market URL route and 0 for the app route, which
            // keeps the two apart in reporting.
            AdLogReporter.reportEndCard(adTemplate, 1, 8);
            RewardCloser.closeRewardPage(context);
        } else if (AdJumpHelper.tryOpenApp(context, adTemplate)) {
            LayoutReporter.reportLayoutEvent(adTemplate,
                    StringDecoder.decode(new byte[]{}, 218),
                    ORIM.decode(new byte[]{}, 164), params, null);
            AdLogReporter.reportEndCard(adTemplate, 0, 8);
            RewardCloser.closeRewardPage(context);
        } else {
            // When no route works, this is only logged and the reward page stays open.
            Logger2.info(tag, ORIM.decode(new byte[]{}, 86));
        }
    }

    /**
     * Without playback, the reward is cleared and the activity closes. With the end card disabled
     * or a landscape ad, progress is reported, and a card is shown only if play was not
     * interrupted, skip confirmation is on and no skip was handled. Otherwise the reward is
     * verified once play finished or the reward time was reached, for example 30000 ms of 30000 ms
     * required. setVerified(false) is then applied and the activity closes in every case.
     */
    public static void onPlayEnd(AdRewardCallerContext callerContext) {
        final AdTemplate adTemplate = callerContext.mAdTemplate;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (!callerContext.hasStartedPlay) {
            disableRewardVerify(callerContext);
            callerContext.finishActivity();
            return;
        }

        if (isEndCardDisabled(adTemplate) || isLandscapeAd(adTemplate)) {
            reportPlayProgress(callerContext);
            boolean isVideoAd = isVideoAd(callerContext.mAdTemplate);
            if (!callerContext.isInterrupted() && isVideoAd && !callerContext.isSkipHandled) {
                showEndCardWithListener(callerContext);
            } else {
                disableRewardVerify(callerContext);
                callerContext.finishActivity();
            }
        } else {
            long requiredDuration = AdInfoHelper.getRewardTimeMs(adInfo);
            boolean canRewardVerify = callerContext.isPlayFinished || callerContext.playDurationMs >= requiredDuration;
            if (canRewardVerify) {
                triggerRewardVerify(callerContext);
            }
            disableRewardVerify(callerContext);
            callerContext.finishActivity();
        }
    }

    /**
     * Shows an untitled card and holds the context paused while it is visible. A result logs
     * status 151 if the remind box was unchecked, clears the reward and finishes; a close only
     * unpauses and logs 150.
     */
    private static void showEndCardWithListener(AdRewardCallerContext callerContext) {
        final AdTemplate adTemplate = callerContext.mAdTemplate;
        RewardCardInfo cardInfo = RewardCardFactory.createCard(callerContext, null);
        AdRewardCallerContext.showCard(callerContext, cardInfo, new CardCallback() {
            @Override
            public final void onResult(boolean remindCheck) {
                callerContext.setPaused(false);
                if (!remindCheck) {
                    AdLogReporter.reportStatus(adTemplate, 151);
                }
                closeRewardPanel(callerContext);
                callerContext.finishActivity();
            }

            @Override
            public final void onShow() {
                callerContext.setPaused(true);
                AdLogReporter.reportEvent(adTemplate, 149, callerContext.mReportExtData);
            }

            @Override
            public final void onClose() {
                callerContext.setPaused(false);
                AdLogReporter.reportStatus(adTemplate, 150);
            }
        });
    }

    private static void disableRewardVerify(AdRewardCallerContext callerContext) {
        callerContext.playCallback.setVerified(false);
    }

    private static void triggerRewardVerify(AdRewardCallerContext callerContext) {
        callerContext.playCallback.onRewardVerify();
    }

    /**
     * Returns true, meaning blocked, at the first check that fails: playable content available, no
     * download interaction, disabled by config, or invalid info. The landing jump goes ahead only
     * when all four pass.
     */
    private static boolean checkBlockedAd(String tag, AdTemplate adTemplate, AdInfo adInfo) {
        if (AdInfoHelper.isPlayableAvailable(adInfo)) {
            Logger2.info(tag, StringDecoder.decode(new byte[]{}, 90));
            return true;
        }
        if (!AdInfoHelper.isDownloadInteraction(adInfo)) {
            Logger2.info(tag, StringDecoder.decode(new byte[]{}, 82));
            return true;
        }
        if (AdTemplateHelper.isDisabledByConfig(adTemplate, RewardConfig.isEndCardEnabled(adInfo))) {
            Logger2.info(tag, ORIM.decode(new byte[]{}, 218));
            return true;
        }
        if (AdRewardCallerContext.isInvalidInfo(adInfo)) {
            Logger2.info(tag, StringDecoder.decode(new byte[]{}, 234));
            return true;
        }
        return false;
    }

    /**
     * Returns true, meaning blocked, when the limit feature is off, the market URL is empty, the
     * configured count is 0 or less, or RewardCloser.getCloseDelay() has reached the count. For
     * example, a limit of 3 blocks at 3 and allows at 2. An empty market URL therefore blocks even
     * the deep-link route.
     */
    private static boolean checkAdLimit(AdInfo adInfo, String tag) {
        if (!RewardConfig.isLimitEnabled()) {
            Logger2.error(tag, ORIM.decode(new byte[]{}, 194));
            return true;
        }
        if (TextUtils.isEmpty(AdInfoHelper.getMarketUrl(adInfo))) {
            return true;
        }
        int limitTime = RewardConfig.getLimitCount();
        Logger2.debug(tag, ORIM.decode(new byte[]{}, 0) + limitTime);
        if (limitTime <= 0) {
            return true;
        }
        int currentCount = RewardCloser.getCloseDelay();
        return currentCount >= limitTime;
    }

    /**
     * The card gets a default title unless the reward time is positive and the video runs longer
     * than it, in which case the reward time is concatenated into the title. For example, a reward
     * time of 15 against a video duration of 30 puts 15 in the title.
     */
    private static void showAdDialog(AdRewardCallerContext callerContext, @NonNull CardCallback cb) {
        final AdTemplate adTemplate = callerContext.mAdTemplate;
        final AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        final JSONObject reportExtData = callerContext.mReportExtData;
        String title1 = StringDecoder.decode(new byte[]{}, 31);
        long playDuration = AdInfoHelper.getRewardTime(adInfo);
        if (playDuration > 0 &&
                AdInfoHelper.getVideoDuration(adInfo) > playDuration) {
            title1 = StringDecoder.decode(new byte[]{}, 49) + playDuration + ORIM.decode(new byte[]{}, 5);
        }
        final RewardCardInfo cardInfo = RewardCardFactory.createCard(callerContext, title1);
        AdRewardCallerContext.showCard(callerContext, cardInfo, new CardCallback() {
            @Override
            public final void onPositionChanged(int top, int right) {
                super.onPositionChanged(top, right);
                callerContext.reportStatus(1, callerContext.mContext, top, right);
            }

            @Override
            public final void onShow() {
                // The player is paused while the card is visible. Style 0 logs an end-card show
                // and every other style logs event 149.
                if (callerContext.videoPlayer != null) {
                    callerContext.videoPlayer.pause();
                }
                callerContext.setPaused(true);
                if (cardInfo.getStyle() == 0) {
                    AdLogReporter.reportEndCardShow(adTemplate, reportExtData);
                } else {
                    AdLogReporter.reportEvent(adTemplate, 149, reportExtData);
                }
            }

            @Override
            public final void onResult(boolean remindCheck) {
                callerContext.setPaused(false);
                if (!remindCheck) {
                    AdLogReporter.reportStatus(adTemplate, 151);
                }
                // Passes the user's choice on to the caller's callback after the paused flag is
                // cleared.
                if (cb != null) {
                    cb.onResult(remindCheck);
                }
            }

            @Override
            public final void onFail() {
                // A failed card logs status 150 and reports status 156 through the context.
                super.onFail();
                AdLogReporter.reportStatus(adTemplate, 150);
                callerContext.reportStatus(1, callerContext.mContext, 156, 1);
            }

            @Override
            public final void onCancel() {
                // Cancel only clears the paused flag; unlike onClose, it does not call resume on
                // the player.
                super.onCancel();
                callerContext.setPaused(false);
            }

            @Override
            public final void onClose() {
                callerContext.setPaused(false);
                if (callerContext.videoPlayer != null) {
                    callerContext.videoPlayer.resume();
                }
                // Styles 1, 2, 5 and 8 log status 150; any other style, such as 0, logs an
                // end-card hide instead.
                if (cardInfo.getStyle() != 1 && cardInfo.getStyle() != 2 && cardInfo.getStyle() != 5 && cardInfo.getStyle() != 8) {
                    AdLogReporter.reportEndCardHide(adTemplate, reportExtData);
                    return;
                }
                AdLogReporter.reportStatus(adTemplate, 150);
            }
        });
    }
}
