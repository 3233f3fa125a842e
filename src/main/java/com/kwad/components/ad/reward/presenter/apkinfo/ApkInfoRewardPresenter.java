/*
 * Binds the app-info card for reward ads whose reward depends on installing the advertised app and
 * then spending time away from it. onBind reads the verify duration from RewardConfig, registers
 * for foreground/background changes, reward verification and package events, and creates a staged
 * task group published on callerContext. It then builds native and web presenters for an optional
 * area and a stub-inflated card. A package install marks the install stage and going to background
 * records a timestamp. A later return to foreground compares the elapsed time with mVerifySeconds
 * to complete the stage and notify RewardManager and callerContext. A toast reports each return's
 * outcome until the first success, and onUnbind undoes the registrations.
 */
package com.kwad.components.ad.reward.presenter.apkinfo;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.AdRewardCallerContext;
import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.apkinfo.ApkInfoCard;
import com.kwad.components.ad.reward.apkinfo.H5ClickCallback;
import com.kwad.components.ad.reward.apkinfo.H5Presenter;
import com.kwad.components.ad.reward.apkinfo.WebViewPresenter;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.task.RewardTaskFactory;
import com.kwad.components.ad.reward.task.stage.RewardTaskGroup;
import com.kwad.sdk.R;
import com.kwad.sdk.app.AppPackageListener;
import com.kwad.sdk.app.AppPackageMonitor;
import com.kwad.sdk.core.lifecycle.ActivityCallbacks;
import com.kwad.sdk.core.lifecycle.AppStatusAdapter;
import com.kwad.sdk.core.lifecycle.AppStatusListener;
import com.kwad.sdk.core.log.KSLoggerUtil;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.data.card.CardDataResponse;
import com.kwad.sdk.core.webview.data.event.WebViewEventListener;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.TaskRunnable;
import com.kwad.sdk.utils.ToastUtils;
import com.kwad.sdk.widget.ClickBinder;
import com.kwad.sdk.widget.KSFrameLayout;
import com.kwad.sdk.widget.ViewClickListener;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

public final class ApkInfoRewardPresenter extends BasePresenter implements ApkInfoCard.ActionCallback,
        AppPackageListener, WebViewEventListener, ViewClickListener {
    private static float sScaleRatio = 0.4548105f;

    private ViewGroup mApkInfoArea;
    private ViewGroup mNativeContainer;
    private ApkInfoCard mAreaPresenter;
    private ApkInfoCard mCardPresenter;
    private H5Presenter mH5Presenter;
    private WebViewPresenter mWebViewPresenter;
    private AdInfo mAdInfo;
    private RewardTaskGroup mRewardHelper;
    /**
     * Seconds the app must stay in background; the 15 default is replaced by the configured value
     * in onBind and multiplied by 1000 when compared.
     */
    private int mVerifySeconds = 15;
    /**
     * Negative means no background timestamp has been recorded yet, and isRewardTimeReached then
     * returns false.
     */
    private long mBackgroundTime = -1;
    /**
     * Set after the first successful toast; from then on showRewardToast shows nothing.
     */
    private boolean mRewarded = false;

    @Override
    public final void onBind() {
        super.onBind();
        KSLoggerUtil.d(O0000.O0000(new byte[]{}, 109), ORIM.O0000(new byte[]{}, 240));
        // When rewards are disabled nothing is registered and mRewardHelper stays null.
        if (!AdRewardCallerContext.isRewardEnabled(callerContext.mAdTemplate)) return;
        mAdInfo = AdTemplateHelper.getAdInfo(callerContext.mAdTemplate);
        mVerifySeconds = RewardConfig.getVerifySeconds();
        // ActivityCallbacks.init is called before each register, unregister and foreground query
        // in this class.
        ActivityCallbacks.init();
        ActivityCallbacks.register(mAppStatusListener);
        RewardManager.getInstance().addVerifyListener(mRewardVerifyListener);
        final RewardTaskGroup rewardHelper = RewardTaskFactory.createStageTaskGroup();
        mRewardHelper = rewardHelper;
        // Publishing the group on callerContext also enables onPackageInstalled, which returns
        // early while this field is null.
        callerContext.rewardTaskGroup = rewardHelper;
        // Install state is checked once at bind time, and again on every background or foreground
        // transition in checkRewardOnReturn.
        RewardTaskGroup.checkInstallState(rewardHelper, getContext(), callerContext.mAdTemplate);

        AdBaseFrameLayout rootContainer = (AdBaseFrameLayout) findViewById(R.id.ksad_root_container);
        mApkInfoArea = (ViewGroup) findViewById(R.id.ksad_activity_apk_info_area_native);
        if (mApkInfoArea != null) {
            // Unlike ApkInfoPresenter, the area here gets no ClickBinder; it is hidden and bound
            // with the download helper shared with the web view presenter.
            mApkInfoArea.setVisibility(View.GONE);
            mAreaPresenter = new ApkInfoCard(mApkInfoArea);
            mAreaPresenter.setApkDownloadHelper(callerContext.mApkDownloadHelper);
            mAreaPresenter.setCallback(this);
            mAreaPresenter.bindTemplate(callerContext.mAdTemplate, false);

            ((KSFrameLayout) findViewById(R.id.ksad_right_area_webview_container)).setWidthBasedRatio(false);
            KsAdWebView webView = (KsAdWebView) findViewById(R.id.ksad_right_area_webview);
            mWebViewPresenter = new WebViewPresenter(webView, mApkInfoArea, callerContext.mApkDownloadHelper, this);
            mWebViewPresenter.bindTemplate(callerContext.mAdTemplate, rootContainer);
        }

        // Package events reach onPackageInstalled and onPackageRemoved until onUnbind removes this
        // listener.
        AppPackageMonitor.getInstance().addListener(this);

        initApkInfoCard(rootContainer);
    }

    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public final void onRewardVerify() {
            // The card's animator is reset only when the template enables card rewards; the area's
            // is reset whenever it exists.
            if (mCardPresenter != null && AdRewardCallerContext.isCardRewardEnabled(callerContext.mAdTemplate)) {
                mCardPresenter.resetAnimator();
            }
            if (mAreaPresenter != null) {
                mAreaPresenter.resetAnimator();
            }
        }
    };

    /**
     * The adapter lets only the two transitions be overridden: going to background passes false,
     * returning passes true.
     */
    private AppStatusListener mAppStatusListener = new AppStatusAdapter() {
        @Override
        public final void onBackToBackground() {
            super.onBackToBackground();
            checkRewardOnReturn(false);
        }

        @Override
        public final void onBackToForeground() {
            super.onBackToForeground();
            checkRewardOnReturn(true);
        }
    };

    @Override
    public final void onUnbind() {
        super.onUnbind();
        KSLoggerUtil.d(ORIM.O0000(new byte[]{}, 12), O0000.O0000(new byte[]{}, 39));
        ActivityCallbacks.init();
        ActivityCallbacks.unregister(mAppStatusListener);
        RewardManager.getInstance().removeVerifyListener(mRewardVerifyListener);
        AppPackageMonitor.getInstance().removeListener(this);
        if (mH5Presenter != null) {
            mH5Presenter.release();
            mH5Presenter = null;
        }
        if (mAreaPresenter != null) {
            mAreaPresenter.release();
        }
        // Clearing the group makes later onPackageInstalled calls return early.
        callerContext.rewardTaskGroup = null;
    }

    // On return to foreground the reward is granted once the app stayed in background long enough;
    // on going to background the time is recorded.
    private void checkRewardOnReturn(boolean returnFore) {
        // Install state is refreshed first so isInstallCompleted reflects an install that finished
        // while the user was away.
        RewardTaskGroup.checkInstallState(this.mRewardHelper, getContext(), callerContext.mAdTemplate);
        if (mRewardHelper.isInstallCompleted()) {
            if (returnFore) {
                // Example with the default 15 s: background at 100000 ms and return at 116000 ms
                // gives 16000 > 15000, so the reward is granted; a return at 115000 ms gives
                // exactly 15000 and is rejected because the comparison is strict.
                boolean canReward = isRewardTimeReached();
                if (canReward) {
                    if (mRewardHelper != null) {
                        // The stage is completed before both notifications, so listeners run after
                        // the group already records completion.
                        mRewardHelper.completeIndexedStage();
                        RewardManager.getInstance().notifyRewardVerify();
                        callerContext.rewardVerifyListener.onRewardVerify();
                    }
                }
                // While the install is complete, a toast follows each return to foreground,
                // whether or not the time was reached.
                showRewardToast(canReward);
            } else {
                // The timestamp is only refreshed when the install is complete; otherwise any
                // earlier value stays in place.
                mBackgroundTime = System.currentTimeMillis();
            }
        } else {
            // Without a completed install, each return to foreground shows the not-rewarded toast.
            if (returnFore) showRewardToast(false);
        }
    }

    private void showRewardToast(boolean rewarded) {
        KSLoggerUtil.d(ORIM.O0000(new byte[]{}, 58),
                ORIM.O0000(new byte[]{}, 123) + mRewarded + O0000.O0000(new byte[]{}, 44) + rewarded);
        // Once a success toast was shown, this returns before building any text.
        if (mRewarded) return;
        // Each outcome fills the same 46-byte buffer with its own contents and passes it with its
        // own int to ORIM.O0000, whose result becomes the toast text.
        byte[] encoded = new byte[46];
        String toastText;
        if (rewarded) {
            encoded[0] = -10;
            encoded[1] = 119;
            encoded[2] = -40;
            encoded[3] = 48;
            encoded[4] = -82;
            encoded[5] = 12;
            encoded[6] = -15;
            encoded[7] = -26;
            encoded[8] = 71;
            encoded[9] = -49;
            encoded[10] = 70;
            encoded[11] = 100;
            encoded[12] = -55;
            encoded[13] = 9;
            encoded[14] = -54;
            encoded[15] = -75;
            encoded[16] = -117;
            encoded[17] = -83;
            encoded[18] = -23;
            encoded[19] = 44;
            encoded[20] = 99;
            encoded[21] = -112;
            encoded[22] = -9;
            encoded[23] = -110;
            encoded[24] = 93;
            encoded[25] = 101;
            encoded[26] = -69;
            encoded[27] = 44;
            encoded[28] = 44;
            encoded[29] = 30;
            encoded[30] = 57;
            encoded[31] = -100;
            encoded[32] = 3;
            encoded[33] = -37;
            encoded[34] = 23;
            encoded[35] = 29;
            encoded[36] = 112;
            encoded[37] = 17;
            encoded[38] = 85;
            encoded[39] = 107;
            encoded[40] = -18;
            encoded[41] = -28;
            encoded[42] = 115;
            encoded[43] = -80;
            encoded[44] = -55;
            encoded[45] = 77;
            toastText = ORIM.O0000(encoded, 34);
        } else {
            encoded[0] = -113;
            encoded[1] = 28;
            encoded[2] = -112;
            encoded[3] = 120;
            encoded[4] = -31;
            encoded[5] = 95;
            encoded[6] = -94;
            encoded[7] = -75;
            encoded[8] = 25;
            encoded[9] = -112;
            encoded[10] = 21;
            encoded[11] = 34;
            encoded[12] = -114;
            encoded[13] = 124;
            encoded[14] = -98;
            encoded[15] = -18;
            encoded[16] = -20;
            encoded[17] = -51;
            encoded[18] = -118;
            encoded[19] = 95;
            encoded[20] = 38;
            encoded[21] = -40;
            encoded[22] = -108;
            encoded[23] = -23;
            encoded[24] = 47;
            encoded[25] = 11;
            encoded[26] = -34;
            encoded[27] = 74;
            encoded[28] = 87;
            encoded[29] = 83;
            encoded[30] = 126;
            encoded[31] = -19;
            encoded[32] = 97;
            encoded[33] = -76;
            encoded[34] = 112;
            encoded[35] = 64;
            encoded[36] = 32;
            encoded[37] = 97;
            encoded[38] = 38;
            encoded[39] = 25;
            encoded[40] = -127;
            encoded[41] = -99;
            encoded[42] = 9;
            encoded[43] = -20;
            encoded[44] = -123;
            encoded[45] = 1;
            toastText = ORIM.O0000(encoded, 237);
        }
        ToastUtils.show(getContext(), toastText, 0);
        // After a successful reward no further toast is shown
        if (rewarded) mRewarded = true;
    }

    private boolean isRewardTimeReached() {
        KSLoggerUtil.d(O0000.O0000(new byte[]{}, 13), O0000.O0000(new byte[]{}, 215) + mBackgroundTime);
        if (mBackgroundTime < 0) return false;
        // Elapsed wall-clock milliseconds must exceed the configured seconds times 1000; a clock
        // change between the two readings shifts the result.
        return System.currentTimeMillis() - mBackgroundTime > (mVerifySeconds * 1000);
    }

    @Override
    public final void onClickInfo(View view) {
        if (AdInfoHelper2.shouldShowApkInfo(callerContext.mAdTemplate)) {
            reportCardClick(false);
        }
    }

    @Override
    public final void onPackageInstalled(String packageName) {
        // Install events for other packages are ignored, as are all events once the task group is
        // cleared by onUnbind or was never set.
        if (!TextUtils.equals(AdInfoHelper.getAppPackageName(mAdInfo), packageName)) return;
        if (callerContext.rewardTaskGroup == null) return;
        if (AdRewardCallerContext.isRewardEnabled(callerContext.mAdTemplate)) {
            callerContext.rewardTaskGroup.completeInstall();
            ActivityCallbacks.init();
            // If the install finishes while the app is already in background, timing starts now,
            // so the next return to foreground can already qualify.
            if (!ActivityCallbacks.isAppOnForeground()) {
                mBackgroundTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void onPackageRemoved(String packageName) {

    }

    private void reportCardClick(boolean isClickCard) {
        int extraInfo = isClickCard ? 1 : 153;
        // Both card and info clicks are reported with action type 1, unlike ApkInfoPresenter,
        // which uses 2 for container clicks.
        callerContext.triggerAction(1, getContext(), extraInfo, 1);
    }

    private void initApkInfoCard(AdBaseFrameLayout rootContainer) {
        getContext();
        // On failure no card is inflated, so mCardPresenter and mH5Presenter stay null.
        if (!DeviceUtils.isAvailable()) {
            KSLoggerUtil.d(O0000.O0000(new byte[]{}, 41), O0000.O0000(new byte[]{}, 130));
            return;
        }

        ViewStub apkInfoStub = (ViewStub) findViewById(R.id.ksad_reward_apk_info_stub);
        apkInfoStub.inflate();

        mNativeContainer = (ViewGroup) findViewById(R.id.ksad_reward_apk_info_card_native_container);
        mNativeContainer.setClickable(true);
        // ClickBinder routes taps on the native container to this presenter's ViewClickListener
        // methods.
        new ClickBinder(mNativeContainer, this);

        KSFrameLayout cardRootLayout = (KSFrameLayout) findViewById(R.id.ksad_reward_apk_info_card_root);
        cardRootLayout.setRadius(getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_step_icon_radius));
        float cardHeight = getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_height);
        cardRootLayout.post(new TaskRunnable() {
            @Override
            public final void doTask() {
                cardRootLayout.getHeight();
            }
        });
        mNativeContainer = (ViewGroup) findViewById(R.id.ksad_reward_apk_info_card_native_container);

        mCardPresenter = new ApkInfoCard(mNativeContainer);
        mCardPresenter.setApkDownloadHelper(callerContext.mApkDownloadHelper);
        mCardPresenter.setCallback(this);
        // The card is bound with the flag false here, whereas ApkInfoPresenter binds its stub card
        // with true.
        mCardPresenter.bindTemplate(callerContext.mAdTemplate, false);

        KsAdWebView webView = (KsAdWebView) findViewById(R.id.ksad_reward_apk_info_card_h5);
        mH5Presenter = new H5Presenter(webView, mNativeContainer, callerContext.mApkDownloadHelper, this);
        // The H5 callback mirrors the web card's download text and progress onto the native card,
        // logging the ad's current status each time.
        mH5Presenter.setCallback(new H5ClickCallback() {
            @Override
            public final void onH5Action(String text, int progress) {
                int status = AdTemplateHelper.getAdInfo(callerContext.mAdTemplate).status;
                KSLoggerUtil.d(O0000.O0000(new byte[]{}, 5), ORIM.O0000(new byte[]{}, 90) + status);
                mCardPresenter.setDownloadText(text, progress);
            }
        });
        mH5Presenter.bindTemplate(callerContext.mAdTemplate, rootContainer);
    }

    @Override
    public final void onActionClick(boolean isClickCard, int action) {
        int extraInfo = isClickCard ? 1 : 153;
        // Action clicks go to triggerStatus rather than triggerAction, and the action value is not
        // used.
        callerContext.triggerStatus(1, getContext(), extraInfo, 1);
    }

    @Override
    public final void onCardClick(View view) {
        reportCardClick(true);
    }

    @Override
    public final void onWebViewEvent(@Nullable CardDataResponse carData) {

    }
}
