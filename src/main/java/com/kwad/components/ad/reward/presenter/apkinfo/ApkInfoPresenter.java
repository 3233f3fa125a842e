/*
 * Wires the app-info card of a reward ad to the shared caller context. onBind returns early unless
 * the ad template enables the feature. Otherwise it creates an implementation task group,
 * publishes it on callerContext and registers a verify listener with the RewardManager singleton.
 * It then binds an optional in-layout area and a stub-inflated card, each with a native
 * ApkInfoCard and a web view presenter. Clicks from either container end up in reportClick, which
 * forwards to callerContext.triggerAction. onUnbind releases the H5 and area presenters,
 * unregisters the listener and clears the context field, so it must follow each onBind.
 */
package com.kwad.components.ad.reward.presenter.apkinfo;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.AdRewardCallerContext;
import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.apkinfo.ApkInfoCard;
import com.kwad.components.ad.reward.apkinfo.H5Presenter;
import com.kwad.components.ad.reward.apkinfo.WebViewPresenter;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.task.RewardTaskFactory;
import com.kwad.components.ad.reward.task.impl.TaskGroupImpl;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.data.event.WebViewEventListener;
import com.kwad.sdk.core.webview.data.card.CardDataResponse;
import com.kwad.sdk.core.log.KSLoggerUtil;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.view.layout.ViewLayoutUtils;
import com.kwad.sdk.widget.ClickBinder;
import com.kwad.sdk.widget.KSFrameLayout;
import com.kwad.sdk.widget.ViewClickListener;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

public final class ApkInfoPresenter extends BasePresenter implements ApkInfoCard.ActionCallback,
        WebViewEventListener, ViewClickListener {

    private ViewGroup mApkInfoArea;

    private ViewGroup mNativeContainer;

    /**
     * Native presenter for the optional in-layout area; it is bound with the flag false, while
     * mCardPresenter is bound with true.
     */
    private ApkInfoCard mAreaPresenter;

    private ApkInfoCard mCardPresenter;

    private H5Presenter mH5Presenter;

    private WebViewPresenter mWebViewPresenter;

    /**
     * The same task group is exposed to other components through callerContext.rewardTaskGroupImpl
     * while bound.
     */
    private TaskGroupImpl mRewardHelper;

    @Override
    public final void onBind() {
        super.onBind();
        KSLoggerUtil.d(ORIM.O0000(new byte[]{}, 197), O0000.O0000(new byte[]{}, 71));
        // When disabled, every view and presenter field stays null, which is why the verify
        // listener and onUnbind null-check before use.
        if (!AdRewardCallerContext.isApkInfoEnabled(callerContext.mAdTemplate)) return;

        mRewardHelper = RewardTaskFactory.createImplTaskGroup();
        callerContext.rewardTaskGroupImpl = mRewardHelper;

        RewardManager.getInstance().addVerifyListener(mRewardVerifyListener);

        // The root container is handed to both web view presenters when they bind the template.
        AdBaseFrameLayout rootContainer = (AdBaseFrameLayout) findViewById(R.id.ksad_root_container);
        mApkInfoArea = (ViewGroup) findViewById(R.id.ksad_activity_apk_info_area_native);
        // The area view may be absent from the layout; in that case only the stub-inflated card
        // below is built.
        if (mApkInfoArea != null) {
            mApkInfoArea.setClickable(true);
            // The area starts hidden and is only made clickable so ClickBinder can route its taps
            // to this presenter.
            mApkInfoArea.setVisibility(View.GONE);
            new ClickBinder(mApkInfoArea, this);
            mAreaPresenter = new ApkInfoCard(mApkInfoArea);
            mAreaPresenter.setCallback(this);
            mAreaPresenter.bindTemplate(callerContext.mAdTemplate, false);

            ((KSFrameLayout) findViewById(R.id.ksad_right_area_webview_container)).setWidthBasedRatio(false);
            KsAdWebView webView = (KsAdWebView) findViewById(R.id.ksad_right_area_webview);
            mWebViewPresenter = new WebViewPresenter(webView, mApkInfoArea, null, this);
            mWebViewPresenter.bindTemplate(callerContext.mAdTemplate, rootContainer);
        }

        // Runs whether or not the area exists, so the card path is independent of the area path.
        initApkInfoCard(rootContainer);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        KSLoggerUtil.d(O0000.O0000(new byte[]{}, 28), O0000.O0000(new byte[]{}, 54));
        if (mH5Presenter != null) {
            mH5Presenter.release();
            mH5Presenter = null;
        }
        if (mAreaPresenter != null) {
            mAreaPresenter.release();
        }
        RewardManager.getInstance().removeVerifyListener(mRewardVerifyListener);
        callerContext.rewardTaskGroupImpl = null;
    }

    private void initApkInfoCard(AdBaseFrameLayout rootContainer) {
        getContext();
        // When the device check fails no card is inflated, and mCardPresenter and mH5Presenter
        // remain null.
        if (!DeviceUtils.isAvailable()) {
            KSLoggerUtil.d(ORIM.O0000(new byte[]{}, 125), O0000.O0000(new byte[]{}, 93));
            return;
        }

        ViewStub apkInfoStub = (ViewStub) findViewById(R.id.ksad_reward_apk_info_stub);
        // Inflation must come before the lookups below, because the card root, native container
        // and H5 web view only exist after the stub is replaced.
        apkInfoStub.inflate();

        KSFrameLayout cardRoot = (KSFrameLayout) findViewById(R.id.ksad_reward_apk_info_card_root);
        cardRoot.setRadius(getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_step_icon_radius));

        // The card is shorter when there are no steps to show
        if (AdInfoHelper2.getCardList(callerContext.mAdTemplate).size() == 0) {
            cardRoot.setRatio(0);
            // dip2px converts to pixels, so at a screen density of 2 the step-less card is about
            // 272 px tall and the card with steps about 310 px.
            ViewLayoutUtils.setHeight(cardRoot, ViewLayoutUtils.dip2px(getContext(), 136f));
        } else {
            cardRoot.setRatio(0f);
            ViewLayoutUtils.setHeight(cardRoot, ViewLayoutUtils.dip2px(getContext(), 155f));
        }

        mNativeContainer = (ViewGroup) findViewById(R.id.ksad_reward_apk_info_card_native_container);
        mNativeContainer.setClickable(true);
        new ClickBinder(mNativeContainer, this);
        mCardPresenter = new ApkInfoCard(mNativeContainer);
        mCardPresenter.setCallback(this);
        mCardPresenter.bindTemplate(callerContext.mAdTemplate, true);

        KsAdWebView webView = (KsAdWebView) findViewById(R.id.ksad_reward_apk_info_card_h5);
        mH5Presenter = new H5Presenter(webView, mNativeContainer, null, this);
        mH5Presenter.bindTemplate(callerContext.mAdTemplate, rootContainer);
    }

    @Override
    public final void onCardClick(View view) {
        // Card-originated clicks carry true, which reportClick turns into extra info 1.
        handleCardClick(view, true);
    }

    @Override
    public final void onClickInfo(View view) {
        // Info clicks are reported only when the template says the app info should be shown, and
        // they carry false (extra info 153).
        if (AdInfoHelper2.shouldShowApkInfo(callerContext.mAdTemplate)) {
            handleCardClick(view, false);
        }
    }

    @Override
    public final void onWebViewEvent(@Nullable CardDataResponse carData) {
    }

    @Override
    public final void onActionClick(boolean isClickCard, int action) {
        // The action value is ignored; every action click is reported with action type 1.
        reportClick(isClickCard, 1);
    }

    private void reportClick(boolean isClickCard, int actionType) {
        int extraInfo = isClickCard ? 1 : 153;
        callerContext.triggerAction(1, getContext(), extraInfo, actionType);
    }

    private void handleCardClick(View clickArea, boolean isClickCard) {
        // Only the two container ids produce a report, with action type 2; taps on any other view
        // are dropped. Example: a tap on the native container via onCardClick gives
        // triggerAction(1, context, 1, 2).
        int viewId = clickArea.getId();
        if (viewId == R.id.ksad_reward_apk_info_card_native_container
                || viewId == R.id.ksad_activity_apk_info_area_native) {
            reportClick(isClickCard, 2);
        }
    }

    /**
     * Resets the animators of whichever card presenters were actually created when the reward is
     * verified.
     */
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public final void onRewardVerify() {
            if (mCardPresenter != null) {
                mCardPresenter.resetAnimator();
            }
            if (mAreaPresenter != null) {
                mAreaPresenter.resetAnimator();
            }
        }
    };
}
