/*
 * Shows the end-card close button after a configurable delay and decides what a tap on it does.
 * When the end card shows and play end was not skipped, a zero delay shows the button at once; any
 * other delay posts a runnable to the UI thread, which onUnbind removes along with hiding the
 * button. The button fades in unless closing is restricted and the ad carries reward info. A tap
 * on a playable opened from a pendant or the action bar goes to PlayableCloseHelper, and any other
 * tap hands play-end handling to RewardPresenterHelper.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.view.View;

import com.kwad.components.ad.reward.PlayableCloseHelper;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.utils.IoUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

/**
 * 激励视频结束页关闭按钮
 */
public final class EndCloseButtonPresenter extends BasePresenter implements View.OnClickListener, EndPresenterCallback {
    private View closeButton;
    /**
     * Recomputed on every bind from the ad info; together with the restricted flag it can keep the
     * button hidden.
     */
    private boolean hasRewardInfo;

    /**
     * The activity check stops a delayed post from showing the button once the screen is gone or
     * finishing.
     */
    private final Runnable delayedShowRunnable = new Runnable() {
        @Override
        public final void run() {
            if (getActivity() != null && !getActivity().isFinishing()) {
                showCloseButton();
            }
        }
    };

    private void showCloseButton() {
        Logger2.d(
            ORIM.decrypt(new byte[]{}, 82),
            StringDecoder.decode(new byte[]{}, 102) + this.mCallerContext.mCloseButtonRestricted + StringDecoder.decode(new byte[]{}, 83) + this.hasRewardInfo
        );
        // Hidden only when both flags are true, so a restricted close with no reward info still
        // shows. The button fades from alpha 0 to 1 over 500 ms.
        if (!(this.mCallerContext.mCloseButtonRestricted && this.hasRewardInfo)) {
            this.closeButton.setVisibility(View.VISIBLE);
            this.closeButton.setAlpha(0);
            this.closeButton.animate().alpha(1f).setDuration(500).start();
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        this.hasRewardInfo = com.kwad.sdk.core.response.adinfo.AdRewardInfoHelper.hasRewardInfo(AdTemplateHelper.getAdInfo(((com.kwad.sdk.mvp.BaseCallerContext) this.mCallerContext).mAdTemplate));
    }

    @Override
    public final void onPlayEndShow() {
        if (this.mCallerContext.mPlayEndSkipped) {
            return;
        }

        long closeButtonDelay = this.mCallerContext.mCloseButtonDelay;
        // A zero delay runs the runnable straight away on the calling thread instead of posting
        // it.
        if (closeButtonDelay == 0) {
            delayedShowRunnable.run();
            return;
        }
        IoUtils.runOnUiThreadDelay(delayedShowRunnable, closeButtonDelay);
    }

    @Override
    public final void onClick(View view) {
        if (view == closeButton) {
            PlayableSource source = this.mCallerContext.getPlayableSource();
            // 由挂件或操作栏打开的试玩单独处理
            if (source != null && (source.equals(PlayableSource.PENDANT_CLICK_NOT_AUTO) ||
                source.equals(PlayableSource.PENDANT_CLICK_AUTO) ||
                source.equals(PlayableSource.PENDANT_AUTO) ||
                source.equals(PlayableSource.ACTIONBAR_CLICK)
            )
            ) {
                PlayableCloseHelper.getInstance().notifyClose();
            } else {
                RewardPresenterHelper.onPlayEnd(this.mCallerContext);
            }
        }
    }

    /**
     * A static entry point to the private show method.
     */
    public static void runShowCloseButton(EndCloseButtonPresenter presenter) {
        presenter.showCloseButton();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        closeButton = findViewById(R.id.ksad_end_close_btn);
        closeButton.setOnClickListener(this);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.closeButton.setVisibility(View.GONE);
        // Removing the pending runnable stops a delayed show from making the button reappear after
        // unbind.
        IoUtils.removeCallback(delayedShowRunnable);
    }
}
