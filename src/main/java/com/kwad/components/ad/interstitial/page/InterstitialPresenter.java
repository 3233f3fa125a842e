/*
 * Holds the shared state of an interstitial ad page and routes click, close, detach and page-show
 * events to registered callbacks and to the host's AdInteractionListener. Main-page clicks enter
 * through handleAdClickAction and end-card clicks through handleEndCardClick, and both hand off to
 * AdClickHandler. Its onAdClicked callback writes the click log, sets adClicked and calls
 * dispatchClick, which fans the click out to the interaction callbacks, the listener and
 * clickCallback. Play progress in the logs comes from the live video view when there is one, and
 * otherwise from a supplied position and the ad's video duration. The main-thread handler carries
 * the delayed dismiss after a click, and release drops its pending tasks and clears the video and
 * detach listener lists.
 */
package com.kwad.components.ad.interstitial.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.kwad.components.ad.interstitial.InterstitialDialog;
import com.kwad.components.ad.interstitial.limit.DailyLimitHelper;
import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.ad.interstitial.config.TimeCalculator;
import com.kwad.components.ad.interstitial.view.InterstitialContainerView;
import com.kwad.components.ad.interstitial.widget.EndCardWidget;
import com.kwad.components.core.action.download.AdClickHandler;
import com.kwad.components.core.action.download.ApkDownloadHelper;
import com.kwad.components.core.page.LandingPageLauncher;
import com.kwad.components.core.video.listener.VideoPlayStateListener;
import com.kwad.components.core.webview.tachikoma.host.TachikomaHost;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.imageloader.core.assist.FailReason;
import com.kwad.sdk.core.imageloader.core.decode.DecodedResult;
import com.kwad.sdk.core.imageloader.core.listener.ImageLoadingListener;
import com.kwad.sdk.core.imageloader.utils.BlurUtils;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdResultDataHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.AdVideoPlayerView;
import com.kwad.sdk.mvp.MvpContext;
import com.kwad.sdk.utils.OrientationUtils;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.TaskRunnable;
import com.kwad.sdk.utils.TouchUtils;
import com.kwad.sdk.utils.ViewUtils;
import com.kwad.sdk.widget.KSFrameLayout;
import com.zc.dc.ORIM;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.zc.dc.O0000;

/**
 * @description:插屏广告页面中的重要presenter
 */
public final class InterstitialPresenter extends MvpContext {

    /**
     * Copy-on-write, so a callback can add or remove itself while dispatchClick is iterating
     * without a ConcurrentModificationException.
     */
    public List<InteractionCallback> interactionCallbacks = new CopyOnWriteArrayList<>();
    @NonNull
    public KsAdVideoPlayConfig playConfig;
    public KsInterstitialAd.AdInteractionListener adInteractionListener;
    /**
     * Bound to the main looper, so tasks posted through getMainHandler, such as the delayed
     * dismiss after a click, run on the UI thread; release removes any that are still pending.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdResultData mAdResultData;
    public InterstitialContainerView containerView;
    public TachikomaHost tachikomaHost;
    public AdVideoPlayerView videoView;
    @NonNull
    public KSFrameLayout rootView;
    public InterstitialDialog interstitialDialog;

    public boolean pendingClose;

    public ApkDownloadHelper mApkDownloadHelper;
    public ClickCallback clickCallback;

    public EndCardWidget endCardWidget;

    /**
     * Set only after the first successful LandingPageLauncher.launch call, so later calls to
     * launchLandingPage return early.
     */
    public volatile boolean launched = false;
    public PageCallback pageCallback;

    public boolean adClicked;

    public boolean pendingDismiss;

    public int lastPlayedPercent = -1;

    public boolean hasRequestedAd;

    public boolean hasFinishedPlay;

    /**
     * Copy-on-write like interactionCallbacks, and addVideoListener rejects duplicates, so each
     * listener is held once.
     */
    public List<VideoPlayStateListener> videoListeners = new CopyOnWriteArrayList<>();

    /**
     * Unlike the other listener lists this is a plain ArrayList, so it must not be changed while
     * notifyDetachCallbacks is iterating it.
     */
    public List<DetachCallback> detachCallbacks = new ArrayList<>();

    /**
     * Replaces only the template and leaves mAdResultData as it was; setAdResultData keeps the two
     * fields consistent.
     */
    public final void setAdTemplate(AdTemplate adtemplate) {
        this.mAdTemplate = adtemplate;
    }

    public final void setAdResultData(AdResultData adResultData) {
        mAdResultData = adResultData;
        // The template is derived from the result data, so after this call both fields describe
        // the same ad.
        mAdTemplate = AdResultDataHelper.getAdTemplate(mAdResultData);
    }

    /**
     * A null container and a container without a parent both count as detached, for example before
     * it is added to the page or after it has been removed.
     */
    public final boolean isContainerDetached() {
        FrameLayout frameLayout = containerView;
        boolean isDetached = frameLayout == null || frameLayout.getParent() == null;
        Logger2.d(ORIM.O0000(new byte[]{}, 181), O0000.O0000(new byte[]{}, 114) + isDetached);
        return isDetached;
    }

    public final void notifyDetachCallbacks() {
        for (DetachCallback callback : detachCallbacks) {
            callback.onDetach();
        }
    }

    /**
     * Returns false when the template or the context is missing; otherwise the result is what
     * AdInfoHelper.isPlayableAvailable reports for the template's ad info.
     */
    public final boolean isValidAd(Context context) {
        if (mAdTemplate == null || context == null) {
            Logger2.w(ORIM.O0000(new byte[]{}, 250),
                    O0000.O0000(new byte[]{}, 49) + mAdTemplate + ORIM.O0000(new byte[]{}, 123) + context);
            return false;
        }
        return AdInfoHelper.isPlayableAvailable(AdTemplateHelper.getAdInfo(mAdTemplate));
    }

    /**
     * Loads the cover image, blurs it and rounds its corners on a worker thread, then sets it as
     * the background of target; a null target or an empty cover URL returns early, and a failed or
     * cancelled load leaves the background unchanged.
     */
    public final void loadBlurBackground(final Context context, AdInfo adinfo, AdTemplate template, @Nullable final View target) {
        if (target == null) {
            return;
        }
        String url = AdInfoHelper.buildCoverMaterial(adinfo).getUrl();
        if (StringUtils.isNullString(url)) {
            return;
        }
        KSImageLoader.loadImage(url, template, KSImageLoader.IMGOPTION_NORMAL, new ImageLoadingListener() {
            @Override
            public final boolean onDecode(String imageUri, InputStream imageStream, DecodedResult result) {
                return false;
            }

            @Override
            public final void onLoadingCancelled(String imageUri, View view) {
            }

            @Override
            public final void onLoadingComplete(String imageUri, View view, final DecodedResult result) {
                // The stack blur runs on TaskExecutor, which keeps that work off the thread that
                // delivered the decoded image.
                TaskExecutor.execute(new TaskRunnable() {
                    @Override
                    public final void doTask() {
                        Logger2.d(ORIM.O0000(new byte[]{}, 246), O0000.O0000(new byte[]{}, 166));
                        final Bitmap blured = BlurUtils.stackBlur(result.mBitmap, 50, false);
                        Logger2.d(O0000.O0000(new byte[]{}, 165), O0000.O0000(new byte[]{}, 159));
                        float cornerRadius = context.getResources().getDimension(R.dimen.ksad_interstitial_icon_radius);
                        final RoundedBitmapDrawable rounded =
                                RoundedBitmapDrawableFactory.create(context.getResources(), blured);
                        rounded.setCornerRadius(cornerRadius);
                        // Views must be changed on their UI thread, so target.post moves the
                        // background change back there.
                        target.post(new TaskRunnable() {
                            @Override
                            public final void doTask() {
                                target.setBackground(rounded);
                            }
                        });
                    }
                });
            }

            @Override
            public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public final void onLoadingStarted(String imageUri, View view) {
            }
        });
    }

    public final void notifyPageCallback() {
        if (pageCallback != null) {
            pageCallback.onPageShow();
        }
    }

    /**
     * Writes the click log and sets adClicked, then dispatches with entry type 1 and the params'
     * report type. When clicks are disabled and the skip flag is unset, the report type is first
     * rewritten to 153, so both the log and the dispatch carry 153.
     */
    public final void handleAdClick(final ClickParams params) {
        AdLogParamsBuilder clickParams = new AdLogParamsBuilder();
        clickParams.setTouchCoords(params.getTouchCoords());
        if (!params.isClickEnabled() && !ClickParams.hasTouchFlag(params)) {
            params.setReportType(153);
        }

        // Orientation is coded 2 for landscape and 1 for portrait, the same coding reportAdLog
        // uses.
        AdLogParamsBuilder newParams =
                new AdLogParamsBuilder().setReportType(params.getReportType())
                        .setTouchCoords(params.getTouchCoords()).setScreenOrientation(OrientationUtils.isLandscape() ? 2 : 1)
                        .setTouchRatio(params.getTouchRatio());
        AdLogReporter.reportAdClick(mAdTemplate, newParams, null);

        if (videoView != null) {
            final long timeStamp = getVideoPosition(videoView);
            final int playPercent = getPlayProgressPercent(videoView);
            clickParams.setTimestamp(timeStamp);
            clickParams.setPlayPercent(playPercent);
        }
        // Set before dispatchClick, so any callback that reads adClicked already sees true.
        adClicked = true;

        dispatchClick(1, ClickParams.getReportTypeOf(params));
    }

    /**
     * Calls fire in a fixed order: every interaction callback, then the listener's onAdClicked,
     * then clickCallback, which always gets shouldDismiss true from here.
     */
    public final void dispatchClick(long entryType, long type) {
        for (InteractionCallback callback : interactionCallbacks) {
            callback.onInteract(entryType, type);
        }

        if (adInteractionListener != null) {
            adInteractionListener.onAdClicked();
        }

        if (clickCallback != null) {
            clickCallback.onAdAction(entryType, type, true);
        }
    }

    /**
     * 添加视频事件监听器
     */
    public final void addVideoListener(VideoPlayStateListener videoListener) {
        // The contains check keeps duplicates out; each add copies the backing array.
        if (!videoListeners.contains(videoListener)) {
            videoListeners.add(videoListener);
        }
    }

    public final void removeVideoListener(VideoPlayStateListener videoListener) {
        videoListeners.remove(videoListener);
    }

    /**
     * 处理插屏广告点击
     *
     * @return 是否 handle success
     */
    public final boolean handleAdClickAction(final ClickParams params) {
        // The click is reported before the gate below, so it is counted even when the click is
        // refused.
        InterstitialReporter.getInstance().reportClick(mAdTemplate, 1L, ClickParams.getReportTypeOf(params));

        final boolean isPageTypeOne = params.getPageType() == 1;

        // The click goes ahead inside the time window, on page type 1, or when the skip flag or
        // videoEnded is set. Example: page type 2, outside the window, with neither flag set gives
        // false, and nothing runs besides the report above.
        boolean canHandle = TimeCalculator.isInTimeWindow()
                || isPageTypeOne
                || params.isSkipFlag() || params.videoEnded;
        if (canHandle) {
            // Direct download is turned on only for page type 1, and the play position is -1 when
            // there is no video view.
            AdClickHandler.handleClick(
                    new AdClickHandler.Builder(params.getContext())
                            .setAdTemplate(mAdTemplate)
                            .setApkDownloadHelper(mApkDownloadHelper)
                            .setDirectDownload(isPageTypeOne)
                            .setItemClickType(1)
                            .setReportType(ClickParams.getReportTypeOf(params))
                            .setPlayPosition(getVideoPosition(videoView))
                            .setPageType(params.getPageType())
                            .setClickListener(new AdClickHandler.ClickListener() {
                                @Override
                                public final void onAdClicked() {
                                    // handleAdClick runs only when AdClickHandler calls this
                                    // listener, so logging and dispatch depend on the handler's
                                    // own decision.
                                    handleAdClick(params);

                                    // Closing needs a dialog and DailyLimitHelper's approval.
                                    // Playback is first reported as not ended while the video view
                                    // can still supply its position.
                                    if (interstitialDialog != null && DailyLimitHelper.shouldDismissAfterClick(mAdTemplate)) {
                                        // 点击后结束播放统计，延迟关闭插屏页面
                                        reportPageStatus(false, -1, videoView);
                                        // Dismiss and onAdClosed run 500 ms later on the main
                                        // handler; release cancels this task if it has not run
                                        // yet.
                                        getMainHandler(InterstitialPresenter.this).postDelayed(new TaskRunnable() {
                                            @Override
                                            public final void doTask() {
                                                interstitialDialog.dismiss();
                                                notifyAdClosed();
                                            }
                                        }, 500);
                                    }
                                }
                            })
            );
        }
        return canHandle;
    }

    public final void notifyAdClosed() {
        if (adInteractionListener != null) {
            adInteractionListener.onAdClosed();
        }
    }

    /**
     * True only for vertical material shown while the screen is not landscape.
     */
    public static boolean isAdActionEnabled(Context context, AdInfo info) {
        return AdInfoHelper.isCurrentMaterialVertical(info) && !OrientationUtils.isLandscape();
    }

    /**
     * Because launched is set after the launch call, a launch that throws leaves it false and a
     * later call tries again.
     */
    public final void launchLandingPage(Context context, AdTemplate adTemplate) {
        if (launched) {
            return;
        }
        LandingPageLauncher.launch(context, adTemplate);
        launched = true;
    }

    /**
     * Reports the visible state of rootView, then the play status with action 14 when playback
     * ended and 1 otherwise, together with the dialog timer's time. This reads interstitialDialog,
     * so it needs a dialog to be set.
     */
    public final void reportPageStatus(boolean isPlayEnded, int finalPlayEnd, @Nullable AdVideoPlayerView videoView) {
        long playTime;
        int playProgress;

        InterstitialReporter.getInstance().reportVisibleState(mAdTemplate, ViewUtils.getVisibleState(rootView, true));

        if (videoView != null) {
            playTime = getVideoPosition(videoView);
            playProgress = getPlayProgressPercent(videoView);
        } else {
            playTime = finalPlayEnd;
            // Without a video view, finalPlayEnd becomes the position and the percent is computed
            // against the ad's stated duration, which getPlayPercent converts from milliseconds to
            // seconds. Example: finalPlayEnd 5 with a 10000 ms duration gives round(5 / 10 × 100)
            // = 50; finalPlayEnd -1 gives -1.
            playProgress = getPlayPercent(playTime, mAdTemplate);
        }

        int adAction = isPlayEnded ? 14 : 1;

        AdLogReporter.reportPlayStatus(mAdTemplate, adAction,
                playTime, playProgress, interstitialDialog.getTimerHelper().getTime(), null);
    }

    /**
     * -1 means there is no view, the same marker the percent helpers return.
     */
    private static long getVideoPosition(@Nullable AdVideoPlayerView videoView) {
        if (videoView == null) {
            return -1;
        }
        return videoView.getCurrentPosition();
    }

    private static int getPlayProgressPercent(@Nullable AdVideoPlayerView videoView) {
        if (videoView == null) {
            return -1;
        }
        long totalDuration = videoView.getDuration();
        long playTime = videoView.getCurrentPosition();
        // Example: position 2500 of a 10000 duration gives round(0.25 × 100) = 25; a zero duration
        // returns -1 so there is no division by zero.
        return totalDuration != 0 ? Math.round((float) playTime / totalDuration * 100f) : -1;
    }

    private static int getPlayPercent(long currentTime, @NonNull AdTemplate template) {
        if (currentTime == -1) {
            return -1;
        }
        float totalDuration = AdInfoHelper.getVideoDurationMs(AdTemplateHelper.getAdInfo(template)) / 1000F;
        return totalDuration != 0 ? Math.round(currentTime / totalDuration * 100F) : -1;
    }

    /**
     * Reports an end-card click with entry type 6, then hands off with page type 2, item click
     * type 6 and no direct download. Logging with action type 9 and the dispatch happen only if
     * AdClickHandler calls back.
     */
    public final void handleEndCardClick(final Context context, final int reportType, int x, int y) {
        InterstitialReporter.getInstance().reportClick(mAdTemplate, 6L, reportType);
        AdClickHandler.handleClick(
                new AdClickHandler.Builder(context)
                        .setAdTemplate(mAdTemplate)
                        .setApkDownloadHelper(mApkDownloadHelper)
                        .setDirectDownload(false)
                        .setPageType(2)
                        .setItemClickType(6)
                        .setReportType(reportType)
                        .setClickListener(new AdClickHandler.ClickListener() {
                            @Override
                            public final void onAdClicked() {
                                reportAction(InterstitialPresenter.this, 9, reportType, context, 6L, reportType);
                            }
                        }));
    }

    /**
     * The entry type forwarded is the constant 6L, the same value handleEndCardClick passes, and
     * type is passed through unchanged.
     */
    public static void reportAction(InterstitialPresenter presenter, int actionType, int reportType, Context context,
            long entryType, long type) {
        presenter.reportAdLog(actionType, reportType, context, 6L, type);
    }

    /**
     * Unlike handleAdClick, this log carries an action type but no touch coordinates or touch
     * ratio. It sets adClicked before dispatching.
     */
    private void reportAdLog(int actionType, int reportType, Context context, long entryType, long type) {
        AdLogParamsBuilder newParams =
                new AdLogParamsBuilder().setActionType(actionType).setReportType(reportType)
                        .setScreenOrientation(OrientationUtils.isLandscape() ? 2 : 1);
        AdLogReporter.reportAdClickWithParams(mAdTemplate, newParams.getParams(), null);

        adClicked = true;

        dispatchClick(entryType, type);
    }

    @Override
    public final void release() {
        // A null token removes every pending callback and message, including a delayed dismiss.
        // interactionCallbacks is not cleared here.
        mainHandler.removeCallbacksAndMessages(null);
        videoListeners.clear();
        detachCallbacks.clear();
        if (endCardWidget != null) {
            endCardWidget.release();
        }
    }

    /**
     * Null is ignored so dispatchClick never meets a null entry. Duplicates are not filtered,
     * unlike in addVideoListener, so a callback added twice runs twice per click.
     */
    public final void addInteractionCallback(InteractionCallback callback) {
        if (callback == null) {
            return;
        }
        interactionCallbacks.add(callback);
    }

    public final void removeInteractionCallback(InteractionCallback callback) {
        if (callback == null) {
            return;
        }
        interactionCallbacks.remove(callback);
    }

    /**
     * Gives the anonymous click listener in handleAdClickAction access to the presenter's
     * main-thread handler.
     */
    public static Handler getMainHandler(InterstitialPresenter presenter) {
        return presenter.mainHandler;
    }

    /**
     * 点击透传参数
     */
    public final static class ClickParams {

        /**
         * Set once at construction; handleAdClickAction passes it to AdClickHandler.
         */
        private final Context context;

        private TouchUtils.TouchCoords touchCoords;

        /**
         * Returned by isClickEnabled; false together with an unset skip flag makes handleAdClick
         * rewrite the report type to 153.
         */
        private boolean touchEnabled;

        private int reportType;

        /**
         * Returned by both isSkipFlag and hasTouchFlag. Only markSkipped sets it, and nothing here
         * sets it back to false.
         */
        private boolean skipFlag;

        /**
         * Page type 1 passes the click gate on its own and turns on direct download.
         */
        private int pageType;

        /**
         * Public, so it can also be written directly as well as through markVideoEnded; true lets
         * a click pass the gate in handleAdClickAction.
         */
        public boolean videoEnded;

        /**
         * Copied unchanged into the click log's touch ratio by handleAdClick.
         */
        public double touchRatio;

        public ClickParams(Context context) {
            this.context = context;
        }

        public static int getReportTypeOf(ClickParams params) {
            return params.reportType;
        }

        public static boolean hasTouchFlag(ClickParams params) {
            return params.skipFlag;
        }

        public final int getPageType() {
            return pageType;
        }

        public final boolean isClickEnabled() {
            return touchEnabled;
        }

        public final boolean isSkipFlag() {
            return skipFlag;
        }

        public final int getReportType() {
            return reportType;
        }

        public final double getTouchRatio() {
            return touchRatio;
        }

        public final Context getContext() {
            return context;
        }

        public final TouchUtils.TouchCoords getTouchCoords() {
            return touchCoords;
        }

        public final ClickParams setTouchEnabled(boolean value) {
            this.touchEnabled = value;
            return this;
        }

        public final ClickParams setTouchCoords(TouchUtils.TouchCoords value) {
            this.touchCoords = value;
            return this;
        }

        // 参数不参与赋值，调用即置为 true
        public final ClickParams markSkipped(boolean value) {
            this.skipFlag = true;
            return this;
        }

        // 参数不参与赋值，调用即置为 true
        public final ClickParams markVideoEnded(boolean value) {
            this.videoEnded = true;
            return this;
        }

        public final ClickParams setPageType(int value) {
            this.pageType = value;
            return this;
        }

        public final ClickParams setReportType(int value) {
            this.reportType = value;
            return this;
        }

        public final ClickParams setTouchRatio(double value) {
            this.touchRatio = value;
            return this;
        }
    }

    public interface InteractionCallback {

        /**
         * Within this presenter, entryType is 1 for main-page clicks and the constant 6 when
         * reached through reportAction.
         */
        void onInteract(long entryType, long entryAction);
    }

    public interface ClickCallback {

        /**
         * dispatchClick passes true for shouldDismiss on every call.
         */
        void onAdAction(long entryType, long entryAction, boolean shouldDismiss);
    }

    public interface PageCallback {

        /**
         * Invoked by notifyPageCallback only when a page callback is set.
         */
        void onPageShow();
    }

    public interface DetachCallback {

        /**
         * Invoked for each registered callback by notifyDetachCallbacks; release clears the list.
         */
        void onDetach();
    }
}
