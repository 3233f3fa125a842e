/*
 * Manages the end card's reward icon, its deep-task panel and the countdown text. On bind it
 * registers a reward-verify listener with the shared dispatcher, shows the icon layout, and shows
 * the deep-task panel only for ads with a deep task; onUnbind unregisters the listener and hides
 * all three views. When the end card shows, a normal end card makes the icon visible and clickable
 * once the reward is granted. A disabled or landscape end card instead sets the countdown text
 * while the reward is not yet granted. Reward verification on a deep-task ad switches that text
 * again, and taps on the icon go through AdClickHandler before they are logged and reported.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.AdRewardCallerContext;
import com.kwad.components.ad.reward.RewardVerifyDispatcher;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.core.interaction.click.AdClickHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;

/**
 * 结束页激励图标与深度任务提示
 */
public final class EndRewardTaskPresenter extends BasePresenter implements View.OnClickListener, EndPresenterCallback {

    private ViewGroup rewardIconLayout;
    private ImageView rewardIcon;
    private ViewGroup deepTaskView;
    private TextView countDownText;
    /**
     * Index 0 is used when the deep task was not triggered, index 1 when it was, and index 2 after
     * reward verification.
     */
    private static final String[] countDownTexts = {};

    /**
     * Active only between bind and unbind, and it ignores verification for ads without a deep
     * task.
     */
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public final void onRewardVerify() {
            if (AdRewardCallerContext.hasDeepTask(((com.kwad.sdk.mvp.BaseCallerContext) EndRewardTaskPresenter.getCallerContext(EndRewardTaskPresenter.this)).mAdTemplate)) {
                EndRewardTaskPresenter.showCountDownFinished(EndRewardTaskPresenter.this);
            }
        }
    };

    /**
     * The icon layout becomes visible here, but it only gets a click listener later, in
     * showRewardIcon.
     */
    private void bindRewardVerify() {
        RewardVerifyDispatcher.getInstance().register(this.mRewardVerifyListener);
        this.rewardIconLayout.setVisibility(View.VISIBLE);
        this.deepTaskView.setVisibility(!AdRewardCallerContext.hasDeepTask(((com.kwad.sdk.mvp.BaseCallerContext) this.mCallerContext).mAdTemplate)
                ? View.GONE
                : View.VISIBLE);
    }

    /**
     * The null checks let a layout without the icon or its container still work; both views share
     * this presenter as listener.
     */
    private void showRewardIcon() {
        if (this.rewardIcon != null) {
            this.rewardIcon.setVisibility(View.VISIBLE);
            this.rewardIcon.setOnClickListener(this);
        }
        if (rewardIconLayout != null) {
            rewardIconLayout.setOnClickListener(this);
            rewardIconLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showCompletedText() {
        countDownText.setText(countDownTexts[2]);
    }

    /**
     * Logs click type 41 with the touch point and no extra strings, then notifies the listener. It
     * is reached only through the click handler's callback.
     */
    private void notifyAdClick() {
        com.kwad.components.ad.reward.layout.RewardClickReporter.reportClick(
            this.mCallerContext.mAdTemplate,
            null,
            null,
            new AdLogParamsBuilder().setTouchCoords(this.mCallerContext.mRootContainer.getTouchCoords())
                .setClickType(41),
            this.mCallerContext.mReportExtData);
        this.mCallerContext.mAdInteractionListener.onAdClicked();
    }

    @Override
    public final void onBind() {
        super.onBind();
        bindRewardVerify();
    }

    @Override
    public final void onPlayEndShow() {
        // On a skipped play end, only an ad that goes to a landing page has its deep-task panel
        // hidden, and nothing else changes.
        if (this.mCallerContext.mPlayEndSkipped) {
            if (AdInfoHelper.shouldShowLandingPage(AdTemplateHelper.getAdInfo(this.mCallerContext.mAdTemplate))) {
                this.deepTaskView.setVisibility(View.GONE);
            }
            return;
        }

        // For example, on a landscape ad with the reward not granted and the deep task triggered,
        // the text takes index 1. On a normal end card with the reward not granted, nothing
        // changes.
        if (!(AdRewardCallerContext.isEndCardDisabled(this.mCallerContext.mAdTemplate) ||
            AdRewardCallerContext.isLandscapeAd(((com.kwad.sdk.mvp.BaseCallerContext) this.mCallerContext).mAdTemplate))) {
            if (this.mCallerContext.isRewardGranted()) {
                showRewardIcon();
            }
        } else {
            if (!this.mCallerContext.isRewardGranted()) {
                countDownText.setText(this.mCallerContext.mDeepTaskTriggered
                        ? countDownTexts[1]
                        : countDownTexts[0]);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // The icon and its container both lead here, with click source 2 and auto-open off.
        if (view == rewardIcon || view == rewardIconLayout) {
            final AdClickHandler.Builder builder = new AdClickHandler.Builder(view.getContext()).setAdTemplate(((com.kwad.sdk.mvp.BaseCallerContext) this.mCallerContext).mAdTemplate)
                    .setApkDownloadHelper(this.mCallerContext.mApkDownloadHelper)
                    .setAutoOpen(false)
                    .setClickSource(2)
                    .setClickCallback(new AdClickHandler.ClickCallback() {
                        @Override
                        public final void onAdClicked() {
                            EndRewardTaskPresenter.triggerAdClick(EndRewardTaskPresenter.this);
                        }
                    });
            AdClickHandler.handleClick(builder);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        rewardIconLayout = (ViewGroup) findViewById(R.id.ksad_end_reward_icon_layout);
        rewardIcon = (ImageView) findViewById(R.id.ksad_end_reward_icon);
        deepTaskView = (ViewGroup) findViewById(R.id.ksad_detail_reward_deep_task_view_playend);
        countDownText = (TextView) findViewById(R.id.ksad_reward_deep_task_count_down_playend);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Unregistering means that a verification arriving after unbind no longer changes the
        // countdown text.
        RewardVerifyDispatcher.getInstance().unregister(this.mRewardVerifyListener);
        this.rewardIconLayout.setVisibility(View.GONE);
        this.rewardIcon.setVisibility(View.GONE);
        this.deepTaskView.setVisibility(View.GONE);
    }

    /**
     * These static bridges let the anonymous listener and callback reach private members.
     */
    public static void showCountDownFinished(EndRewardTaskPresenter presenter) {
        presenter.showCompletedText();
    }

    public static void triggerAdClick(EndRewardTaskPresenter presenter) {
        presenter.notifyAdClick();
    }

    public static AdRewardCallerContext getCallerContext(EndRewardTaskPresenter presenter) {
        return presenter.mCallerContext;
    }
}
