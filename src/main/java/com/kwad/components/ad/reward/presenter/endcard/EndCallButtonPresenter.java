/*
 * Shows one call-to-action button on the ad's end card and turns taps on it into an ad click. When
 * the end card appears and play end was not skipped, it fills either the left or the right button
 * with the ad's call-button text, sets this presenter as its listener and logs a show event. A tap
 * goes through AdClickHandler, and the click is logged and the interaction listener told only when
 * the handler's callback fires. onCreate must run before the other callbacks so that both button
 * views exist.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.core.interaction.click.AdClickHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.zc.dc.ORIM;

/**
 * 结束页行动按钮
 */
public final class EndCallButtonPresenter extends BasePresenter implements View.OnClickListener, EndPresenterCallback {

    /**
     * Both buttons are looked up in onCreate; each end-card show makes at most one of them visible
     * and hides the other.
     */
    private TextView leftCallButton;
    private TextView rightCallButton;

    /**
     * Logs event type 17 with the shared report data, once for each end-card show that was not
     * skipped.
     */
    private void reportPresenterShow() {
        AdLogReporter.reportEvent(this.mCallerContext.mAdTemplate, 17, this.mCallerContext.mReportExtData);
    }

    /**
     * The other button is hidden before the chosen one is shown, so the two never appear together.
     * For example, orientation 1 gives the left button, and any other value, such as 2, gives the
     * right one.
     */
    private void bindCallButtons() {
        String callText = AdInfoHelper2.getCallButtonText(((com.kwad.sdk.mvp.BaseCallerContext) this.mCallerContext).mAdTemplate);
        // 按屏幕方向选择显示左侧或右侧按钮
        if (this.mCallerContext.mScreenOrientation == 1) {
            this.rightCallButton.setVisibility(View.GONE);
            this.leftCallButton.setText(callText);
            this.leftCallButton.setVisibility(View.VISIBLE);
            this.leftCallButton.setOnClickListener(this);
        } else {
            this.leftCallButton.setVisibility(View.GONE);
            this.rightCallButton.setText(callText);
            this.rightCallButton.setVisibility(View.VISIBLE);
            this.rightCallButton.setOnClickListener(this);
        }
        reportPresenterShow();
    }

    /**
     * Logs the click as click type 39, with the touch point read from the root container and the
     * shared report data.
     */
    private void reportCallClick() {
        com.kwad.components.ad.reward.layout.RewardClickReporter.reportClick(
            ((com.kwad.sdk.mvp.BaseCallerContext) this.mCallerContext).mAdTemplate,
            ORIM.decrypt(new byte[]{}, 216), ORIM.decrypt(new byte[]{}, 54),
            new AdLogParamsBuilder().setTouchCoords(this.mCallerContext.mRootContainer.getTouchCoords()).setClickType(39),
            this.mCallerContext.mReportExtData
        );
    }

    /**
     * Called only from the click handler's callback, after the tap has been accepted.
     */
    private void notifyAdClick() {
        this.mCallerContext.mAdInteractionListener.onAdClicked();
    }

    @Override
    public final void onBind() {
        super.onBind();
    }

    @Override
    public final void onPlayEndShow() {

        // A skipped play end leaves the buttons as onUnbind or the layout left them, and no show
        // event is logged.
        if (this.mCallerContext.mPlayEndSkipped) {
            return;
        }
        bindCallButtons();
    }

    @Override
    public final void onClick(View view) {
        // Both buttons share this listener, and any other view is ignored.
        if (view == leftCallButton || view == rightCallButton) {
            // Auto-open is off and the click source is 1, unlike the reward icon's taps, which use
            // source 2.
            final AdClickHandler.Builder builder = new AdClickHandler.Builder(view.getContext())
                    .setAdTemplate(((com.kwad.sdk.mvp.BaseCallerContext) EndCallButtonPresenter.this.mCallerContext).mAdTemplate)
                    .setApkDownloadHelper(EndCallButtonPresenter.this.mCallerContext.mApkDownloadHelper)
                    .setAutoOpen(false)
                    .setClickSource(1)
                    .setClickCallback(new AdClickHandler.ClickCallback() {
                        @Override
                        public final void onAdClicked() {
                            EndCallButtonPresenter.reportClick(EndCallButtonPresenter.this);
                            EndCallButtonPresenter.notifyClick(EndCallButtonPresenter.this);
                        }
                    });
            AdClickHandler.handleClick(builder);
        }
    }

    /**
     * These static bridges let the anonymous callback reach the private report and notify methods.
     */
    public static void reportClick(EndCallButtonPresenter presenter) {
        presenter.reportCallClick();
    }

    public static void notifyClick(EndCallButtonPresenter presenter) {
        presenter.notifyAdClick();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        leftCallButton = (TextView) findViewById(R.id.ksad_end_left_call_btn);
        rightCallButton = (TextView) findViewById(R.id.ksad_end_right_call_btn);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Hiding both buttons leaves them hidden on the next bind until onPlayEndShow picks one
        // again.
        leftCallButton.setVisibility(View.GONE);
        rightCallButton.setVisibility(View.GONE);
    }
}
