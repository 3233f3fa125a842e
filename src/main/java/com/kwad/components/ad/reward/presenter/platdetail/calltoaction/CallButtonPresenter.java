/*
 * Reveals a call-to-action button on a reward ad detail page once video playback reaches a trigger
 * position taken from the ad template. onBind reads that trigger time and registers a progress
 * listener with the caller context's video player. Each progress callback compares the position
 * with the trigger time, and the first one at or past it fills in, shows and wires the button,
 * then posts a show event. onUnbind removes the listener and hides the button again. onCreate must
 * run first, because it looks up the button view that every later step uses.
 */
package com.kwad.components.ad.reward.presenter.platdetail.calltoaction;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.components.core.video.VideoProgressListener;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.utils.TaskRunnable;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class CallButtonPresenter extends BasePresenter implements View.OnClickListener {

    private TextView callButton;
    private VideoProgressListener progressListener = new VideoProgressListener() {
        @Override
        public final void onMediaPlayProgress(long duration, long position) {
            CallButtonPresenter.notifyProgress(CallButtonPresenter.this, position);
        }
    };
    private long triggerTime;
    private ApkDownloadHelper mApkDownloadHelper;

    private void initTriggerState() {
        this.mApkDownloadHelper = this.mCallerContext.mApkDownloadHelper;
        this.triggerTime = AdInfoHelper2.getCallTriggerTime(this.mAdTemplate);
        this.mCallerContext.mVideoPlayer.registerProgressListener(this.progressListener);
    }

    public static void reportCallShown(CallButtonPresenter callButtonPresenter) {
        callButtonPresenter.sendCallShowEvent();
    }

    private void showCallButton() {
        // Zero is View.VISIBLE. This guard makes the reveal and its show report happen once per
        // bind, even though progress callbacks keep arriving.
        if (this.callButton.getVisibility() == 0) {
            return;
        }
        String callButtonText = AdInfoHelper2.getCallButtonText(this.mAdTemplate);
        this.callButton.setText(callButtonText);
        this.callButton.setVisibility(0);
        this.callButton.setOnClickListener(this);
        // Posting defers the show report to the button's message queue, so it runs after the
        // visibility change has been handled.
        this.callButton.post(new TaskRunnable() {
            @Override
            public final void doTask() {
                CallButtonPresenter.reportCallShown(CallButtonPresenter.this);
            }
        });
    }

    private void sendCallShowEvent() {
        this.mCallerContext.reportEvent(StringDecoder.decode(new byte[]{}, 253));
    }

    // Shows the call button once playback reaches the configured trigger time.
    private void checkTriggerTime(long position) {
        // With triggerTime 3000 and positions 2900, 3100 and 3200, only 3100 and later pass here,
        // and showCallButton ignores every call after the first.
        if (position >= this.triggerTime) {
            showCallButton();
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        initTriggerState();
    }

    @Override
    public final void onClick(View view) {
        if (view == this.callButton) {
            // Only clicks on the button itself are reported, along with the player's play duration
            // at the moment of the click.
            this.mCallerContext.reportAdClick(1, view.getContext(), 40, 1, this.mCallerContext.mVideoPlayer.getPlayDuration());
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.callButton = (TextView) findViewById(R.id.ksad_detail_call_btn);
        this.callButton.setContentDescription(ORIM.decrypt(new byte[]{}, 225));
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.mCallerContext.mVideoPlayer.unregisterProgressListener(this.progressListener);
        // Eight is View.GONE. Hiding the button here re-arms the visibility guard in
        // showCallButton for the next bind.
        this.callButton.setVisibility(8);
    }

    public static void notifyProgress(CallButtonPresenter callButtonPresenter, long position) {
        callButtonPresenter.checkTriggerTime(position);
    }
}
